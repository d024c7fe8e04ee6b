/*
 * Formats numbers, units and tables for the built-ins. tab turns a list of rows into padded text
 * lines: it splits each cell into lines, measures every column in code points, lays out each row
 * line by line with the alignments, and then adds box rules or brackets according to the style; t
 * joins those lines. rule and br draw the border and bracket pieces, while pad and len do the
 * measuring. units lists unit names from the unit manager, optionally filtered by a unit or a
 * dimension.
 */
package calrira.function;

import calrira.expr.Environment;
import calrira.expr.aa;
import calrira.expr.ao;
import calrira.expr.az;
import calrira.expr.bd;
import calrira.expr.cj;
import calrira.expr.j;
import calrira.expr.l;
import calrira.units.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.StringJoiner;
import java.util.TreeMap;

/** Helpers of the number, unit and table built-ins (ahnum). */
class hn {
  /**
   * Converts x to a number object; a calrira.errors.h failure becomes an az that reports x's type
   * and points at x.
   */
  static calrira.b.o o(cj x) throws az {
    try {
      return ah.toNumberObject(x);
    } catch (calrira.errors.h n) {
      throw new az("Expected an integer, not " + x.t(), x);
    }
  }

  static l strs(Collection<String> s) {
    l r = new l(0);
    for (String x : s) r.a(new j(x));
    return r;
  }

  static Unit u(int[] d) {
    return new Unit(calrira.b.o.if_(1), d);
  }

  /** Exponents of x's unit for every base dimension. */
  static int[] dims(Environment e, cj x) throws az {
    int[] d = ah.toUnit(x).getDimensionList();
    // Copies the exponents, zero-filling up to the size of the dimension manager's b list; an
    // exponent list that is already longer keeps its own length.
    return Arrays.copyOf(d, Math.max(d.length, e.getDimensionManager().b.size()));
  }

  /** Unit names, or [name, value] pairs, of the units conformal to x (a unit or dimension name; null: all). */
  static l units(Environment e, cj x, boolean v) throws az {
    // A string names a dimension and is looked up by name; an unknown name fails. Otherwise a null
    // x means no filter, and any other value is converted to the unit to match.
    calrira.units.ab b = x instanceof bd ? e.getDimensionManager().a(hp.s(x)) : null;
    if (x instanceof bd && b == null) throw new az("Unknown dimension " + hp.s(x), x);
    Unit t = x == null ? null : b != null ? u(b.d) : ah.toUnit(x);
    l r = new l(0);
    // Copies the unit map into a TreeMap so the names come out sorted, and keeps each unit that
    // u.c accepts against the target.
    new TreeMap<>(e.getUnitManager().m).forEach((n, w) -> {
      if (t == null || calrira.units.u.c(t, w)) r.a(v ? new l(List.of(new j(n), new aa(w))) : new j(n));
    });
    return r;
  }

  static int len(String s) {
    // Counts code points, so a character outside the Basic Multilingual Plane takes one column,
    // not two.
    return s.codePointCount(0, s.length());
  }

  /** s padded to width w, aligned by h: r right, c center, else left. */
  static String pad(String s, int w, char h) {
    // Puts k of the n spare columns on the left and the rest on the right: pad("ab", 5, 'c') has n
    // 3 and k 1, giving " ab  ". Callers pass a w of at least len(s).
    int n = w - len(s), k = h == 'r' ? n : h == 'c' ? n / 2 : 0;
    return " ".repeat(k) + s + " ".repeat(n - k);
  }

  static j t(Environment e, cj[] a, int y) throws ao {
    return new j(String.join("\n", tab(e, a, y)));
  }

