package calrira.b;

import java.math.BigDecimal;
import java.math.BigInteger;

/** An exact rational number that is not an integer. */
public class t extends q {
  final BigInteger n, d;

  private t(BigInteger n, BigInteger d) {
    this.n = n;
    this.d = d;
  }

  /** n/d in lowest terms: an o when the denominator is 1. */
  public static q of(BigInteger n, BigInteger d) {
    if (d.signum() < 0) {
      n = n.negate();
      d = d.negate();
    }
    BigInteger g = n.gcd(d);
    if (g.signum() != 0 && !g.equals(BigInteger.ONE)) {
      n = n.divide(g);
      d = d.divide(g);
    }
    return d.equals(BigInteger.ONE) ? new o(n) : new t(n, d);
  }

  BigInteger n() {
    return n;
  }

  BigInteger d() {
    return d;
  }

  public double goto_() {
    return bd().doubleValue();
  }

  public BigDecimal bd() {
    return new BigDecimal(n).divide(new BigDecimal(d), mc());
  }

  public boolean e() {
    return true;
  }

  public String s(boolean in) {
    return n + "/" + d + (k.F && !in ? " (approx. " + k.fl(bd()) + ")" : "");
  }
}
