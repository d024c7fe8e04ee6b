/*
 * Wraps one Java string as a value whose printed form depends on the mode bits m. Equality and
 * hash follow the text alone.
 */
package calrira.expr;

/** A string. */
public class j extends bd {
  final String s;

  public j(String s) {
    this.s = s;
  }

  public String am() {
    return s;
  }

  public String t() {
    return "String";
  }

  /** Quoted in input forms and inside other values. */
  public String f(Environment e, int m) {
    // When bits 1 and 4 are both clear the text prints raw; otherwise it is quoted and escaped,
    // e.g. a"b prints as "a\"b". Characters above 126 are escaped only when bit 1 is set and bit 2
    // is clear.
    if ((m & 5) == 0) return s;
    StringBuilder b = new StringBuilder("\"");
    for (char c : s.toCharArray()) {
      if (c == '"' || c == '\\') b.append('\\').append(c);
      else if (c == '\n') b.append("\\n");
      else if (c == '\t') b.append("\\t");
      else if (c > 126 && (m & 3) == 1) b.append(String.format("\\u%04x", (int) c));
      else b.append(c);
    }
    return b.append('"').toString();
  }

  public boolean equals(Object o) {
    return o instanceof j && ((j) o).s.equals(s);
  }

  public int hashCode() {
    return s.hashCode();
  }
}
