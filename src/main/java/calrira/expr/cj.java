package calrira.expr;

/** Every value and expression. */
public abstract class cj {
  /** Values evaluate to themselves. */
  public cj evaluate(Environment e) throws ao {
    return this;
  }

  /** The type name. */
  public String t() {
    return getClass().getSimpleName();
  }

  /** The children of an expression node. */
  public cj[] c() {
    return new cj[0];
  }

  /** Whether this is a value rather than an expression. */
  public boolean v() {
    return true;
  }

  /** The text: mode bit 1 input form, 2 non-ASCII kept in input form, 4 nested in another value. */
  public String f(Environment e, int m) {
    return t();
  }

  /** Its type name, where no environment is at hand to format it. */
  public String toString() {
    return t();
  }
}
