/*
 * Keeps a mutable list of values in a public ArrayList that callers read and edit in place, with a
 * range-checked, zero-based lookup and enumeration. Its static helpers turn any enumerable value
 * into a Java list and join values as comma-separated text for printing.
 */
package calrira.expr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list. */
public class l extends c3 implements y, by {
  public final List<cj> a;

  public l(int capacity) {
    a = new ArrayList<>(capacity);
  }

  public l(Collection<? extends cj> c) {
    a = new ArrayList<>(c);
  }

  public void a(cj v) {
    a.add(v);
  }

  public long a() {
    return a.size();
  }

  public cj a(int n) throws cl {
    // Negative indexes fail too; nothing counts from the end.
    if (n < 0 || n >= a.size()) throw new cl("Index " + n + " out of range for a list of " + a.size());
    return a.get(n);
  }

  public cm getEnumeration(Environment e) {
    return new it(a.iterator());
  }

  /** The elements of any enumerating value. */
  public static List<cj> of(cj x, Environment e) throws ao {
    // A list returns its own backing list, not a copy, so changes to the result change the list.
    if (x instanceof l) return ((l) x).a;
    if (!(x instanceof by)) throw new az("Expected a list, set or dict: " + e.format(x), x);
    List<cj> r = new ArrayList<>();
    cm n = ((by) x).getEnumeration(e);
    try {
      // Reads until getNext returns null; dispose in finally runs even when getNext throws.
      for (cj v; n != null && (v = n.getNext(e)) != null; ) r.add(v);
    } finally {
      if (n != null) n.dispose();
    }
    return r;
  }

  /** Values as text, separated by ", ". */
  static String join(Iterable<? extends cj> v, Environment e, int m) {
    StringBuilder b = new StringBuilder();
    // Adds bit 4 so nested strings print quoted, e.g. strings a and b join as "a", "b".
    for (cj x : v) b.append(b.length() > 0 ? ", " : "").append(x.f(e, m | 4));
    return b.toString();
  }

  /** Its elements, as the children the expression walks visit. */
  public cj[] c() {
    return a.toArray(new cj[0]);
  }

  public String t() {
    return "Array";
  }

  public String f(Environment e, int m) {
    return "[" + join(a, e, m) + "]";
  }

  public boolean equals(Object o) {
    return o instanceof l && ((l) o).a.equals(a);
  }

  public int hashCode() {
    return a.hashCode();
  }
}
