package calrira.function;

/** A further function source registered at start. */
public class ao extends bt {
  public ao() {
    super("FunctionSource");
  }
}
