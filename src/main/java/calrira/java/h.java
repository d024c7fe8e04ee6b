package calrira.java;

import calrira.expr.Environment;
import calrira.expr.ao;
import calrira.expr.az;
import calrira.expr.cj;

/** A Java object. */
public class h extends cj {
  public final Object o;

  h(Object o) {
    this.o = o;
  }

  /** Wraps any Java object; arrays become q. */
  public static h if_(Object o) {
    return o != null && o.getClass().isArray() ? new q(o) : new h(o);
  }

  /** Calls a method (args null: reads a field). */
  public cj a(String name, cj[] args, Environment e) throws ao {
    throw new az("not implemented", this);
  }

  public String t() {
    return "JavaObject";
  }

  public String f(Environment e, int m) {
    return String.valueOf(o);
  }
}
