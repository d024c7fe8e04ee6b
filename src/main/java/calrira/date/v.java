package calrira.date;

import java.util.ArrayList;
import java.util.List;

/** A source of date formats (java.text.SimpleDateFormat patterns). */
public class v {
  public final String n;
  public final List<String> f = new ArrayList<>();

  public v(String name) {
    n = name;
  }
}
