/*
 * Builds a new aa value around the given Unit on each call.
 */
package calrira.expr;

import calrira.units.Unit;

/** Unit values. */
public class q {
  public static aa do__2(Unit u) {
    return new aa(u);
  }
}
