package calrira.java;

import calrira.function.bt;

/** The Java function source. */
public class g extends bt {
  public static final g d_2 = new g();

  private g() {
    super("JavaFunctionSource");
  }
}
