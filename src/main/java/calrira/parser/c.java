/*
 * Parses JSON texts taken one at a time from the source's queue, by recursive descent over the
 * position p in the current text t. f parses each text whole and fails if anything but whitespace
 * follows the value; l returns the last result. Strings reuse the main parser's literal reader,
 * and numbers reuse its number conversion.
 */
package calrira.parser;

import calrira.expr.Environment;
import calrira.expr.az;
import calrira.expr.b3;
import calrira.expr.bx;
import calrira.expr.c5;
import calrira.expr.cj;
import calrira.expr.dc;
import calrira.expr.j;
import calrira.expr.l;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The JSON parser: objects become dicts, arrays lists, and null undef. */
public class c {
  /**
   * Accepts no leading + and no bare fraction such as .5; an integer part with leading zeros still
   * matches.
   */
  private static final Pattern NUM = Pattern.compile("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?");
  private q in;
  private cj r;
  private String t;
  private int p;

  public c(Environment e) {
  }

  public void a(q src) {
    in = src;
  }

  /** Parses the pending texts; l() is the value of the last. */
  public void f() throws az {
    while ((t = in.q.poll()) != null) {
      p = 0;
      r = val();
      if (ws() < t.length()) throw bad();
    }
  }

  public cj l() {
    return r;
  }

  private int ws() {
    while (p < t.length() && Character.isWhitespace(t.charAt(p))) p++;
    return p;
  }

  private boolean eat(char c) {
    if (ws() < t.length() && t.charAt(p) == c) {
      p++;
      return true;
    }
    return false;
  }

  private az bad() {
    return new az("Bad JSON at position " + p, null);
  }

  private cj val() throws az {
    if (eat('{')) {
      dc d = new dc();
      if (!eat('}')) {
        do {
          // A key must begin with a quote and is parsed as a string value; a key of any other form
          // is bad JSON.
          cj k = ws() < t.length() && t.charAt(p) == '"' ? val() : null;
          if (k == null || !eat(':')) throw bad();
          d.m.put(k, val());
        } while (eat(','));
        if (!eat('}')) throw bad();
      }
      return d;
    }
    if (eat('[')) {
      l a = new l(0);
      if (!eat(']')) {
        do a.a(val()); while (eat(','));
        if (!eat(']')) throw bad();
      }
      return a;
    }
    if (ws() < t.length() && t.charAt(p) == '"') {
      StringBuilder o = new StringBuilder();
      int e = m.string(t, p, o);
      // The shared reader stops at a newline and returns -1 for an unclosed string, which is
      // reported here as bad JSON.
      if (e < 0) throw bad();
      p = e;
      return new j(o.toString());
    }
    for (String w : new String[] {"true", "false", "null"})
      if (t.startsWith(w, p)) {
        p += w.length();
        return w.equals("null") ? bx.dR : b3.do__2(w.equals("true"));
      }
    Matcher n = NUM.matcher(t).region(p, t.length());
    if (!n.lookingAt()) throw bad();
    p = n.end();
    // An integer text gives an integer; a text with a fraction or an exponent gives a decimal.
    return c5.a(m.number(n.group()));
  }
}
