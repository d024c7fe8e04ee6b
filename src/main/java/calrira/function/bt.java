package calrira.function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A source of functions, by name. */
public class bt {
  public final String name;
  public final Map<String, List<bc>> m = new LinkedHashMap<>();

  public bt(String name) {
    this.name = name;
  }

  /** Registers a function; a user function replaces one of the same name and arity. */
  public void a(String name, bc f) {
    List<bc> l = m.computeIfAbsent(name, k -> new ArrayList<>());
    if (f instanceof bu) l.removeIf(g -> g instanceof bu && g.n == f.n);
    l.add(f);
  }
}
