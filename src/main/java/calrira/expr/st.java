/*
 * Keeps distinct values in insertion order and enumerates them like a list.
 */
package calrira.expr;

import java.util.LinkedHashSet;
import java.util.Set;

/** A set. */
public class st extends cj implements by {
  public final Set<cj> s = new LinkedHashSet<>();

  public cm getEnumeration(Environment e) {
    return new it(s.iterator());
  }

  public String t() {
    return "Set";
  }

  public String f(Environment e, int m) {
    // Bit 1 prints the call form toSet[[...]]; otherwise the elements go in braces, quoted as
    // l.join does.
    return (m & 1) != 0 ? "toSet[[" + l.join(s, e, m) + "]]" : "{" + l.join(s, e, m) + "}";
  }

  public boolean equals(Object o) {
    return o instanceof st && ((st) o).s.equals(s);
  }

  public int hashCode() {
    return s.hashCode();
  }
}
