/*
 * Combines units by pairing an operation on their scales with arithmetic on their exponent arrays,
 * then tests and narrows the results. The arithmetic methods build a new Unit whose exponents come
 * from dims, which pads the shorter array with zeros, because w.add gives each new base dimension
 * a longer array than units made before it. Conformance and dimensionlessness both reduce to same.
 * The conversions first require a dimensionless unit and a scale of the expected type, then narrow
 * further: byte and short go through int, and long goes through BigInteger with a bit-length
 * check.
 */
package calrira.units;

import calrira.b.i;
import calrira.b.o;
import calrira.b.q;
import calrira.b.y;
import calrira.b.z;
import calrira.errors.h;
import calrira.errors.k;

import java.math.BigDecimal;
import java.math.BigInteger;

/** Unit arithmetic and conversions. */
public class u {
  /** A number times a unit. */
  public static Unit a(i n, Unit x) throws y {
    // The new Unit reuses x's exponent array itself rather than a copy.
    return new Unit(i.op('*', n, x.s), x.d);
  }

  public static Unit mul(Unit a, Unit b) throws y {
    // Sign 1 adds exponents: m times m, [1] and [1], gives [2].
    return new Unit(i.op('*', a.s, b.s), dims(a.d, b.d, 1));
  }

  /** The quotient a/b. */
  public static Unit else_(Unit a, Unit b) throws y {
    // Sign -1 subtracts: m over s, [1, 0] and [0, 1], gives [1, -1].
    return new Unit(i.op('/', a.s, b.s), dims(a.d, b.d, -1));
  }

  /** Adds or subtracts (op + or -) conformal units, or takes a mod. */
  public static Unit add(char op, Unit a, Unit b) throws y {
    // The result takes a's exponent array; b's dimensions are not consulted here.
    return new Unit(i.op(op, a.s, b.s), a.d);
  }

  public static Unit pow(Unit a, Unit p) throws y {
    // The exponent's scale multiplies every dimension, so the exponent itself must carry none.
    if (!f(p)) throw new y("Exponent must be dimensionless");
    int[] d = new int[a.d.length];
    for (int k = 0; k < d.length; k++) {
      // For m^2 raised to 1/2, the product is 2 times 1/2, which gives 1; for m raised to 1/2 it
      // is 1/2, which the check rejects.
      i e = i.op('*', o.if_(a.d[k]), p.s);
      if (!(e instanceof o)) throw new y("Exponent gives a fractional dimension");
      d[k] = ((o) e).r().intValue();
    }
    return new Unit(i.op('^', a.s, p.s), d);
  }

  static int[] dims(int[] a, int[] b, int sign) {
    int[] d = new int[Math.max(a.length, b.length)];
    // Example: a = [1], b = [0, 1] and sign -1 give length 2 and [1, -1].
    for (int k = 0; k < d.length; k++) d[k] = (k < a.length ? a[k] : 0) + sign * (k < b.length ? b[k] : 0);
    return d;
  }

  static boolean same(int[] a, int[] b) {
    // Trailing zeros don't matter, so [1] and [1, 0] count as the same.
    for (int v : dims(a, b, -1)) if (v != 0) return false;
    return true;
  }

  /** Dimensionless. */
  public static boolean f(Unit x) {
    return same(x.d, new int[0]);
  }

  /** Conformal: the same dimensions. */
  public static boolean c(Unit a, Unit b) {
    return same(a.d, b.d);
  }

  public static long do__2(Unit x) throws h {
    BigInteger b = for__2(x);
    // 2^63 has bit length 64 and is rejected, while -2^63 has 63 and fits.
    if (b.bitLength() > 63) throw h.goto_;
    return b.longValue();
  }

  public static int v(Unit x) throws h {
    return else__2(x).o();
  }

  public static short r(Unit x) throws h {
    int n = v(x);
    // The round trip catches overflow: 40000 casts to -25536, which differs.
    if (n != (short) n) throw h.goto_;
    return (short) n;
  }

  public static byte n(Unit x) throws h {
    int n = v(x);
    // 200 casts to -56, so it throws.
    if (n != (byte) n) throw h.goto_;
    return (byte) n;
  }

  public static BigInteger for__2(Unit x) throws h {
    return else__2(x).r();
  }

  public static o else__2(Unit x) throws h {
    if (!f(x) || !(x.s instanceof o)) throw h.goto_;
    return (o) x.s;
  }

  public static z x(Unit x) throws h {
    return else__2(x);
  }

  public static BigDecimal k(Unit x) throws k {
    return B(x).bd();
  }

  public static q B(Unit x) throws k {
    if (!f(x)) throw k.long_;
    return (q) t(x);
  }

  /** The scale, when real. */
  public static i t(Unit x) throws k {
    if (!(x.s instanceof q)) throw k.long_;
    return x.s;
  }

  /** The unit, when its scale is real. */
  public static Unit s(Unit x) throws k, calrira.b.b_2 {
    // t runs only for its check; x comes back unchanged.
    t(x);
    return x;
  }
}
