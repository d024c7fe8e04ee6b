package calrira.function;

import java.util.ArrayList;
import java.util.List;

/** The function manager: its sources, the newest asked first. */
public class bz {
  public final List<bt> s = new ArrayList<>();

  public void a(bt source, boolean b) {
    s.add(0, source);
  }

  /** The functions of that name that take c arguments, in the order to try them. */
  public List<bc> a(String name, int c) {
    List<bc> r = new ArrayList<>();
    for (bt t : s)
      for (bc f : t.m.getOrDefault(name, List.of()))
        if (f.takes(c)) r.add(f);
    return r;
  }
}
