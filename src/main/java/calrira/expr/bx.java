package calrira.expr;

/** The undefined value, and the void value that prints as nothing. */
public class bx extends cj {
  public static final bx dR = new bx("undef"), v = new bx("");
  private final String s;

  private bx(String s) {
    this.s = s;
  }

  public String t() {
    return this == dR ? "Undefined" : "Void";
  }

  public String f(Environment e, int m) {
    return s;
  }
}
