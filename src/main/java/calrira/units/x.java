package calrira.units;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The unit manager: the units defined, then the sources asked in turn. */
public class x {
  public final Map<String, Unit> m = new LinkedHashMap<>();
  private final List<v> src = new ArrayList<>();

  public Unit if_(String name) {
    Unit r = m.get(name);
    for (int k = 0; r == null && k < src.size(); k++) r = src.get(k).if_(name);
    return r;
  }

  public void a(v source) {
    src.add(source);
  }

  public void a(String name, Unit unit) {
    m.put(name, unit);
  }
}
