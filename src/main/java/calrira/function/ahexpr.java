/*
 * Implements built-ins that inspect, build and rewrite expression trees, and that read or change
 * settings of the environment. Each ah$N class hands its superclass a lambda over the environment
 * and argument array. Shared helpers in hx walk a tree outermost first and rebuild it through a
 * replacing function. They also match patterns whose _-prefixed names bind any subexpression, and
 * apply rule sets from e.tr repeatedly until a whole pass changes nothing.
 */
package calrira.function;

import calrira.expr.*;
import calrira.expr.ao;

import java.util.*;

// Built-in functions of ah: expressions, symbolic work and the environment.

/** Shared by these built-ins: tree walks, rewriting and pattern matching. */
class hx {
  /**
   * ah$132 parses this as a long after deleting hyphens, so any other non-digit character here
   * makes that built-in throw NumberFormatException.
   */
  static final String V = calrira.parser.CalriraVersion.VERSION;
  /**
   * C lists the only type names ah$106 will construct.
   */
  static final List<String> F = List.of("Input", "InputUnicode", "Output"), C = List.of(("Symbol Program List "
    + "FunctionCall MethodCall Field Index Negate Assignment Conversion Match Equals NotEquals Less Greater "
    + "LessEquals GreaterEquals Add Subtract Multiply Divide Mod Power").split(" "));

  /** Whether child k of z names a function, method or field rather than being a subexpression. */
  static boolean nm(cj z, int k) {
    String t = z.t();
    // Child 0 of a FunctionCall and child 1 of a MethodCall or Field are names; every other type
    // gives -1, which matches no child.
    return k == (t.equals("FunctionCall") ? 0 : t.equals("MethodCall") || t.equals("Field") ? 1 : -1);
  }

  /** z and all its subexpressions, outermost first. */
  static List<cj> all(cj z) {
    List<cj> r = new ArrayList<>(List.of(z));
    cj[] c = z.c();
    // Name children are skipped, so for f[x] the walk yields the call and x but not f.
    for (int k = 0; k < c.length; k++) if (!nm(z, k)) r.addAll(all(c[k]));
    return r;
  }

  /** The symbols in z, as names when n. */
  static List<cj> sy(cj z, boolean n) {
    List<cj> r = new ArrayList<>();
    // Duplicates stay, in walk order; with n each symbol becomes a string of its name.
    for (cj y : all(z)) if (y instanceof sb) r.add(n ? new j(((sb) y).n) : y);
    return r;
  }

  static st set(List<cj> v) {
    st r = new st();
    r.s.addAll(v);
    return r;
  }

  static l ls(List<String> v) {
    l r = new l(v.size());
    for (String s : v) r.a(new j(s));
    return r;
  }

  /** The children of z (m 0), their types (1) or [type, child] pairs (2). */
  static l kids(cj z, int m) {
    l r = new l(4);
    for (cj c : z.c()) r.a(m == 0 ? c : m == 1 ? new j(c.t()) : new l(List.of(new j(c.t()), c)));
    return r;
  }

  /** The user-defined functions. */
  static List<bu> us(Environment e) {
    List<bu> r = new ArrayList<>();
    for (bt t : e.getFunctionManager().s)
      for (List<bc> v : t.m.values()) for (bc f : v) if (f instanceof bu) r.add((bu) f);
    return r;
  }

  /** z with the outermost subexpressions for which f gives a value replaced by that value. */
  static cj rep(Environment e, cj z, bf f) throws ao {
    cj y = f.a(e, new cj[] {z});
    // f sees the whole node first, and a non-null result replaces it without its children being
    // visited. Only x and l nodes are descended into; any other node comes back unchanged when f
    // returns null.
    if (y != null || !(z instanceof x || z instanceof l)) return y == null ? z : y;
    // Works on a copy of the children, so the input node is not modified; name children are copied
    // untouched.
    cj[] c = z.c().clone();
    for (int k = 0; k < c.length; k++) if (!nm(z, k)) c[k] = rep(e, c[k], f);
    return z instanceof l ? new l(Arrays.asList(c)) : new x(z.t(), c);
  }

