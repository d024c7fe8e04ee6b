package calrira.text;

import calrira.function.bt;

/** The source of text functions, registered at start. */
public class r extends bt {
  public r() {
    super("TextFunctionSource");
  }
}
