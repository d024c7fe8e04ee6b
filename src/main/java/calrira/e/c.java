package calrira.e;

import calrira.expr.Environment;
import calrira.units.Unit;
import calrira.units.v;

/** A unit source: metal prices per troy ounce in the default currency. */
public class c implements v {
  public c(String code, Unit currency, Unit troyounce, Environment e) {
  }

  public Unit if_(String name) {
    return null;
  }
}
