package calrira.expr;

/** An index out of range. */
public class cl extends Exception {
  public cl(String s) {
    super(s);
  }
}
