package calrira.b;

import java.math.BigDecimal;

/** A float, computed to the working precision. */
public class r extends q {
  final BigDecimal v;

  public r(double d) {
    this(BigDecimal.valueOf(d));
  }

  public r(BigDecimal v) {
    this.v = v;
  }

  public double goto_() {
    return v.doubleValue();
  }

  public BigDecimal bd() {
    return v;
  }

  public boolean e() {
    return false;
  }

  public String s(boolean in) {
    return k.fl(v) + (k.A && !in ? " (approx.)" : "");
  }
}
