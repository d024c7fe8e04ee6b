package calrira.expr;

/** An evaluation error, with the expression it happened in. */
public class ao extends Exception {
  private final cj x;

  public ao(String s, cj x) {
    // No stack trace: these are also used to refuse arguments so that the next function is tried.
    super(s, null, false, false);
    this.x = x;
  }

  public cj a() {
    return x;
  }

  public String toString() {
    return getMessage();
  }
}
