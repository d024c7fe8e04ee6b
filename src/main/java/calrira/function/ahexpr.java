package calrira.function;

import calrira.expr.az;

// Built-in functions of ah: expressions, symbolic work and the environment.

class ah$80 extends a0 {
  ah$80(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$99 extends a7 {
  ah$99(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$100 extends a1 {
  ah$100(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$101 extends a1 {
  ah$101(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$102 extends a7 {
  ah$102(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$103 extends a1 {
  ah$103(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$104 extends a1 {
  ah$104(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$105 extends a1 {
  ah$105(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$106 extends a7 {
  ah$106(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$118 extends a7 {
  ah$118(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$119 extends a7 {
  ah$119(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$120 extends k {
  ah$120(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$121 extends a1 {
  ah$121(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$122 extends a1 {
  ah$122(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$123 extends a1 {
  ah$123(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$124 extends a1 {
  ah$124(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$125 extends a7 {
  ah$125(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$126 extends a7 {
  ah$126(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$127 extends a7 {
  ah$127(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$128 extends a1 {
  ah$128(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$129 extends a1 {
  ah$129(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$130 extends a1 {
  ah$130(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$131 extends a0 {
  ah$131(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$132 extends a0 {
  ah$132(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$136 extends a0 {
  ah$136(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$137 extends a0 {
  ah$137(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$138 extends a1 {
  ah$138(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$139 extends a1 {
  ah$139(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$140 extends a1 {
  ah$140(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$141 extends a1 {
  ah$141(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$142 extends a1 {
  ah$142(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$143 extends a1 {
  ah$143(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$144 extends a1 {
  ah$144(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$145 extends a1 {
  ah$145(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$186 extends a1 {
  ah$186(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$189 extends a7 {
  ah$189(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$190 extends a0 {
  ah$190(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$191 extends a0 {
  ah$191(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$192 extends a1 {
  ah$192(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$193 extends a1 {
  ah$193(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}

class ah$194 extends a1 {
  ah$194(ah s, boolean b) {
    super((e, a) -> {
      throw new az("not implemented", null);
    });
  }
}
