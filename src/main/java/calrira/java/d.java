package calrira.java;

import calrira.expr.cj;

/** Maps Java values to their Calrira equivalents. */
public class d {
  public static cj a(Object o) {
    return h.if_(o);
  }
}
