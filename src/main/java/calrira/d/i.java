package calrira.d;

import calrira.function.bt;

/** A further function source registered at start. */
public class i extends bt {
  public i() {
    super("FunctionSource");
  }
}
