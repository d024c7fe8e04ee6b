package calrira.expr;

/** Units that are not conformal. */
public class bi extends ao {
  public bi(String s, calrira.errors.d d, cj x, Environment e) {
    super(s + "\n  " + d.getMessage(), x);
  }
}