  /** Whether pattern p matches z; names starting with _ match anything, bound in b. */
  static boolean mt(cj p, cj z, Map<String, cj> b) {
    // The first occurrence of a _ name binds it, and later ones must equal that binding: _a + _a
    // matches q + q but not q + r.
    if (p instanceof sb && ((sb) p).n.startsWith("_")) return z.equals(b.computeIfAbsent(((sb) p).n, k -> z));
    cj[] c = p.c(), d = z.c();
    // Anything but an x node with the same type and child count compares by equals, so a _ name
    // inside a list pattern matches only itself.
    if (!(p instanceof x) || !p.t().equals(z.t()) || c.length != d.length) return p.equals(z);
    for (int k = 0; k < c.length; k++) if (!mt(c[k], d[k], b)) return false;
    return true;
  }

  /** Applies the rules of set s (all when null) to z until none changes it; m 1 traces, 2 debugs. */
  static cj tr(Environment e, cj s, cj z, int m) throws ao {
    String n = s == null ? null : hp.s(s);
    // A named set must exist; null means every set.
    if (n != null && !e.tr.containsKey(n)) throw new az("No transformations named " + n, s);
    // Passes repeat until one changes nothing. Within a pass each rule is tried once, in e.tr's
    // iteration order and then in list order.
    for (boolean go = true; go; ) {
      go = false;
      for (Map.Entry<String, List<cj[]>> t : e.tr.entrySet())
        if (n == null || n.equals(t.getKey()))
          for (cj[] r : t.getValue()) {
            if (m > 1) e.outputln("Trying " + e.format(r[0]) + " <-> " + e.format(r[1]));
            // d lets one rep call rewrite only the first match, outermost first and then left to
            // right; it is an array so the lambda can set it.
            boolean[] d = {false};
            cj y = rep(e, z, (v, a) -> {
              Map<String, cj> b = new HashMap<>();
              if (d[0] || !mt(r[0], a[0], b)) return null;
              d[0] = true;
              // Bound names are substituted into the right side, which is then evaluated with
              // symbolic mode on, so unbound names stay symbols instead of failing. The old mode
              // returns in finally even when evaluation throws.
              boolean o = v.symbolic;
              v.symbolic = true;
              try {
                return rep(v, r[1], (w, c) -> c[0] instanceof sb ? b.get(((sb) c[0]).n) : null).evaluate(v);
              } finally {
                v.symbolic = o;
              }
            });
            // Change is judged by equals, so a rule whose result equals its input does not cause
            // another pass.
            if (!y.equals(z)) {
              if (m > 0) e.outputln(e.format(z) + " -> " + e.format(y));
              z = y;
              go = true;
            }
          }
    }
    return z;
  }
}

class ah$80 extends a0 {
  ah$80(ah s, boolean b) {
    super((e, a) -> {
      // Runs e.check with "exit" first, then ends the JVM with status 0.
      e.check("exit");
      System.exit(0);
      return bx.v;
    });
  }
}

class ah$99 extends a7 {
  ah$99(ah s, boolean b) {
    // Tests a[0] as a pattern against a[1]; the bindings go into a map that is discarded.
    super((e, a) -> b3.do__2(hx.mt(a[0], a[1], new HashMap<>())));
  }
}

class ah$100 extends a1 {
  ah$100(ah s, boolean b) {
    super((e, a) -> new j(a[0].t()));
  }
}

class ah$101 extends a1 {
  ah$101(ah s, boolean b) {
    super((e, a) -> hp.n(a[0].c().length));
  }
}

class ah$102 extends a7 {
  ah$102(ah s, boolean b) {
    super((e, a) -> {
      cj[] c = a[0].c();
      int n = hp.n(a[1]);
      // The index is zero-based: child 1 of q + 2 is 2, and 2 is out of range.
      if (n < 0 || n >= c.length) throw new az("No child " + n + " in " + e.format(a[0]), a[1]);
      return c[n];
    });
  }
}

class ah$103 extends a1 {
  ah$103(ah s, boolean b) {
    super((e, a) -> hx.kids(a[0], 0));
  }
}

class ah$104 extends a1 {
  ah$104(ah s, boolean b) {
    super((e, a) -> hx.kids(a[0], 1));
  }
}

