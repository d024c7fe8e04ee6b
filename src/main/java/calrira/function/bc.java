package calrira.function;

import calrira.expr.Environment;
import calrira.expr.ao;
import calrira.expr.az;
import calrira.expr.cj;

import java.util.Arrays;

/** A function: a fixed number of arguments, trailing ones with defaults set by for_. */
public class bc extends cj {
  public final int n;
  private final cj[] d;
  private final bf f;

  /** The body f may be null where run is overridden. */
  public bc(int n, bf f) {
    this.n = n;
    this.f = f;
    d = new cj[n];
  }

  /** Sets the default for a missing argument. */
  public void for_(int index, cj dflt) {
    d[index] = dflt;
  }

  /** Whether it can be called with c arguments. */
  boolean takes(int c) {
    for (int k = c; k < n; k++) if (d[k] == null) return false;
    return c <= n;
  }

  /** Calls it, filling in defaults. */
  public cj call(Environment e, cj[] a) throws ao {
    if (!takes(a.length)) throw new az("Function takes " + n + " argument(s), not " + a.length, this);
    cj[] b = Arrays.copyOf(a, n);
    for (int k = a.length; k < n; k++) b[k] = d[k];
    return run(e, b);
  }

  /** The body, called with all its arguments. */
  public cj run(Environment e, cj[] a) throws ao {
    return f.a(e, a);
  }

  public String t() {
    return "Function";
  }

  public String f(Environment e, int m) {
    return "<Function of " + n + " argument(s)>";
  }
}
