package calrira.expr;

import calrira.a.al;
import calrira.function.bc;
import calrira.function.bz;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Variables, units, functions, settings and output of one Calrira instance. */
public abstract class Environment {
  private final a2 g = new a2();
  private final List<a2> cf = new ArrayList<>();
  private final ArrayDeque<a2> loc = new ArrayDeque<>();
  private al sec = calrira.a.u.for_;
  /** Symbolic mode, and whether it warns of the names it leaves undefined. */
  public boolean symbolic, showUndefined;
  /** Transformation rule sets: each rule a {pattern, replacement} pair. */
  public final Map<String, List<cj[]>> tr = new LinkedHashMap<>();
  private final calrira.units.x um = new calrira.units.x();
  private final calrira.units.w dm = new calrira.units.w();
  private final bz fm = new bz();
  private final calrira.parser.g im = new calrira.parser.g();
  private final calrira.date.p dp = new calrira.date.p();

  /** Prints without a newline. */
  public void output(String s) {
    System.out.print(s);
    System.out.flush();
  }

  public void outputln(String s) {
    System.out.println(s);
  }

  /** The text a result prints as. */
  public String format(cj v) {
    return v == null ? "null" : v.f(this, 0);
  }

  /** Parses text to an expression, not evaluated. */
  public abstract cj eval(String s) throws ao;

  public void declareGlobalVariable(String name, Object constraint, cj v) throws b6, a4, da, cy {
    if (g.m.containsKey(name)) throw new b6("Variable " + name + " already exists");
    g.a(name, v, this);
  }

  public w getSymbolDefinition(String name, boolean b) throws da, cy {
    return find(name);
  }

  /** The variable of that name: local to the running function, set from Java, or global. */
  public w find(String name) {
    w d = loc.isEmpty() ? null : loc.peek().m.get(name);
    for (int k = cf.size() - 1; d == null && k >= 0; k--) d = cf.get(k).m.get(name);
    return d != null ? d : g.m.get(name);
  }

  /** Assigns a variable, creating it in the running function or globally. */
  public void set(String name, cj v) {
    w d = find(name);
    if (d != null) d.v = v;
    else (loc.isEmpty() ? g : loc.peek()).m.put(name, new w(v));
  }

  /** Evaluates a body with the parameters bound to the arguments. */
  public cj local(String[] p, cj[] a, cj body) throws ao {
    a2 f = new a2();
    for (int k = 0; k < p.length; k++) f.m.put(p[k], new w(a[k]));
    loc.push(f);
    try {
      return body.evaluate(this);
    } finally {
      loc.pop();
    }
  }

  /**
   * Calls a function held in a variable, else the first registered one that takes the arguments; in symbolic
   * mode a call of an undefined function stays a call.
   */
  public cj call(String name, cj[] a, cj at) throws ao {
    w d = find(name);
    if (d != null && d.v instanceof bc) return ((bc) d.v).call(this, a);
    List<bc> f = fm.a(name, a.length);
    if (!f.isEmpty()) return call(f, a);
    if (!symbolic) throw new ao("Unknown function " + name + "[] with " + a.length + " argument(s)", at);
    List<cj> c = new ArrayList<>(List.of(new sb(name)));
    c.addAll(List.of(a));
    return new x("FunctionCall", c.toArray(new cj[0]));
  }

  /** Calls the first of the functions f that does not refuse the arguments. */
  public cj call(List<bc> f, cj[] a) throws ao {
    az r = null;
    for (bc g : f)
      try {
        return g.call(this, a);
      } catch (az x) {
        r = x;
      }
    throw r;
  }

  public void addContextFrame(a2 f, boolean b) {
    cf.add(f);
  }

  public void setRestrictiveSecurity(boolean r) {
    sec = r ? calrira.a.ab.do_ : calrira.a.u.for_;
  }

  public void setSecurityHelper(al h) {
    sec = h;
  }

  public al getSecurityHelper() {
    return sec;
  }

  /** Asks the security helper; throws cy when the operation is denied. */
  public void check(String operation) throws cy {
    sec.a(operation);
  }

  public calrira.units.x getUnitManager() {
    return um;
  }

  public calrira.units.w getDimensionManager() {
    return dm;
  }

  public bz getFunctionManager() {
    return fm;
  }

  public calrira.parser.g getIncludeManager() {
    return im;
  }

  public calrira.date.p getDateParserManager() {
    return dp;
  }
}
