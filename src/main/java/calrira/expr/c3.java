package calrira.expr;

/** A value that elements can be appended to. */
public abstract class c3 extends cj {
  public abstract void a(cj v);
}
