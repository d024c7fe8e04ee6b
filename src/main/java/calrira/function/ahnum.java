package calrira.function;

import calrira.expr.az;

// Built-in functions of ah: numbers, units, random values and formatting.

class ah$32 extends a0 {
  ah$32(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$33 extends a1 {
  ah$33(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$34 extends a1 {
  ah$34(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$35 extends a1 {
  ah$35(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$36 extends a7 {
  ah$36(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$37 extends a7 {
  ah$37(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$38 extends a1 {
  ah$38(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$39 extends a1 {
  ah$39(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$40 extends a7 {
  ah$40(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$41 extends a7 {
  ah$41(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$42 extends a1 {
  ah$42(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$43 extends a7 {
  ah$43(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$44 extends a1 {
  ah$44(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$45 extends a7 {
  ah$45(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$47 extends a0 {
  ah$47(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$48 extends a1 {
  ah$48(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$49 extends a0 {
  ah$49(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$50 extends a1 {
  ah$50(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$51 extends a0 {
  ah$51(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$52 extends a0 {
  ah$52(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$53 extends a1 {
  ah$53(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$68 extends a1 {
  ah$68(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$69 extends a0 {
  ah$69(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$70 extends k {
  ah$70(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$71 extends k {
  ah$71(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$72 extends k {
  ah$72(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$73 extends k {
  ah$73(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$74 extends k {
  ah$74(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$95 extends a1 {
  ah$95(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$96 extends a1 {
  ah$96(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$97 extends a1 {
  ah$97(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$98 extends a1 {
  ah$98(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$134 extends a1 {
  ah$134(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$135 extends a7 {
  ah$135(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$162 extends a1 {
  ah$162(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$197 extends a7 {
  ah$197(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$198 extends a1 {
  ah$198(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$199 extends a1 {
  ah$199(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$228 extends a1 {
  ah$228(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$229 extends be {
  ah$229(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$230 extends be {
  ah$230(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$231 extends k {
  ah$231(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$232 extends k {
  ah$232(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$233 extends k {
  ah$233(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$234 extends k {
  ah$234(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$235 extends k {
  ah$235(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$236 extends k {
  ah$236(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$237 extends k {
  ah$237(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$238 extends k {
  ah$238(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$239 extends k {
  ah$239(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$256 extends a1 {
  ah$256(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$258 extends a0 {
  ah$258(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$259 extends a0 {
  ah$259(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}
