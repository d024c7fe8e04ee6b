/*
 * Does the shared work of the text built-ins. Positions count code points unless raw, and off
 * converts them to clamped UTF-16 indexes for sub and ix. t turns any failing library call into az
 * at the given value, and the collator helpers compare and sort by locale. The IntFunction
 * constants describe a code point by its Unicode name, block or general category; one applies them
 * to a single character and all to every code point of a string.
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

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.BreakIterator;
import java.text.Collator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Helpers of the text built-ins. */
class tx {
  static final String CS = "CnLuLlLtLmLoMnMeMcNdNlNoZsZlZpCcCf  CoCsPdPsPePcPoSmScSkSoPiPf";
  static final String[] CL = ("Unassigned,Uppercase Letter,Lowercase Letter,Titlecase Letter,Modifier Letter,"
    + "Other Letter,Nonspacing Mark,Enclosing Mark,Spacing Mark,Decimal Number,Letter Number,Other Number,"
    + "Space Separator,Line Separator,Paragraph Separator,Control,Format,,Private Use,Surrogate,Dash Punctuation,"
    + "Open Punctuation,Close Punctuation,Connector Punctuation,Other Punctuation,Math Symbol,Currency Symbol,"
    + "Modifier Symbol,Other Symbol,Initial Punctuation,Final Punctuation").split(",");
  /**
   * SHORT and LONG both follow Character.getType's numbering: SHORT takes the two characters at
   * twice the type, and LONG indexes CL by the type.
   */
  static final IntFunction<cj> NAME = c -> new j(Character.getName(c)),
    BLOCK = c -> new j("" + Character.UnicodeBlock.of(c)),
    SHORT = c -> new j(CS.substring(2 * Character.getType(c), 2 * Character.getType(c) + 2)),
    LONG = c -> new j(CL[Character.getType(c)]);

  /** g's value; any failure becomes az. */
  static <T> T t(Callable<T> g, cj at) throws az {
    try {
      return g.call();
    } catch (az z) {
      // An az passes through unchanged, keeping its message and position; any other exception
      // becomes an az with its toString.
      throw z;
    } catch (Exception z) {
      throw new az(z.toString(), at);
    }
  }

  /** Prints the prompt and reads a line of standard input. */
  static String in(Environment e, cj p) throws az {
    // The prompt goes out first. Bytes are then read up to a newline or the end of input, decoded
    // with the default charset, and stripped of carriage returns so CRLF input reads the same. At
    // end of input it returns what was read, which may be empty.
    e.output(e.format(p));
    return t(() -> {
      ByteArrayOutputStream o = new ByteArrayOutputStream();
      for (int c; (c = System.in.read()) >= 0 && c != '\n'; ) o.write(c);
      return o.toString().replace("\r", "");
    }, p);
  }

  static int cp(String s) {
    return s.codePointCount(0, s.length());
  }

  /** Position i (code points, or UTF-16 units when raw) as a clamped UTF-16 index. */
  static int off(String s, int i, boolean raw) {
    // Clamps i to the range 0 through the length first. For "a" followed by one supplementary
    // character, position 2 becomes index 3, and position 9 clamps to 2 code points, which is also
    // index 3.
    i = Math.max(0, Math.min(i, raw ? s.length() : cp(s)));
    return raw ? i : s.offsetByCodePoints(0, i);
  }

  static j sub(cj x, int a, int b, boolean raw) throws az {
    String s = hp.s(x);
    a = off(s, a, raw);
    // An end before the start gives an empty string rather than an exception.
    return new j(s.substring(a, Math.max(a, off(s, b, raw))));
  }

  /** indexOf, lastIndexOf and indexOfRaw; a[2] the start when given. */
  static aa ix(Environment e, cj[] a, boolean last, boolean raw) throws ao {
    // A list searched forward and not raw is searched by element equality from start f, clamped to
    // the list size; f is added back to the position found.
    if (!(a[0] instanceof bd || last || raw)) {
      List<cj> v = l.of(a[0], e);
      int f = Math.min(a.length > 2 ? hp.n(a[2]) : 0, v.size()), i = v.subList(f, v.size()).indexOf(a[1]);
      return hp.n(i < 0 ? i : i + f);
    }
    String s = hp.s(a[0]), u = hp.s(a[1]);
    // Without a start, lastIndexOf searches from the end. A UTF-16 index that is found is turned
    // back into a code point count unless raw, and -1 stays -1.
    int f = a.length > 2 ? off(s, hp.n(a[2]), raw) : last ? s.length() : 0;
    int i = last ? s.lastIndexOf(u, f) : s.indexOf(u, f);
    return hp.n(i < 0 || raw ? i : s.codePointCount(0, i));
  }

