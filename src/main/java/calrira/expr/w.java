package calrira.expr;

/** A symbol's definition. */
public class w {
  cj v;

  w(cj v) {
    this.v = v;
  }

  public cj if_() {
    return v;
  }
}
