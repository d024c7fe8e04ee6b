/*
 * Each class passes its superclass a lambda that takes an environment e and an argument array a
 * and returns a result value, so each built-in is one expression. All random built-ins draw from
 * the single static java.util.Random in ah.random, so seeding it through ah$38 makes every later
 * draw from any of them repeatable. Other built-ins write static settings in calrira.b.k or fields
 * of the environment's dimension manager and return bx.v, and the matching readers, such as ah$69
 * for P, return those values on later calls.
 */
package calrira.function;

import calrira.b.o;
import calrira.b.r;
import calrira.expr.*;
import calrira.java.h;
import calrira.units.Unit;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

// Built-in functions of ah: numbers, units, random values and formatting.

class ah$32 extends a0 {
  ah$32(ah s, boolean b) {
    // nextDouble yields a value in [0.0, 1.0), so 1.0 itself is never returned.
    super((e, a) -> c5.a(new r(ah.random.nextDouble())));
  }
}

class ah$33 extends a1 {
  ah$33(ah s, boolean b) {
    // The BigInteger(int, Random) constructor gives a uniform value from 0 to 2^n − 1, so n = 8
    // yields 0..255; a negative bit count throws IllegalArgumentException.
    super((e, a) -> c5.a(o.a(new BigInteger(hp.n(a[0]), ah.random))));
  }
}

class ah$34 extends a1 {
  ah$34(ah s, boolean b) {
    super((e, a) -> {
      // A negative requested length throws NegativeArraySizeException here, before any random
      // bytes are drawn.
      byte[] y = new byte[hp.n(a[0])];
      ah.random.nextBytes(y);
      return h.if_(y);
    });
  }
}

class ah$35 extends a1 {
  ah$35(ah s, boolean b) {
    super((e, a) -> c5.a(ah.randomInteger(hn.o(a[0]))));
  }
}

class ah$36 extends a7 {
  ah$36(ah s, boolean b) {
    // Builds and evaluates a[0] + u × (a[1] − a[0]) in e, scaling u from [0, 1) into [a[0], a[1]);
    // bounds 2 and 5 with u = 0.5 give 3.5. The arithmetic runs through the evaluator, so any
    // argument types it accepts work.
    super((e, a) -> new x("Add", a[0], new x("Multiply", c5.a(new r(ah.random.nextDouble())), new x("Subtract", a[1], a[0]))).evaluate(e));
  }
}

class ah$37 extends a7 {
  ah$37(ah s, boolean b) {
    // Evaluates a[0] + g × a[1] with g standard normal, so a[0] acts as the mean and a[1] as the
    // spread; 10 and 2 with g = −1 give 8.
    super((e, a) -> new x("Add", a[0], new x("Multiply", c5.a(new r(ah.random.nextGaussian())), a[1])).evaluate(e));
  }
}

class ah$38 extends a1 {
  ah$38(ah s, boolean b) {
    super((e, a) -> {
      // longValue keeps only the low 64 bits, so seeds that differ only above bit 63 give the same
      // sequence.
      ah.random.setSeed(hn.o(a[0]).r().longValue());
      return bx.v;
    });
  }
}

class ah$39 extends a1 {
  ah$39(ah s, boolean b) {
    // bitLength ignores the sign bit of the minimal two's-complement form: 255 gives 8, 256 gives
    // 9, and both 0 and −1 give 0.
    super((e, a) -> hp.n(hn.o(a[0]).r().bitLength()));
  }
}

class ah$40 extends a7 {
  ah$40(ah s, boolean b) {
    // testBit reads two's complement, so −1 has every bit set and returns 1 at any index, while a
    // negative index throws ArithmeticException. ah$41 runs the same test but returns a truth
    // value.
    super((e, a) -> hp.n(hn.o(a[0]).r().testBit(hp.n(a[1])) ? 1 : 0));
  }
}

class ah$41 extends a7 {
  ah$41(ah s, boolean b) {
    super((e, a) -> b3.do__2(hn.o(a[0]).r().testBit(hp.n(a[1]))));
  }
}

