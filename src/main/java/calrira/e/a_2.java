package calrira.e;

import calrira.expr.Environment;
import calrira.units.Unit;
import calrira.units.v;

/** A unit source: exchange rates of currency codes against USD. */
public class a_2 implements v {
  public a_2(Unit usd, Environment e) {
  }

  public Unit if_(String name) {
    return null;
  }
}