class ah$105 extends a1 {
  ah$105(ah s, boolean b) {
    super((e, a) -> hx.kids(a[0], 2));
  }
}

class ah$106 extends a7 {
  ah$106(ah s, boolean b) {
    super((e, a) -> {
      String t = hp.s(a[0]);
      List<cj> c = l.of(a[1], e);
      // The children may come from any enumerable. Symbol takes its name from the first child and
      // ignores the rest.
      if (!hx.C.contains(t)) throw new az("Cannot construct " + t, a[0]);
      return t.equals("Symbol") ? new sb(hp.s(c.get(0))) : new x(t, c.toArray(new cj[0]));
    });
  }
}

class ah$118 extends a7 {
  ah$118(ah s, boolean b) {
    // Searches through hx.all, so the names of called functions, methods and fields are never
    // found.
    super((e, a) -> b3.do__2(hx.all(a[0]).contains(a[1])));
  }
}

class ah$119 extends a7 {
  ah$119(ah s, boolean b) {
    super((e, a) -> b3.do__2(!hx.all(a[0]).contains(a[1])));
  }
}

/**
 * Replaces each outermost subexpression equal to a[1] with a[2]; the inserted value is not
 * searched again.
 */
class ah$120 extends k {
  ah$120(ah s, boolean b) {
    super((e, a) -> hx.rep(e, a[0], (v, z) -> z[0].equals(a[1]) ? a[2] : null));
  }
}

class ah$121 extends a1 {
  ah$121(ah s, boolean b) {
    super((e, a) -> {
      e.showUndefined = hp.b(a[0]);
      return bx.v;
    });
  }
}

class ah$122 extends a1 {
  ah$122(ah s, boolean b) {
    // Rewrites with every rule set. The next two variants also print each change (1), or each rule
    // tried as well (2), and the three after them are limited to the set named by a[0].
    super((e, a) -> hx.tr(e, null, a[0], 0));
  }
}

class ah$123 extends a1 {
  ah$123(ah s, boolean b) {
    super((e, a) -> hx.tr(e, null, a[0], 1));
  }
}

class ah$124 extends a1 {
  ah$124(ah s, boolean b) {
    super((e, a) -> hx.tr(e, null, a[0], 2));
  }
}

class ah$125 extends a7 {
  ah$125(ah s, boolean b) {
    super((e, a) -> hx.tr(e, a[0], a[1], 0));
  }
}

class ah$126 extends a7 {
  ah$126(ah s, boolean b) {
    super((e, a) -> hx.tr(e, a[0], a[1], 1));
  }
}

class ah$127 extends a7 {
  ah$127(ah s, boolean b) {
    super((e, a) -> hx.tr(e, a[0], a[1], 2));
  }
}

class ah$128 extends a1 {
  ah$128(ah s, boolean b) {
    super((e, a) -> {
      // Sets the flag that lets sb.evaluate return unknown names instead of failing.
      e.symbolic = hp.b(a[0]);
      return bx.v;
    });
  }
}

class ah$129 extends a1 {
  ah$129(ah s, boolean b) {
    super((e, a) -> b3.do__2(hx.sy(a[0], false).isEmpty()));
  }
}

class ah$130 extends a1 {
  ah$130(ah s, boolean b) {
    super((e, a) -> e.eval(hp.s(a[0])));
  }
}

class ah$131 extends a0 {
  ah$131(ah s, boolean b) {
    super((e, a) -> new j(hx.V));
  }
}

class ah$132 extends a0 {
  ah$132(ah s, boolean b) {
    super((e, a) -> hp.n(Long.parseLong(hx.V.replace("-", ""))));
  }
}

class ah$136 extends a0 {
  ah$136(ah s, boolean b) {
    super((e, a) -> hx.ls(hx.us(e).stream().map(f -> f.name + "[" + String.join(", ", f.p) + "]").toList()));
  }
}

class ah$137 extends a0 {
  ah$137(ah s, boolean b) {
    super((e, a) -> new l(hx.us(e)));
  }
}

class ah$138 extends a1 {
  ah$138(ah s, boolean b) {
    super((e, a) -> {
      String n = hp.s(a[0]);
      // True for a variable, a unit, or a function of any argument count with that name.
      return b3.do__2(e.find(n) != null || e.getUnitManager().if_(n) != null
        || e.getFunctionManager().s.stream().anyMatch(t -> t.m.containsKey(n)));
    });
  }
}

