/*
 * Integer held in a BigInteger. It acts as an exact real with denominator 1, so i.op's rational
 * arithmetic handles it like t. Factories build it from an int, a long, a BigInteger or digits in
 * a radix.
 */
package calrira.b;

import java.math.BigDecimal;
import java.math.BigInteger;

/** An integer. */
public class o extends z {
  final BigInteger v;

  o(BigInteger v) {
    this.v = v;
  }

  public static o if_(int n) {
    return new o(BigInteger.valueOf(n));
  }

  public static o a(long n) {
    return new o(BigInteger.valueOf(n));
  }

  public static o a(BigInteger n) {
    return new o(n);
  }

  public static o a(String s, int radix) {
    return new o(new BigInteger(s, radix));
  }

  /** Its int value; throws h when it does not fit. */
  public int o() throws calrira.errors.h {
    // A bitLength above 31 lies outside int range; the shared h instance is thrown.
    if (v.bitLength() > 31) throw calrira.errors.h.goto_;
    return v.intValue();
  }

  public BigInteger r() {
    return v;
  }

  BigInteger n() {
    return v;
  }

  BigInteger d() {
    return BigInteger.ONE;
  }

  public double goto_() {
    return v.doubleValue();
  }

  public BigDecimal bd() {
    return new BigDecimal(v);
  }

  public boolean e() {
    return true;
  }

  public String s(boolean in) {
    return v.toString();
  }
}
