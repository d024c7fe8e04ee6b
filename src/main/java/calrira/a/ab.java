package calrira.a;

import calrira.expr.cy;

/** Restrictive security: denies every operation it is asked about. */
public class ab implements al {
  public static final ab do_ = new ab();

  public void a(String operation) throws cy {
    throw new cy(operation);
  }
}
