package calrira.expr;

/** A numeric error. */
public class as extends ao {
  public as(String s, cj x) {
    super(s, x);
  }
}