class ah$139 extends a1 {
  ah$139(ah s, boolean b) {
    super((e, a) -> b3.do__2(e.find(hp.s(a[0])) != null));
  }
}

class ah$140 extends a1 {
  ah$140(ah s, boolean b) {
    super((e, a) -> {
      calrira.units.Unit t = ah.toUnit(a[0]), sec = e.getUnitManager().if_("s");
      // The argument must be conformal with the unit named s. It sleeps for the ratio of the two
      // scales times 1000 milliseconds, e.g. 2.5 gives 2500; exceptions from sleeping,
      // interruption included, are ignored.
      if (!calrira.units.u.c(t, sec)) throw new az("Expected a time", a[0]);
      try {
        Thread.sleep((long) (t.getScale().goto_() / sec.getScale().goto_() * 1000));
      } catch (Exception q) {
      }
      return bx.v;
    });
  }
}

class ah$141 extends a1 {
  ah$141(ah s, boolean b) {
    super((e, a) -> {
      if (!(a[0] instanceof calrira.java.h)) throw new az("Expected a Java object or class", a[0]);
      Object o = ((calrira.java.h) a[0]).o;
      // A class argument is inspected directly, any other object through its class. e.check runs
      // on the class name before the public methods are listed, sorted by their text.
      Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
      e.check("Reflection on " + c.getName());
      return hx.ls(Arrays.stream(c.getMethods()).map(Object::toString).sorted().toList());
    });
  }
}

class ah$142 extends a1 {
  ah$142(ah s, boolean b) {
    super((e, a) -> hx.set(hx.sy(a[0], true)));
  }
}

class ah$143 extends a1 {
  ah$143(ah s, boolean b) {
    super((e, a) -> hx.set(hx.sy(a[0], false)));
  }
}

class ah$144 extends a1 {
  ah$144(ah s, boolean b) {
    super((e, a) -> {
      // Distinct names are sorted by how often they occur, least first. The sort is stable, so
      // ties keep first-appearance order; q + q + r gives [r, q].
      List<cj> v = hx.sy(a[0], true), r = new ArrayList<>(new LinkedHashSet<>(v));
      r.sort(Comparator.comparingInt(z -> Collections.frequency(v, z)));
      return new l(r);
    });
  }
}

class ah$145 extends a1 {
  ah$145(ah s, boolean b) {
    super((e, a) -> {
      st r = new st();
      for (cj z : hx.all(a[0])) if (z.t().equals("FunctionCall")) r.s.add(new j(e.format(z.c()[0])));
      return r;
    });
  }
}

class ah$186 extends a1 {
  ah$186(ah s, boolean b) {
    super((e, a) -> {
      cj r = new calrira.parser.JSONHelper(e).parse(hp.s(a[0]));
      if (r == null) throw new az("Cannot parse JSON", a[0]);
      return r.evaluate(e);
    });
  }
}

class ah$189 extends a7 {
  ah$189(ah s, boolean b) {
    super((e, a) -> {
      int k = hx.F.indexOf(hp.s(a[1]));
      if (k < 0) throw new az("Unknown formatter " + e.format(a[1]), a[1]);
      // The formatter's index in F picks mode 1, 3 or 0 for Input, InputUnicode and Output.
      return new j(a[0].f(e, new int[] {1, 3, 0}[k]));
    });
  }
}

class ah$190 extends a0 {
  ah$190(ah s, boolean b) {
    super((e, a) -> hx.ls(hx.F));
  }
}

class ah$191 extends a0 {
  ah$191(ah s, boolean b) {
    super((e, a) -> hx.ls(hx.C));
  }
}

class ah$192 extends a1 {
  ah$192(ah s, boolean b) {
    super((e, a) -> new j(a[0].f(e, 1)));
  }
}

class ah$193 extends a1 {
  ah$193(ah s, boolean b) {
    super((e, a) -> new j(a[0].f(e, 3)));
  }
}

class ah$194 extends a1 {
  ah$194(ah s, boolean b) {
    super((e, a) -> new j(e.format(a[0])));
  }
}
