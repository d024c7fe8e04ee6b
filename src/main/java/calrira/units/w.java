package calrira.units;

import calrira.b.o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The dimension manager: the base dimensions with their base units, and the named dimensions. */
public class w {
  /** Base dimension names and their base units, by index. */
  public final List<String> b = new ArrayList<>(), bu = new ArrayList<>();
  public final Map<String, ab> m = new LinkedHashMap<>();
  /** Whether units print with their dimension's name, and the text around it. */
  public boolean show;
  public String l = " (", r = ")";

  public ab a(String name) {
    return m.get(name);
  }

  /** Adds a base dimension; returns its base unit. */
  public Unit add(String dim, String unit) {
    int[] d = new int[b.size() + 1];
    d[b.size()] = 1;
    b.add(dim);
    bu.add(unit);
    m.put(dim, new ab(dim, unit, d));
    return new Unit(o.if_(1), d);
  }

  /** Names the dimension of a unit. */
  public void a(String name, Unit x) {
    m.put(name, new ab(name, null, x.d));
  }

  /** The name of the dimension of x, or null. */
  public String name(Unit x) {
    for (ab a : m.values()) if (u.same(a.d, x.d)) return a.n;
    return null;
  }

  /** A unit as text; input forms put a scale that is not a plain number in parentheses. */
  public String f(Unit x, boolean input) {
    StringBuilder s = new StringBuilder();
    for (int k = 0; k < x.d.length; k++)
      if (x.d[k] != 0) s.append(' ').append(bu.get(k)).append(x.d[k] == 1 ? "" : "^" + x.d[k]);
    String n = x.s.s(input);
    if (input && s.length() > 0 && (n.contains("/") || n.contains(" "))) n = "(" + n + ")";
    String dn = show && !input ? name(x) : null;
    return n + s + (dn == null ? "" : l + dn + r);
  }
}