class ah$42 extends a1 {
  ah$42(ah s, boolean b) {
    super((e, a) -> new j(e.format(a[0])));
  }
}

class ah$43 extends a7 {
  ah$43(ah s, boolean b) {
    // BigInteger.toString uses lowercase digits and falls back to radix 10 when the radix lies
    // outside 2..36; 255 with 16 gives "ff", and −255 gives "-ff".
    super((e, a) -> new j(hn.o(a[0]).r().toString(hp.n(a[1]))));
  }
}

class ah$44 extends a1 {
  ah$44(ah s, boolean b) {
    super((e, a) -> new j(e.format(a[0])));
  }
}

class ah$45 extends a7 {
  ah$45(ah s, boolean b) {
    super((e, a) -> new j(hn.o(a[0]).r().toString(hp.n(a[1]))));
  }
}

class ah$47 extends a0 {
  ah$47(ah s, boolean b) {
    // ah$47 to ah$50 cover the four combinations of passing null or a[0], and false or true, to
    // the same hn.units call.
    super((e, a) -> hn.units(e, null, false));
  }
}

class ah$48 extends a1 {
  ah$48(ah s, boolean b) {
    super((e, a) -> hn.units(e, a[0], false));
  }
}

class ah$49 extends a0 {
  ah$49(ah s, boolean b) {
    super((e, a) -> hn.units(e, null, true));
  }
}

class ah$50 extends a1 {
  ah$50(ah s, boolean b) {
    super((e, a) -> hn.units(e, a[0], true));
  }
}

class ah$51 extends a0 {
  ah$51(ah s, boolean b) {
    super((e, a) -> hn.strs(e.getDimensionManager().m.keySet()));
  }
}

class ah$52 extends a0 {
  ah$52(ah s, boolean b) {
    super((e, a) -> new l(e.getDimensionManager().m.values().stream().map(d -> new l(List.of(new j(d.n), new aa(hn.u(d.d))))).collect(Collectors.toList())));
  }
}

class ah$53 extends a1 {
  ah$53(ah s, boolean b) {
    super((e, a) -> {
      Unit u = e.getUnitManager().if_(hp.s(a[0]));
      // A failed lookup raises an error naming the text, with a[0] attached, instead of returning
      // null.
      if (u == null) throw new az("Unknown unit " + hp.s(a[0]), a[0]);
      return new aa(u);
    });
  }
}

class ah$68 extends a1 {
  ah$68(ah s, boolean b) {
    super((e, a) -> {
      // The value stored in the static P is what ah$69 returns.
      calrira.b.k.P = hp.n(a[0]);
      return bx.v;
    });
  }
}

class ah$69 extends a0 {
  ah$69(ah s, boolean b) {
    super((e, a) -> hp.n(calrira.b.k.P));
  }
}

class ah$70 extends k {
  ah$70(ah s, boolean b) {
    // ah$70 and ah$74 make the identical formatFix call.
    super((e, a) -> ah.formatFix(e, a[0], a[1], a[2]));
  }
}

class ah$71 extends k {
  ah$71(ah s, boolean b) {
    super((e, a) -> ah.formatSig(e, a[0], a[1], a[2]));
  }
}

class ah$72 extends k {
  ah$72(ah s, boolean b) {
    super((e, a) -> ah.formatSci(e, a[0], a[1], a[2]));
  }
}

class ah$73 extends k {
  ah$73(ah s, boolean b) {
    super((e, a) -> ah.formatEng(e, a[0], a[1], a[2]));
  }
}

class ah$74 extends k {
  ah$74(ah s, boolean b) {
    super((e, a) -> ah.formatFix(e, a[0], a[1], a[2]));
  }
}

class ah$95 extends a1 {
  ah$95(ah s, boolean b) {
    super((e, a) -> {
      calrira.b.k.E = hp.b(a[0]);
      return bx.v;
    });
  }
}

class ah$96 extends a1 {
  ah$96(ah s, boolean b) {
    super((e, a) -> {
      calrira.b.k.I = hp.s(a[0]);
      return bx.v;
    });
  }
}

