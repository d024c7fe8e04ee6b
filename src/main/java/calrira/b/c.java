/*
 * Complex arithmetic on q real and imaginary parts, each step done through i.op. make collapses a
 * result with an exact zero imaginary part back to a real. Division multiplies by the conjugate
 * over |b|². A power with an exact integer exponent repeats multiplication, and any other power
 * goes through polar form in doubles.
 */
package calrira.b;

/** A complex number re + im i, with im not exactly zero. */
public class c extends i {
  final q re, im;

  c(q re, q im) {
    this.re = re;
    this.im = im;
  }

  static i make(q re, q im) {
    // Only an exact zero imaginary part collapses; a float 0.0 stays complex.
    return im.e() && im.bd().signum() == 0 ? re : new c(re, im);
  }

  public boolean equals(Object x) {
    // A real x is compared as x + 0i through of.
    return x instanceof i && re.equals(of((i) x).re) && im.equals(of((i) x).im);
  }

  public int hashCode() {
    return re.hashCode() + 31 * im.hashCode();
  }

  static c of(i a) {
    return a instanceof c ? (c) a : new c((q) a, o.if_(0));
  }

  private static q f(char w, i a, i b) throws y {
    return (q) i.op(w, a, b);
  }

  static q neg(q x) throws y {
    return f('*', o.if_(-1), x);
  }

  static i op(char w, c a, c b) throws y {
    switch (w) {
      case '+':
      case '-':
        return make(f(w, a.re, b.re), f(w, a.im, b.im));
      case '*':
        return make(f('-', f('*', a.re, b.re), f('*', a.im, b.im)), f('+', f('*', a.re, b.im), f('*', a.im, b.re)));
      case '/':
        q m = f('+', f('*', b.re, b.re), f('*', b.im, b.im));
        // Example: 1/(1+i) gives m = 2 and a factor of 1/2 - 1/2 i.
        return op('*', a, new c(f('/', b.re, m), f('/', neg(b.im), m)));
      case '^':
        // An integer exponent n multiplies |n| times, starting from 1, by a, or by 1/a when n < 0.
        if (b.im.e() && b.im.bd().signum() == 0 && b.re instanceof o) {
          int n = ((o) b.re).v.intValue();
          c x = n < 0 ? of(op('/', of(o.if_(1)), a)) : a;
          i p = o.if_(1);
          for (int k = Math.abs(n); k > 0; k--) p = i.op('*', p, x);
          return p;
        }
        // Other powers use a^b = exp(b·ln a), with ln a = ln|a| + i·arg a, computed in doubles.
        double l = Math.log(Math.hypot(a.re.goto_(), a.im.goto_())), th = Math.atan2(a.im.goto_(), a.re.goto_());
        double m2 = Math.exp(b.re.goto_() * l - b.im.goto_() * th), t2 = b.im.goto_() * l + b.re.goto_() * th;
        return make(new r(m2 * Math.cos(t2)), new r(m2 * Math.sin(t2)));
    }
    throw new y("Operation not defined for complex numbers");
  }

  public double goto_() throws calrira.errors.k {
    throw calrira.errors.k.long_;
  }

  public boolean e() {
    return re.e() && im.e();
  }

  public String s(boolean in) {
    boolean n = im.bd().signum() < 0;
    String m = im.s(in).substring(n ? 1 : 0);
    String s = (in && m.contains("/") ? "(" + m + ")" : m) + " " + (in ? "i" : k.I);
    if (re.e() && re.bd().signum() == 0) return n ? "-" + s : s;
    return re.s(in) + (n ? " - " : " + ") + s;
  }
}
