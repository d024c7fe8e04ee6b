/*
 * Evaluates a name by trying a variable, then a unit of that name. If neither exists it either
 * fails or, in symbolic mode, returns the symbol itself.
 */
package calrira.expr;

import calrira.units.Unit;

/** A name: a variable, else a unit, else (in symbolic mode) itself. */
public class sb extends cj {
  public final String n;

  public sb(String n) {
    this.n = n;
  }

  public cj evaluate(Environment e) throws ao {
    w d = e.find(n);
    if (d != null) return d.v;
    Unit u = e.getUnitManager().if_(n);
    if (u != null) return new aa(u);
    // Returning this in symbolic mode keeps the name unevaluated inside the result; showUndefined
    // only adds a warning line.
    if (!e.symbolic) throw new ao("Unknown symbol \"" + n + "\"", this);
    if (e.showUndefined) e.outputln("Warning: undefined symbol \"" + n + "\"");
    return this;
  }

  public String t() {
    return "Symbol";
  }

  public boolean v() {
    return false;
  }

  public String f(Environment e, int m) {
    return n;
  }

  public boolean equals(Object o) {
    return o instanceof sb && ((sb) o).n.equals(n);
  }

  public int hashCode() {
    return n.hashCode();
  }
}
