package calrira.date;

import calrira.function.bt;

/** The source of date functions, registered at start. */
public class r extends bt {
  public r() {
    super("DateFunctionSource");
  }
}
