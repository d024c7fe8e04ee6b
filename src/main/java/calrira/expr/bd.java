package calrira.expr;

/** A string value. */
public abstract class bd extends cj {
  public abstract String am();
}
