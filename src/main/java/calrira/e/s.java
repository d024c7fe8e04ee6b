/*
 * Lazily loaded unit table. The first lookup made while the property is set reads the URL, asking
 * the environment's security helper first when there is an environment. Each name is then mapped
 * to its value times the base unit.
 */
package calrira.e;

import calrira.expr.Environment;
import calrira.units.Unit;
import calrira.units.u;
import calrira.units.v;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** A unit source reading "name value" lines (# starts a comment) once, from the URL the system property names: name = value * base. */
class s implements v {
  private final String p;
  private final Unit b;
  private final Environment e;
  private Map<String, Unit> m;

  s(String property, Unit base, Environment e) {
    p = property;
    b = base;
    this.e = e;
  }

  public synchronized Unit if_(String name) {
    String url = System.getProperty(p);
    // The map is created before reading, so a failed read keeps what was parsed and is never
    // retried.
    if (m == null && url != null) {
      m = new HashMap<>();
      try {
        if (e != null) e.check("Reading " + url);
        try (InputStream in = new URL(url).openStream()) {
          for (String l : new String(in.readAllBytes(), "UTF-8").split("\n")) {
            String[] w = l.trim().split("\\s+");
            // Only lines with exactly two whitespace-separated fields are kept: "X 0.9" maps X to
            // 0.9 times the base.
            if (w.length == 2 && !l.startsWith("#")) m.put(w[0], u.a(new calrira.b.r(new BigDecimal(w[1])), b));
          }
        }
      } catch (Exception x) {
        System.err.println("Can't read " + url + ": " + x);
      }
    }
    return m == null ? null : m.get(name);
  }
}
