/*
 * Boolean value with only two instances; do__2 returns the shared one, so equal values are the
 * same object.
 */
package calrira.expr;

/** true or false. */
public class b3 extends cj {
  public static final b3 T = new b3(true), F = new b3(false);
  public final boolean b;

  private b3(boolean b) {
    this.b = b;
  }

  public static b3 do__2(boolean b) {
    return b ? T : F;
  }

  public String t() {
    return "Boolean";
  }

  public String f(Environment e, int m) {
    return "" + b;
  }
}
