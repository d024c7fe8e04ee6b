/*
 * Matches a string against a compiled pattern, or rewrites it. A substitution replaces the first
 * match, or every match under g. A plain regex gives false when nothing matches, and otherwise the
 * list of capture groups, with undef for each unmatched group.
 */
package calrira.function;

import calrira.expr.Environment;
import calrira.expr.az;
import calrira.expr.b3;
import calrira.expr.bx;
import calrira.expr.cj;
import calrira.expr.j;
import calrira.expr.l;
import calrira.expr.mt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A regex (r null) or a substitution, applied by =~. */
class rx extends cj implements mt {
  final Pattern p;
  final String r;
  final boolean g;

  rx(cj x, cj f, cj s) throws az {
    // The flags with any g removed become an inline flag group, so "gi" gives "(?i)" and also
    // turns on global replacement; a bad pattern becomes az.
    String m = f == null ? "" : hp.s(f).replace("g", "");
    p = tx.t(() -> Pattern.compile((m.isEmpty() ? "" : "(?" + m + ")") + hp.s(x)), x);
    r = s == null ? null : hp.s(s);
    g = f != null && hp.s(f).contains("g");
  }

  public cj a(String s, Environment e) {
    Matcher m = p.matcher(s);
    if (r != null) return new j(g ? m.replaceAll(r) : m.replaceFirst(r));
    if (!m.find()) return b3.F;
    l o = new l(4);
    for (int k = 1; k <= m.groupCount(); k++) o.a(m.group(k) == null ? bx.dR : new j(m.group(k)));
    return o;
  }

  public String t() {
    return r == null ? "Regex" : "Substitution";
  }
}
