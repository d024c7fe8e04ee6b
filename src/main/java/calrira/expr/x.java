/*
 * Represents an operation as a type name plus child expressions, and evaluates it according to
 * that name. Operands are evaluated first; if any is still not a value, the same node is rebuilt
 * over the evaluated operands, so symbolic input simplifies only in part. Printing draws
 * separators and parentheses from the parallel tables T, S and P.
 */
package calrira.expr;

import calrira.b.i;
import calrira.b.y;
import calrira.units.Unit;
import calrira.units.u;

import java.util.Arrays;
import java.util.List;

/** An expression node: its type name and children. */
public class x extends cj {
  public final String o;
  public final cj[] c;

  /**
   * Index k of T selects separator S[k] and precedence P[k]. For example, Multiply is index 13,
   * printed with a plain space at precedence 8, above Divide at 6.
   */
  static final List<String> T = List.of("Assignment", "Conversion", "Match", "Equals", "NotEquals", "Less",
    "Greater", "LessEquals", "GreaterEquals", "Add", "Subtract", "Divide", "Mod", "Multiply", "Power");
  static final String[] S = {" = ", " -> ", " =~ ", " == ", " != ", " < ", " > ", " <= ", " >= ", " + ", " - ",
    " / ", " mod ", " ", "^"};
  static final int[] P = {1, 2, 3, 4, 4, 4, 4, 4, 4, 5, 5, 6, 7, 8, 10};

  public x(String o, cj... c) {
    this.o = o;
    this.c = c;
  }

  public String t() {
    return o;
  }

  public cj[] c() {
    return c;
  }

  public boolean v() {
    return false;
  }

  private cj[] ev(int from, Environment e) throws ao {
    cj[] a = new cj[c.length - from];
    for (int k = 0; k < a.length; k++) a[k] = c[from + k].evaluate(e);
    return a;
  }

  public cj evaluate(Environment e) throws ao {
    switch (o) {
      case "Program":
        cj r = bx.v;
        for (cj s : c) r = s.evaluate(e);
        return r;
      case "Assignment":
        // The value is evaluated before the target, so an Index target's container and key are
        // evaluated after it, in assign.
        cj v = c[1].evaluate(e);
        assign(c[0], v, e);
        return v;
      case "List":
        return new l(Arrays.asList(ev(0, e)));
      case "FunctionCall":
        return e.call(((sb) c[0]).n, ev(1, e), this);
      case "MethodCall":
      case "Field":
        cj ob = c[0].evaluate(e);
        // Field passes null in place of arguments; a method call passes its children from 2 on,
        // evaluated.
        if (ob instanceof calrira.java.h) return ((calrira.java.h) ob).a(((sb) c[1]).n, o.equals("Field") ? null : ev(2, e), e);
        throw new az("Not a Java object: " + e.format(ob), this);
      case "Index":
        return index(c[0].evaluate(e), c[1].evaluate(e), e);
      case "Negate":
        cj a = c[0].evaluate(e);
        if (!a.v()) return new x(o, a);
        if (!(a instanceof aa)) throw new az("Cannot negate " + e.format(a), this);
        try {
          return new aa(u.a(calrira.b.o.if_(-1), ((aa) a).u));
        } catch (y n) {
          throw new as(n.getMessage(), this);
        }
    }
    cj a = c[0].evaluate(e), b = c[1].evaluate(e);
    // For example, in symbolic mode with q undefined, q + 2 evaluates to a new Add of the symbol q
    // and the evaluated 2.
    if (!a.v() || !b.v()) return new x(o, a, b);
    try {
      return op(a, b, e);
    } catch (y n) {
      throw new as(n.getMessage(), this);
    }
  }

  private cj index(cj a, cj k, Environment e) throws ao {
    if (a instanceof dc) {
      cj v = ((dc) a).m.get(k);
      // A missing key gives bx.dR rather than an error.
      return v == null ? bx.dR : v;
    }
    try {
      // Only a y with an aa key is indexed here. Failures of type cl or calrira.errors.h become
      // az, with the text "Index is not an integer" when they carry no message.
      if (a instanceof calrira.expr.y && k instanceof aa) return ((calrira.expr.y) a).a(u.v(((aa) k).u));
    } catch (cl | calrira.errors.h n) {
      throw new az(n.getMessage() == null ? "Index is not an integer" : n.getMessage(), this);
    }
    throw new az("Cannot index " + e.format(a) + " with " + e.format(k), this);
  }