  /**
   * Lines of the table a[0] with alignments a[1], a[2] (and for style 0 row gap a[3], separator
   * a[4]); style y: 0 plain, 1 boxed, 2 heavy, 3-5 matrix, 6-7 parens, 8 brackets, 9 input.
   */
  static List<String> tab(Environment e, cj[] a, int y) throws ao {
    // Appending a space makes an empty alignment string read as a space, which means left and top.
    char h = a.length > 1 ? (hp.s(a[1]) + " ").charAt(0) : ' ', v = a.length > 1 ? (hp.s(a[2]) + " ").charAt(0) : ' ';
    String sep = a.length > 4 ? hp.s(a[4]) : y == 1 ? " │ " : y == 2 ? " ┃ " : " ", box = y == 1 ? "┌┬┐├┼┤└┴┘─│" : "┏┳┓┣╋┫┗┻┛━┃";
    int gap = a.length > 3 ? hp.n(a[3]) : y == 3 ? 1 : 0;
    List<List<String[]>> c = new ArrayList<>();
    List<Integer> w = new ArrayList<>();
    for (cj r : l.of(a[0], e)) {
      List<String[]> row = new ArrayList<>();
      List<cj> x = l.of(r, e);
      for (cj z : x) {
        // Style 9 writes each cell as input text, with a comma after every cell but the last.
        // split with -1 keeps trailing empty lines, so a cell's line count is exact.
        String[] s = (y == 9 ? z.f(e, 5) + (row.size() < x.size() - 1 ? "," : "") : e.format(z)).split("\n", -1);
        // w grows to the width of the widest row, and shorter rows are filled with blank cells
        // further down.
        if (w.size() <= row.size()) w.add(0);
        for (String t : s) w.set(row.size(), Math.max(w.get(row.size()), len(t)));
        row.add(s);
      }
      c.add(row);
    }
    List<String> o = new ArrayList<>();
    for (List<String[]> row : c) {
      int n = 0;
      for (String[] s : row) n = Math.max(n, s.length);
      List<String> b = new ArrayList<>();
      for (int i = 0; i < n; i++) {
        StringJoiner q = new StringJoiner(sep);
        for (int k = 0; k < w.size(); k++) {
          String[] s = k < row.size() ? row.get(k) : new String[0];
          int t = i - (v == 'b' ? n - s.length : v == 'c' ? (n - s.length) / 2 : 0);
          q.add(pad(t >= 0 && t < s.length ? s[t] : "", w.get(k), h));
        }
        b.add(q.toString());
      }
      // Styles 6 to 8 bracket each row separately; style 6 also adds a space inside the brackets.
      if (y > 5 && y < 9) b = br(b, y == 8 ? "[⎡⎢⎣]⎤⎥⎦" : "(⎛⎜⎝)⎞⎟⎠", y == 6 ? " " : "");
      // Boxed styles draw the top rule (box offset 0) before the first row and a middle rule
      // (offset 3) before each later row; other styles put gap blank lines between rows.
      if (y == 1 || y == 2) o.add(rule(w, box, o.isEmpty() ? 0 : 3));
      else if (!o.isEmpty()) for (int i = 0; i < gap; i++) o.add("");
      for (String s : b)
        o.add(y == 1 || y == 2 ? box.charAt(10) + " " + s + " " + box.charAt(10) : y == 9 ? (o.isEmpty() ? "[[" : " [") + s.stripTrailing() + "]" : s);
    }
    if (y == 1 || y == 2) o.add(rule(w, box, 6));
    // Styles 3 to 5 bracket the whole table rather than each row.
    if (y > 2 && y < 6) o = br(o, "[⎡⎢⎣]⎤⎥⎦", y == 5 ? "" : " ");
    // Style 9 ends every line but the last with a comma and the last with ], so a 2 by 2 table
    // gives "[[1, 2]," and " [3, 4]]".
    for (int i = 0; i < o.size(); i++) o.set(i, o.get(i).stripTrailing() + (y != 9 ? "" : i < o.size() - 1 ? "," : "]"));
    return o;
  }

  static String rule(List<Integer> w, String box, int k) {
    // Each column gets its width plus 2 of the horizontal piece, matching the space on each side
    // of a boxed cell; widths 3 and 1 at offset 0 give "┌─────┬───┐".
    StringJoiner q = new StringJoiner(box.substring(k + 1, k + 2), box.substring(k, k + 1), box.substring(k + 2, k + 3));
    for (int n : w) q.add(box.substring(9, 10).repeat(n + 2));
    return q.toString();
  }

  /** The lines b in a bracket; c holds its single, top, middle and bottom parts, left then right. */
  static List<String> br(List<String> b, String c, String p) {
    int n = b.size(), m = 0;
    for (String s : b) m = Math.max(m, len(s));
    List<String> r = new ArrayList<>();
    for (int i = 0; i < n; i++) {
      // Uses the single piece for a one-line block, else the top, middle or bottom piece; the
      // matching right piece sits four places further on in c.
      int k = n == 1 ? 0 : i == 0 ? 1 : i == n - 1 ? 3 : 2;
      r.add(c.charAt(k) + p + pad(b.get(i), m, 'l') + p + c.charAt(k + 4));
    }
    return r;
  }
}
