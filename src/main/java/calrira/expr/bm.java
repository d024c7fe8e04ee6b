package calrira.expr;

/** An evaluation that was stopped on purpose. */
public class bm extends ao {
  public bm(String s, cj x) {
    super(s, x);
  }
}