  private void assign(cj t, cj v, Environment e) throws ao {
    if (t instanceof sb) {
      e.set(((sb) t).n, v);
      return;
    }
    if (t instanceof x && ((x) t).o.equals("Index")) {
      cj a = ((x) t).c[0].evaluate(e), k = ((x) t).c[1].evaluate(e);
      if (a instanceof dc) {
        ((dc) a).m.put(k, v);
        return;
      }
      if (a instanceof l && k instanceof aa) {
        // Called only for its range check, so an index past the end fails with the list's message
        // before set runs; assignment never grows a list.
        index(a, k, e);
        ((l) a).a.set(at(k), v);
        return;
      }
    }
    throw new ao("Cannot assign to " + e.format(t), this);
  }

  private int at(cj k) throws az {
    try {
      return u.v(((aa) k).u);
    } catch (calrira.errors.h n) {
      throw new az("Index is not an integer", this);
    }
  }

  private cj op(cj a, cj b, Environment e) throws ao, y {
    switch (o) {
      case "Equals":
        return b3.do__2(a.equals(b));
      case "NotEquals":
        return b3.do__2(!a.equals(b));
      case "Match":
        // The left value is formatted to text and handed to the mt on the right.
        if (b instanceof mt) return ((mt) b).a(e.format(a), e);
        throw new az("The right side of =~ must be a regex or a substitution", this);
      case "Conversion":
        return conv(a, b, e);
      case "Less":
      case "Greater":
      case "LessEquals":
      case "GreaterEquals":
        int r = cmp(a, b, e);
        // Maps the sign of cmp to the operator, e.g. r = -1 makes Less and LessEquals true.
        return b3.do__2(o.equals("Less") ? r < 0 : o.equals("Greater") ? r > 0 : o.equals("LessEquals") ? r <= 0 : r >= 0);
    }
    // Multiply, Divide and Power combine any two units. Add, Subtract and anything else reaching
    // here must pass conf first, and every operator other than Add and Subtract goes to u.add as
    // '%'.
    if (a instanceof aa && b instanceof aa) {
      Unit p = ((aa) a).u, q = ((aa) b).u;
      if (o.equals("Multiply")) return new aa(u.mul(p, q));
      if (o.equals("Divide")) return new aa(u.else_(p, q));
      if (o.equals("Power")) return new aa(u.pow(p, q));
      conf(p, q, a, e);
      return new aa(u.add(o.equals("Add") ? '+' : o.equals("Subtract") ? '-' : '%', p, q));
    }
    // A string on either side makes Add concatenate both formatted values.
    if (o.equals("Add") && (a instanceof j || b instanceof j)) return new j(e.format(a) + e.format(b));
    if (a instanceof a9 || b instanceof a9) {
      cj d = calrira.date.m.op(o, a, b, e);
      if (d != null) return d;
    }
    throw new az("Cannot apply " + o + " to " + a.t() + " and " + b.t(), this);
  }

  private cj conv(cj a, cj b, Environment e) throws ao, y {
    String s = null;
    if (b instanceof j) {
      s = ((j) b).s;
      // A string target is tried as a unit name first, then parsed and evaluated as an expression.
      Unit n = e.getUnitManager().if_(s);
      b = n != null ? new aa(n) : e.eval(s).evaluate(e);
    }
    if (!(a instanceof aa && b instanceof aa)) throw new az("Cannot convert " + e.format(a) + " to " + e.format(b), this);
    conf(((aa) a).u, ((aa) b).u, a, e);
    // The result is the quotient of the two scales. With a string target such as "ft", the
    // formatted quotient gets " ft" appended as text.
    aa r = c5.a(i.op('/', ((aa) a).u.getScale(), ((aa) b).u.getScale()));
    return s == null ? r : new j(e.format(r) + " " + s);
  }

  static void conf(Unit p, Unit q, cj at, Environment e) throws bi {
    if (!u.c(p, q))
      throw new bi("Units are not conformal", new calrira.errors.d("Conformance Exception", p.getDimensionList(),
        q.getDimensionList()), at, e);
  }

