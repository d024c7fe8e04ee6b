package calrira.date;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The date parser manager: the format sources, user-defined ones read first. */
public class p {
  private final List<v> s = new ArrayList<>();
  private v t;

  /** Registers a format source. */
  public void a(v x) {
    s.add(x);
  }

  /** Makes x the target of the format definitions parsed from then on. */
  public void a(v x, boolean user) {
    t = x;
    if (user) {
      s.remove(x);
      s.add(0, x);
    }
  }

  /** Adds a format to the current target. */
  public void def(String pattern) {
    new SimpleDateFormat(pattern);
    t.f.add(0, pattern);
  }

  /** The date the text gives in the first format that reads all of it, or null. */
  public m parse(String text) {
    text = text.trim();
    for (v x : s)
      for (String f : x.f) {
        SimpleDateFormat d = new SimpleDateFormat(f);
        d.setLenient(false);
        ParsePosition pp = new ParsePosition(0);
        Date r = d.parse(text, pp);
        if (r != null && pp.getIndex() == text.length()) {
          Calendar c = Calendar.getInstance();
          c.setTime(r);
          return new m(c);
        }
      }
    return null;
  }
}
