package calrira.function;

import calrira.expr.az;

// Built-in functions of ah: lists, sets, dicts and functions as values.

class ah$9 extends a1 {
  ah$9(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$10 extends a1 {
  ah$10(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$11 extends a1 {
  ah$11(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$21 extends a7 {
  ah$21(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$22 extends k {
  ah$22(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$23 extends a1 {
  ah$23(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$24 extends a1 {
  ah$24(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$25 extends a1 {
  ah$25(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$26 extends a7 {
  ah$26(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$27 extends k {
  ah$27(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$28 extends a1 {
  ah$28(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$29 extends a1 {
  ah$29(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$30 extends a1 {
  ah$30(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$31 extends a0 {
  ah$31(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$46 extends a1 {
  ah$46(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$79 extends a0 {
  ah$79(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$87 extends a7 {
  ah$87(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$88 extends a1 {
  ah$88(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$89 extends a7 {
  ah$89(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$90 extends a1 {
  ah$90(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$91 extends a1 {
  ah$91(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$133 extends a1 {
  ah$133(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$146 extends a7 {
  ah$146(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$147 extends a7 {
  ah$147(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$148 extends a7 {
  ah$148(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$149 extends a7 {
  ah$149(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$150 extends a7 {
  ah$150(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$151 extends a7 {
  ah$151(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$152 extends a7 {
  ah$152(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$153 extends a7 {
  ah$153(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$159 extends a7 {
  ah$159(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$160 extends a7 {
  ah$160(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$161 extends k {
  ah$161(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$163 extends a1 {
  ah$163(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$164 extends k {
  ah$164(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$165 extends k {
  ah$165(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$166 extends k {
  ah$166(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$167 extends k {
  ah$167(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$168 extends a7 {
  ah$168(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$169 extends a7 {
  ah$169(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$171 extends a7 {
  ah$171(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$172 extends a7 {
  ah$172(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$173 extends k {
  ah$173(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$174 extends a7 {
  ah$174(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$175 extends a7 {
  ah$175(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$176 extends a7 {
  ah$176(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$177 extends k {
  ah$177(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$178 extends a1 {
  ah$178(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$179 extends a1 {
  ah$179(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$180 extends a1 {
  ah$180(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$181 extends a1 {
  ah$181(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$182 extends a1 {
  ah$182(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$183 extends a1 {
  ah$183(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$184 extends a1 {
  ah$184(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$185 extends a1 {
  ah$185(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$195 extends a7 {
  ah$195(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$196 extends a7 {
  ah$196(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$216 extends a1 {
  ah$216(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$217 extends a1 {
  ah$217(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$218 extends a1 {
  ah$218(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$219 extends a1 {
  ah$219(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$220 extends a7 {
  ah$220(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$221 extends a1 {
  ah$221(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$222 extends a7 {
  ah$222(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$223 extends a7 {
  ah$223(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$224 extends a7 {
  ah$224(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$225 extends a7 {
  ah$225(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$226 extends a7 {
  ah$226(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$227 extends a7 {
  ah$227(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$240 extends a7 {
  ah$240(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$241 extends a1 {
  ah$241(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$242 extends a1 {
  ah$242(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$243 extends a1 {
  ah$243(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$244 extends a1 {
  ah$244(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$245 extends a0 {
  ah$245(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$246 extends a7 {
  ah$246(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$247 extends a7 {
  ah$247(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$248 extends k {
  ah$248(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$249 extends k {
  ah$249(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$250 extends k {
  ah$250(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$251 extends a7 {
  ah$251(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$252 extends a1 {
  ah$252(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$253 extends a1 {
  ah$253(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$254 extends a7 {
  ah$254(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$255 extends a1 {
  ah$255(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$257 extends a7 {
  ah$257(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}
