package calrira.b;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** Number formatting and the output settings. */
public class k {
  /** Working digits of floats. */
  public static int P = 20;

  /** Engineering exponents, approximations marked, rationals shown as floats too. */
  public static boolean E, A, F;

  /** The symbol complex numbers print with. */
  public static String I = "i";

  /** A float as it prints: plain when it fits, else with an exponent. */
  static String fl(BigDecimal v) {
    v = v.round(new MathContext(P)).stripTrailingZeros();
    int e = v.precision() - v.scale() - 1;
    if (e > -7 && e < P) return v.scale() > 0 ? v.toPlainString() : v.setScale(1).toPlainString();
    return exp(v, E ? Math.floorDiv(e, 3) * 3 : e);
  }

  private static String exp(BigDecimal v, int e) {
    return v.movePointLeft(e).toPlainString() + "e" + e;
  }

  /**
   * value/divisor as text. style 0 significant digits, 3 fixed decimals, 1 scientific,
   * 2 engineering; expMode -1 plain notation when it fits, 0 always an exponent.
   */
  public static String a(i value, i divisor, int digits, int expMode, int style, int rounding) throws y {
    if (!(value instanceof q && divisor instanceof q)) throw new y("Cannot format a complex number");
    q v = (q) value, w = (q) divisor;
    if (w.bd().signum() == 0) throw new y("Division by zero");
    MathContext m = new MathContext(Math.max(P, digits + 5));
    BigDecimal x = v.bd().divide(w.bd(), m);
    if (v.e() && w.e()) x = new BigDecimal(v.n().multiply(w.d())).divide(new BigDecimal(v.d().multiply(w.n())), m);
    RoundingMode rm = RoundingMode.valueOf(rounding);
    if (style == 3) return x.setScale(digits, rm).toPlainString();
    if (digits < 1) throw new y("At least one digit is needed");
    x = x.round(new MathContext(digits, rm));
    int e = x.signum() == 0 ? 0 : x.precision() - x.scale() - 1;
    x = x.setScale(digits - 1 - e);
    if (expMode < 0 && style == 0 && e > -7 && e < digits) return x.toPlainString();
    return exp(x, style == 2 ? Math.floorDiv(e, 3) * 3 : e);
  }
}
