package calrira.expr;

/** A variable that already exists. */
public class b6 extends Exception {
  public b6(String s) {
    super(s);
  }
}
