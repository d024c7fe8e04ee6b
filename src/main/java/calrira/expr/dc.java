/*
 * Dict value over an insertion-ordered map. Enumeration gives each entry as a two-element l of key
 * and value. Text is {k => v} pairs, or in input form a toDict call with a list of pairs.
 */
package calrira.expr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A dict; it enumerates as [key, value] pairs. */
public class dc extends cj implements by {
  public final Map<cj, cj> m = new LinkedHashMap<>();

  public cm getEnumeration(Environment e) {
    // The pairs are built up front, so the enumeration does not see later changes to the map.
    List<cj> p = new ArrayList<>();
    for (Map.Entry<cj, cj> x : m.entrySet()) p.add(new l(List.of(x.getKey(), x.getValue())));
    return new it(p.iterator());
  }

  public String t() {
    return "Dict";
  }

  public String f(Environment e, int md) {
    StringBuilder b = new StringBuilder();
    for (Map.Entry<cj, cj> x : m.entrySet())
      b.append(b.length() > 0 ? ", " : "").append((md & 1) != 0 ? "[" : "").append(x.getKey().f(e, md | 4))
        .append((md & 1) != 0 ? ", " : " => ").append(x.getValue().f(e, md | 4)).append((md & 1) != 0 ? "]" : "");
    // Example: one pair a, b in input form prints as toDict[[[a, b]]].
    return (md & 1) != 0 ? "toDict[[" + b + "]]" : "{" + b + "}";
  }

  public boolean equals(Object o) {
    return o instanceof dc && ((dc) o).m.equals(m);
  }

  public int hashCode() {
    return m.hashCode();
  }
}
