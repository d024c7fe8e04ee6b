package calrira.e;

import calrira.units.Unit;
import calrira.units.v;

/** A unit source: exchange rates of currency codes against GBP. */
public class b_2 implements v {
  public b_2(Unit gbp) {
  }

  public Unit if_(String name) {
    return null;
  }
}
