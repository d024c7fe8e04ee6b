package calrira.b;

import java.math.BigDecimal;

/** A real number. */
public abstract class q extends i {
  public abstract double goto_();

  /** Its value as a BigDecimal, to the working precision where it is not exact. */
  public abstract BigDecimal bd();
}
