/*
 * Frame of name-to-w holders; reassigning a name updates its existing holder in place.
 */
package calrira.expr;

import java.util.HashMap;
import java.util.Map;

/** A frame of variables. */
public class a2 {
  final Map<String, w> m = new HashMap<>();

  public void a(String name, cj v, Environment e) throws da, cy {
    w d = m.get(name);
    if (d == null) m.put(name, new w(v));
    else d.v = v;
  }
}
