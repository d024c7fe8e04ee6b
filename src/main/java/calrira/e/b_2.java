package calrira.e;

import calrira.units.Unit;

/** A unit source: exchange rates of currency codes against GBP, from the URL in calrira.gbp.url. */
public class b_2 extends s {
  public b_2(Unit gbp) {
    super("calrira.gbp.url", gbp, null);
  }
}
