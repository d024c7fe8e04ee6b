package calrira.e;

import calrira.expr.Environment;
import calrira.units.Unit;

/** A unit source: exchange rates of currency codes against USD, from the URL in calrira.usd.url. */
public class a_2 extends s {
  public a_2(Unit usd, Environment e) {
    super("calrira.usd.url", usd, e);
  }
}
