/*
 * Number-with-unit value whose text comes from the dimension manager.
 */
package calrira.expr;

import calrira.units.Unit;

/** A number with a unit. */
public class aa extends cj {
  final Unit u;

  public aa(Unit u) {
    this.u = u;
  }

  public Unit aA() {
    return u;
  }

  public String t() {
    return "Unit";
  }

  public String f(Environment e, int m) {
    return e.getDimensionManager().f(u, (m & 1) != 0);
  }

  public boolean equals(Object o) {
    // Equal values share a scale, so the hash below can use the scale alone.
    return o instanceof aa && calrira.units.u.c(u, ((aa) o).u) && u.getScale().equals(((aa) o).u.getScale());
  }

  public int hashCode() {
    return u.getScale().hashCode();
  }
}
