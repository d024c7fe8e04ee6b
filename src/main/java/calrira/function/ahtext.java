package calrira.function;

import calrira.expr.az;
import calrira.expr.bx;

// Built-in functions of ah: text, characters and console input.

class ah$1 extends a1 {
  ah$1(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$2 extends a7 {
  ah$2(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$3 extends a0 {
  ah$3(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$4 extends a1 {
  ah$4(ah s, boolean b) {
    super((e, a) -> {
      e.output(e.format(a[0]));
      return bx.v;
    });
  }
}

class ah$5 extends a0 {
  ah$5(ah s, boolean b) {
    super((e, a) -> {
      e.outputln("");
      return bx.v;
    });
  }
}

class ah$6 extends a1 {
  ah$6(ah s, boolean b) {
    super((e, a) -> {
      e.outputln(e.format(a[0]));
      return bx.v;
    });
  }
}

class ah$7 extends a1 {
  ah$7(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$8 extends a1 {
  ah$8(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$12 extends a1 {
  ah$12(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$13 extends a7 {
  ah$13(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$14 extends a7 {
  ah$14(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$15 extends k {
  ah$15(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$16 extends a7 {
  ah$16(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$17 extends a1 {
  ah$17(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$18 extends a7 {
  ah$18(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$19 extends a1 {
  ah$19(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$20 extends a1 {
  ah$20(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$54 extends a1 {
  ah$54(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$55 extends a1 {
  ah$55(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$56 extends a1 {
  ah$56(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$57 extends a1 {
  ah$57(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$58 extends a1 {
  ah$58(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$59 extends a1 {
  ah$59(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$60 extends a1 {
  ah$60(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$61 extends a1 {
  ah$61(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$62 extends a1 {
  ah$62(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$63 extends a1 {
  ah$63(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$64 extends a1 {
  ah$64(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$65 extends a1 {
  ah$65(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$66 extends a1 {
  ah$66(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$67 extends a1 {
  ah$67(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$75 extends k {
  ah$75(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$76 extends k {
  ah$76(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$77 extends k {
  ah$77(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$78 extends k {
  ah$78(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$81 extends a1 {
  ah$81(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$82 extends a1 {
  ah$82(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$83 extends a7 {
  ah$83(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$84 extends a7 {
  ah$84(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$85 extends a7 {
  ah$85(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$86 extends k {
  ah$86(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$92 extends a7 {
  ah$92(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$93 extends a7 {
  ah$93(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$94 extends a7 {
  ah$94(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$107 extends a7 {
  ah$107(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$108 extends a7 {
  ah$108(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$109 extends a7 {
  ah$109(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$110 extends k {
  ah$110(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$111 extends a7 {
  ah$111(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$112 extends a7 {
  ah$112(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$113 extends k {
  ah$113(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$114 extends a7 {
  ah$114(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$115 extends k {
  ah$115(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$116 extends a7 {
  ah$116(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$117 extends k {
  ah$117(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$154 extends a7 {
  ah$154(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$155 extends a7 {
  ah$155(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$156 extends a7 {
  ah$156(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$157 extends k {
  ah$157(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$158 extends k {
  ah$158(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$170 extends a1 {
  ah$170(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$187 extends a1 {
  ah$187(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$188 extends a1 {
  ah$188(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$200 extends a1 {
  ah$200(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$201 extends a1 {
  ah$201(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$202 extends a1 {
  ah$202(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$203 extends a7 {
  ah$203(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$204 extends a1 {
  ah$204(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$205 extends a7 {
  ah$205(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$206 extends a1 {
  ah$206(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$207 extends a7 {
  ah$207(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$208 extends a1 {
  ah$208(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$209 extends a7 {
  ah$209(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$210 extends a7 {
  ah$210(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$211 extends a7 {
  ah$211(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$212 extends a1 {
  ah$212(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$213 extends a7 {
  ah$213(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$214 extends a7 {
  ah$214(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$215 extends k {
  ah$215(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}
