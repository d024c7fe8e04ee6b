package calrira.expr;

/** A variable that cannot be assigned. */
public class da extends Exception {
  public da(String s) {
    super(s);
  }
}