  static cj one(cj x, IntFunction<cj> f) throws az {
    // A string gives its first code point; any other value must be an integer code point.
    return f.apply(x instanceof bd ? hp.s(x).codePointAt(0) : hp.n(x));
  }

  static l all(cj x, IntFunction<cj> f) throws az {
    return new l(hp.s(x).codePoints().mapToObj(f).toList());
  }

  static l ls(Stream<String> s) {
    return new l(s.map(j::new).toList());
  }

  static j jn(Environment e, String sep, cj x) throws ao {
    return new j(l.of(x, e).stream().map(e::format).collect(Collectors.joining(sep)));
  }

  /** The pieces of x between breaks. */
  static l br(BreakIterator i, cj x) throws az {
    String s = hp.s(x);
    i.setText(s);
    l r = new l(8);
    // Each piece runs from one boundary to the next; next returns BreakIterator.DONE, which is -1,
    // after the last boundary, and that ends the loop.
    for (int p = i.first(), q; (q = i.next()) >= 0; p = q) r.a(new j(s.substring(p, q)));
    return r;
  }

  static Locale lo(cj x) throws az {
    // Null means the JVM's default locale.
    return x == null ? Locale.getDefault() : Locale.forLanguageTag(hp.s(x));
  }

  static Collator co(cj x) throws az {
    return Collator.getInstance(lo(x));
  }

  static aa lc(cj[] a) throws az {
    // Reduces the collator's result to -1, 0 or 1; a[2], when given, is the locale tag.
    return hp.n(Integer.signum(co(a.length > 2 ? a[2] : null).compare(hp.s(a[0]), hp.s(a[1]))));
  }

  static l lex(Environment e, cj[] a) throws ao {
    Collator c = co(a.length > 1 ? a[1] : null);
    l r = new l(l.of(a[0], e));
    // Sorts a copy by each element's formatted text under the collator; List.sort is stable, so
    // equal texts keep their order.
    r.a.sort((p, q) -> c.compare(e.format(p), e.format(q)));
    return r;
  }

  static Charset cs(cj x) throws az {
    return t(() -> Charset.forName(hp.s(x)), x);
  }

  static byte[] dg(cj[] a) throws az {
    // a[1] names the digest algorithm and a[0] is converted to bytes; an unknown algorithm name
    // becomes az at a[0].
    return t(() -> MessageDigest.getInstance(hp.s(a[1])).digest(ah.toByteArray(a[0])), a[0]);
  }

  static j pad(cj[] a, boolean left) throws az {
    // Repeats the pad string once per missing code point, so a longer pad string overshoots:
    // padding "ab" to width 5 with "xy" adds six characters.
    String s = hp.s(a[0]), p = hp.s(a[2]).repeat(Math.max(0, hp.n(a[1]) - cp(s)));
    return new j(left ? p + s : s + p);
  }

  static j asc(cj x, boolean hi) throws az {
    StringBuilder r = new StringBuilder();
    (hi ? hp.s(x).codePoints() : hp.s(x).chars()).forEach(c ->
      r.append(c < 128 ? "" + (char) c : String.format(c > Character.MAX_VALUE ? "\\u{%x}" : "\\u%04x", c)));
    return new j(r.toString());
  }

  /** Levenshtein distance, with adjacent transpositions when d; a[2] true ignores case. */
  static aa ed(cj[] a, boolean d) throws az {
    // Ignoring case lowercases both strings with the default locale before their code points are
    // compared.
    boolean i = a.length > 2 && hp.b(a[2]);
    int[] x = (i ? hp.s(a[0]).toLowerCase() : hp.s(a[0])).codePoints().toArray();
    int[] y = (i ? hp.s(a[1]).toLowerCase() : hp.s(a[1])).codePoints().toArray();
    int[][] c = new int[x.length + 1][y.length + 1];
    for (int p = 0; p <= x.length; p++)
      for (int q = 0; q <= y.length; q++) {
        // c[p][q] is the distance between the first p and the first q code points; the edge cells
        // count p or q plain insertions or deletions.
        c[p][q] = p == 0 ? q : q == 0 ? p
          : Math.min(Math.min(c[p - 1][q], c[p][q - 1]) + 1, c[p - 1][q - 1] + (x[p - 1] == y[q - 1] ? 0 : 1));
        // With d, swapping two adjacent characters counts as one edit, so "ab" to "ba" gives 1
        // instead of 2.
        if (d && p > 1 && q > 1 && x[p - 1] == y[q - 2] && x[p - 2] == y[q - 1])
          c[p][q] = Math.min(c[p][q], c[p - 2][q - 2] + 1);
      }
    return hp.n(c[x.length][y.length]);
  }
}
