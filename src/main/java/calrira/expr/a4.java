package calrira.expr;

/** An invalid constraint on a variable. */
public class a4 extends Exception {
  public a4(String s) {
    super(s);
  }
}
