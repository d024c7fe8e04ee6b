/*
 * Arithmetic across the number kinds. op sends any pair that involves a complex to c.op and powers
 * to pow. Pairs with non-null n() use BigInteger numerator and denominator arithmetic through
 * t.of, so results stay exact. All other pairs use BigDecimal at the working precision and give an
 * r. cmp orders reals in the same way, and equals relies on it.
 */
package calrira.b;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/** A number: an exact integer (o) or rational (t), a float (r), or a complex number (c). */
public abstract class i {
  /** Its double value; throws k when it is not real. */
  public abstract double goto_() throws calrira.errors.k;

  /** True when the number is exact. */
  public abstract boolean e();

  /** Its text; an input form (in) reads back, without the output settings' marks. */
  public abstract String s(boolean in);

  public String toString() {
    return s(false);
  }

  /** Numerator and denominator of an exact real, else null. */
  BigInteger n() { return null; }

  BigInteger d() { return null; }

  /**
   * k.P is read on each call, so changing it affects later operations.
   */
  static MathContext mc() { return new MathContext(k.P); }

  /** Applies + - * / % or ^ to two numbers. */
  public static i op(char o, i a, i b) throws y {
    if (a instanceof c || b instanceof c) return c.op(o, c.of(a), c.of(b));
    if (o == '^') return pow((q) a, (q) b);
    BigInteger an = a.n(), ad = a.d(), bn = b.n(), bd = b.d();
    if (an != null && bn != null) {
      if (o == '+') return t.of(an.multiply(bd).add(bn.multiply(ad)), ad.multiply(bd));
      if (o == '-') return t.of(an.multiply(bd).subtract(bn.multiply(ad)), ad.multiply(bd));
      if (o == '*') return t.of(an.multiply(bn), ad.multiply(bd));
      if (bn.signum() == 0) throw new y("Division by zero");
      if (o == '/') return t.of(an.multiply(bd), ad.multiply(bn));
      // % is a - b·floor(a/b). The division truncates toward zero, so an inexact negative quotient
      // is lowered by one. Example: -7 % 2 gives f = -3, lowered to -4, and -7 - 2·(-4) = 1.
      BigInteger x = an.multiply(bd), w = ad.multiply(bn), f = x.divide(w);
      if (x.signum() * w.signum() < 0 && !f.multiply(w).equals(x)) f = f.subtract(BigInteger.ONE);
      return op('-', a, op('*', b, new o(f)));
    }
    BigDecimal x = ((q) a).bd(), w = ((q) b).bd();
    if (o == '+') return new r(x.add(w, mc()));
    if (o == '-') return new r(x.subtract(w, mc()));
    if (o == '*') return new r(x.multiply(w, mc()));
    if (w.signum() == 0) throw new y("Division by zero");
    if (o == '/') return new r(x.divide(w, mc()));
    // The float remainder also floors the quotient, so a non-zero result takes the divisor's sign.
    return new r(x.subtract(w.multiply(x.divide(w, 0, RoundingMode.FLOOR)), mc()));
  }

  static i pow(q a, q b) throws y {
    if (b instanceof o) {
      BigInteger p = ((o) b).v;
      if (p.bitLength() > 31) throw new y("Exponent too large: " + p);
      int e = p.intValue();
      if (a.n() != null) {
        BigInteger an = a.n(), ad = a.d();
        if (e < 0) {
          if (an.signum() == 0) throw new y("Division by zero");
          // A negative exponent inverts the fraction: (n/d)^-e = d^e/n^e.
          return t.of(ad.pow(-e), an.pow(-e));
        }
        return t.of(an.pow(e), ad.pow(e));
      }
      if (a.bd().signum() == 0 && e < 0) throw new y("Division by zero");
      return new r(a.bd().pow(e, mc()));
    }
    // For a negative base, (-a)^b = |a|^b · e^{iπb}, and an exponent of exactly 1/2 stays exact.
    // Example: (-4)^(1/2) gives m = 2, so the result is 2i.
    if (a.bd().signum() < 0) {
      q m = (q) pow((q) op('*', o.if_(-1), a), b);
      if (b.n() != null && b.d().equals(BigInteger.TWO) && b.n().equals(BigInteger.ONE)) return new c(o.if_(0), m);
      double th = Math.PI * b.goto_();
      return c.make(new r(m.goto_() * Math.cos(th)), new r(m.goto_() * Math.sin(th)));
    }
    // When numerator and denominator both have exact k-th roots, the result stays exact. Example:
    // (8/27)^(2/3) gives roots 2 and 3, then (2/3)^2 = 4/9.
    if (a.n() != null && b.n() != null && b.d().bitLength() < 31) {
      int k = b.d().intValue();
      BigInteger rn = root(a.n(), k), rd = root(a.d(), k);
      if (rn != null && rd != null) return pow(t.of(rn, rd), new o(b.n()));
    }
    return new r(Math.pow(a.goto_(), b.goto_()));
  }

  private static BigInteger root(BigInteger x, int k) {
    // The root is estimated with doubles, then checked by raising it back; null when it is not
    // exact.
    BigInteger r = BigInteger.valueOf(Math.round(Math.pow(x.doubleValue(), 1.0 / k)));
    return r.pow(k).equals(x) ? r : null;
  }

  /** Compares two real numbers. */
  public static int cmp(i a, i b) throws y {
    if (a instanceof c || b instanceof c) throw new y("Complex numbers cannot be ordered");
    // Exact reals compare by cross-multiplying, with no rounding.
    if (a.n() != null && b.n() != null) return a.n().multiply(b.d()).compareTo(b.n().multiply(a.d()));
    return ((q) a).bd().compareTo(((q) b).bd());
  }

  public boolean equals(Object x) {
    try {
      // A complex argument defers to c.equals, and a cmp error counts as unequal.
      return x instanceof c ? x.equals(this) : x instanceof i && cmp(this, (i) x) == 0;
    } catch (y e) {
      return false;
    }
  }

  public int hashCode() {
    // Hashing the double gives equal reals, such as 1 and 1.0, the same hash.
    return Double.hashCode(((q) this).goto_());
  }
}
