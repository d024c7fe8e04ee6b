/*
 * Date value whose equality and hash use only the instant in milliseconds.
 */
package calrira.expr;

/** A date. */
public class a9 extends cj {
  public final calrira.date.m d;

  public a9(calrira.date.m d) {
    this.d = d;
  }

  public String t() {
    return "Date";
  }

  public String f(Environment e, int m) {
    // The input form (bit 1) wraps the date in # marks.
    return (m & 1) != 0 ? "#" + d + "#" : d.toString();
  }

  public boolean equals(Object o) {
    return o instanceof a9 && ((a9) o).d.c.getTimeInMillis() == d.c.getTimeInMillis();
  }

  public int hashCode() {
    return Long.hashCode(d.c.getTimeInMillis());
  }
}
