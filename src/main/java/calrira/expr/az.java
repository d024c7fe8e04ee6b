package calrira.expr;

/** An invalid argument. */
public class az extends ao {
  public az(String s, cj x) {
    super(s, x);
  }
}