  /** The default order: numbers, strings and dates by value, lists element by element. */
  public static int cmp(cj a, cj b, Environment e) throws ao {
    if (a instanceof aa && b instanceof aa) {
      // Numbers must have conformal units before their scales are compared.
      conf(((aa) a).u, ((aa) b).u, a, e);
      try {
        return i.cmp(((aa) a).u.getScale(), ((aa) b).u.getScale());
      } catch (y n) {
        throw new as(n.getMessage(), a);
      }
    }
    if (a instanceof j && b instanceof j) return Integer.signum(((j) a).s.compareTo(((j) b).s));
    if (a instanceof a9 && b instanceof a9) return a.equals(b) ? 0 : ((a9) a).d.c.before(((a9) b).d.c) ? -1 : 1;
    if (a instanceof l && b instanceof l) {
      List<cj> p = ((l) a).a, q = ((l) b).a;
      for (int k = 0; k < p.size() && k < q.size(); k++) {
        int r = cmp(p.get(k), q.get(k), e);
        if (r != 0) return r;
      }
      // Lists compare element by element, then by length: [1, 3] ranks above [1, 2, 5] at the
      // second element, and [1, 2] below [1, 2, 0] by length.
      return Integer.compare(p.size(), q.size());
    }
    throw new az("Cannot compare " + e.format(a) + " and " + e.format(b), a);
  }

  private static int prec(cj c, Environment e, int m) {
    if (c instanceof x) {
      String o = ((x) c).o;
      int k = T.indexOf(o);
      // Table operators take their P entry, Negate 9 and Program 0. Other nodes, such as calls,
      // lists and indexes, take 11, binding tighter than any operator.
      return k >= 0 ? P[k] : o.equals("Negate") ? 9 : o.equals("Program") ? 0 : 11;
    }
    if (!(c instanceof aa)) return 12;
    String s = c.f(e, m);
    // An aa is ranked by its printed text: " + " or " - " gives 5, "/" gives 6, a leading "-"
    // gives 9, any other space gives 8, else 12. Leaves that are not aa are 12.
    return s.contains(" + ") || s.contains(" - ") ? 5 : s.contains("/") ? 6 : s.startsWith("-") ? 9 : s.contains(" ") ? 8 : 12;
  }

  private static String g(cj c, int min, Environment e, int m) {
    String s = c.f(e, m | 4);
    // A child is wrapped in parentheses when its precedence is below the minimum the parent needs
    // at that position.
    return prec(c, e, m) < min ? "(" + s + ")" : s;
  }

  private String args(int from, Environment e, int m) {
    return "[" + l.join(Arrays.asList(c).subList(from, c.length), e, m) + "]";
  }

  public String f(Environment e, int m) {
    switch (o) {
      case "Program":
        StringBuilder b = new StringBuilder();
        for (cj s : c) b.append(b.length() > 0 ? "\n" : "").append(s.f(e, m | 4));
        return b.toString();
      case "List":
        return args(0, e, m);
      case "FunctionCall":
        return c[0].f(e, m) + args(1, e, m);
      case "MethodCall":
        return g(c[0], 11, e, m) + "." + c[1].f(e, m) + args(2, e, m);
      case "Field":
        return g(c[0], 11, e, m) + "." + c[1].f(e, m);
      case "Index":
        return g(c[0], 11, e, m) + "@" + g(c[1], 12, e, m);
      case "Negate":
        return "-" + g(c[0], 9, e, m);
    }
    int k = T.indexOf(o), p = k < 0 ? 0 : P[k];
    // An unknown type, or a child count other than two, prints as the type name with bracketed
    // children, e.g. Add[a, b, c].
    if (k < 0 || c.length != 2) return o + args(0, e, m);
    // Most operators need p on the left and p + 1 on the right, so a - (b - c) keeps its
    // parentheses while (a - b) - c loses them. Assignment and Power need more on the left
    // instead, so a^b^c reads as a^(b^c) while (a^b)^c keeps them. A product's right side needs
    // 10, so a (b c) and a (-b) keep theirs.
    return g(c[0], p == 1 || p == 10 ? p + 1 : p, e, m) + S[k] + g(c[1], p == 8 ? 10 : p == 10 ? 9 : p == 1 ? 1 : p + 1, e, m);
  }

  public boolean equals(Object z) {
    return z instanceof x && ((x) z).o.equals(o) && Arrays.equals(((x) z).c, c);
  }

  public int hashCode() {
    return o.hashCode() * 31 + Arrays.hashCode(c);
  }
}