class ah$97 extends a1 {
  ah$97(ah s, boolean b) {
    super((e, a) -> {
      calrira.b.k.A = hp.b(a[0]);
      return bx.v;
    });
  }
}

class ah$98 extends a1 {
  ah$98(ah s, boolean b) {
    super((e, a) -> {
      calrira.b.k.F = hp.b(a[0]);
      return bx.v;
    });
  }
}

class ah$134 extends a1 {
  ah$134(ah s, boolean b) {
    super((e, a) -> {
      e.getDimensionManager().show = hp.b(a[0]);
      return bx.v;
    });
  }
}

class ah$135 extends a7 {
  ah$135(ah s, boolean b) {
    super((e, a) -> {
      e.getDimensionManager().l = hp.s(a[0]);
      e.getDimensionManager().r = hp.s(a[1]);
      return bx.v;
    });
  }
}

class ah$162 extends a1 {
  ah$162(ah s, boolean b) {
    super((e, a) -> new j(e.format(a[0])));
  }
}

class ah$197 extends a7 {
  ah$197(ah s, boolean b) {
    super((e, a) -> {
      // The position of the name in the list b selects the matching slot of the int array; if b is
      // [m, s], "s" picks slot 1. An unknown name gives −1 and raises a named error rather than an
      // array index exception.
      int n = e.getDimensionManager().b.indexOf(hp.s(a[1]));
      if (n < 0) throw new az("Unknown base dimension " + hp.s(a[1]), a[1]);
      return hp.n(hn.dims(e, a[0])[n]);
    });
  }
}

class ah$198 extends a1 {
  ah$198(ah s, boolean b) {
    super((e, a) -> new l(IntStream.of(hn.dims(e, a[0])).mapToObj(hp::n).collect(Collectors.toList())));
  }
}

class ah$199 extends a1 {
  ah$199(ah s, boolean b) {
    super((e, a) -> c5.a(ah.toUnit(a[0]).getScale()));
  }
}

class ah$228 extends a1 {
  ah$228(ah s, boolean b) {
    // ah$228 and ah$229 both pass 0, and ah$231 to ah$239 pass 1 to 9 as the third argument of
    // hn.t.
    super((e, a) -> hn.t(e, a, 0));
  }
}

class ah$229 extends be {
  ah$229(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 0));
  }
}

class ah$230 extends be {
  ah$230(ah s, boolean b) {
    super((e, a) -> hn.strs(hn.tab(e, a, 0)));
  }
}

class ah$231 extends k {
  ah$231(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 1));
  }
}

class ah$232 extends k {
  ah$232(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 2));
  }
}

class ah$233 extends k {
  ah$233(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 3));
  }
}

class ah$234 extends k {
  ah$234(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 4));
  }
}

class ah$235 extends k {
  ah$235(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 5));
  }
}

class ah$236 extends k {
  ah$236(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 6));
  }
}

class ah$237 extends k {
  ah$237(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 7));
  }
}

class ah$238 extends k {
  ah$238(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 8));
  }
}

class ah$239 extends k {
  ah$239(ah s, boolean b) {
    super((e, a) -> hn.t(e, a, 9));
  }
}

class ah$256 extends a1 {
  ah$256(ah s, boolean b) {
    super((e, a) -> {
      Unit u = ah.toUnit(a[0]);
      int[] d = u.getDimensionList();
      l f = new l(0);
      // Zero exponents are skipped, so [1, 0, −2] gives only two pairs, naming the entries of bu
      // at index 0 and 2 with exponents 1 and −2.
      for (int i = 0; i < d.length; i++)
        if (d[i] != 0) f.a(new l(List.of(new j(e.getDimensionManager().bu.get(i)), hp.n(d[i]))));
      // The result is a two-element list: the unit's scale, then the pairs.
      return new l(List.of(c5.a(u.getScale()), f));
    });
  }
}

class ah$258 extends a0 {
  ah$258(ah s, boolean b) {
    super((e, a) -> hn.strs(e.getDimensionManager().b));
  }
}

class ah$259 extends a0 {
  ah$259(ah s, boolean b) {
    super((e, a) -> hn.strs(e.getDimensionManager().bu));
  }
}
