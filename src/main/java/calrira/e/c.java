package calrira.e;

import calrira.expr.Environment;
import calrira.units.Unit;
import calrira.units.u;

/** A unit source: metal prices per troy ounce in the default currency, from the URL in calrira.metals.url. */
public class c extends s {
  public c(String code, Unit currency, Unit troyounce, Environment e) throws calrira.b.y {
    super("calrira.metals.url", u.else_(currency, troyounce), e);
  }
}
