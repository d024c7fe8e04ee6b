/*
 * Wraps a number as an aa with an empty dimension list.
 */
package calrira.expr;

import calrira.units.Unit;

/** Plain numbers. */
public class c5 {
  public static aa a(calrira.b.i n) {
    return new aa(new Unit(n, new int[0]));
  }

  public static final aa dp = a(calrira.b.o.if_(0));
}
