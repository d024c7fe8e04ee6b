/*
 * Turns source text into expression trees by recursive descent over a one-token lookahead: next()
 * scans the current token into k, v and num, and the grammar climbs from assign through the binary
 * levels, juxtaposition, unary minus, powers and postfix forms down to primaries. parse runs one
 * statement after another, reporting each error and skipping to the end of that statement; f
 * collects the statements of all queued sources into a Program node. Date formats, use,
 * transformations and the definition forms act on the environment at once, so later statements see
 * them.
 */
package calrira.parser;

import calrira.expr.Environment;
import calrira.expr.a9;
import calrira.expr.aa;
import calrira.expr.ao;
import calrira.expr.b3;
import calrira.expr.bx;
import calrira.expr.c5;
import calrira.expr.cj;
import calrira.expr.cy;
import calrira.expr.j;
import calrira.expr.sb;
import calrira.expr.x;
import calrira.function.bt;
import calrira.function.bu;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** The parser: statements become a program; definitions take effect while they are parsed. */
public class m {
  /**
   * next() takes the first entry that matches, so longer operators come before their prefixes:
   * "<->" before "<=" and "<", ":==" before ":=", and "=!=" before "=".
   */
  private static final String[] OPS = {"<->", "=!=", ":==", ":=", "=~", "==", "!=", "<=", ">=", "->", "=", "<", ">",
    "+", "-", "*", "/", "^", "(", ")", "[", "]", "{", "}", ",", "@", "."};
  /** Binary operators by level, loosest first, and their node types. */
  private static final String[][] BIN = {{"->"}, {"=~"}, {"==", "!=", "<", "<=", ">", ">="}, {"+", "-"}, {"*", "/"},
    {"mod"}};
  /**
   * Runs parallel to BIN, entry by entry. "mod" is scanned as a name, and is() accepts names as
   * well as operators.
   */
  private static final String[][] TYPE = {{"Conversion"}, {"Match"},
    {"Equals", "NotEquals", "Less", "LessEquals", "Greater", "GreaterEquals"}, {"Add", "Subtract"},
    {"Multiply", "Divide"}, {"Mod"}};

  private final Environment env;
  private s in;
  /**
   * Created and registered on the first function definition when none has been set.
   */
  private bt fs;
  private int errs;
  /** The program parsed last. */
  public cj void_;

  /** The text being read, and the current token: its kind, text, number and line. */
  private String t, name;
  /**
   * depth counts open ( and [ so that newlines inside brackets do not end a statement; tl is the
   * line of the current token and is used in error messages.
   */
  private int pos, line, depth, tl;
  private char k;
  private String v;
  private calrira.b.i num;
  /** The encoding the file being parsed was read with, for the files it includes. */
  private String enc;

  /**
   * Unchecked, so the recursive descent can unwind straight to the catch in parse, carrying the
   * line to report.
   */
  private static class E extends RuntimeException {
    final int line;

    E(String s, int line) {
      super(s);
      this.line = line;
    }
  }

  public m(Environment e) {
    env = e;
  }

  public void a(s src) {
    in = src;
  }

  /** Makes a source the target of later function definitions, and registers it. */
  public void a(bt src) {
    fs = src;
    // The function manager puts a new source first, so its definitions are tried before older
    // ones.
    env.getFunctionManager().a(src, false);
  }

  /** The number of parse errors in the last f(). */
  public int j() {
    return errs;
  }

  /** Parses all pending input into void_. */
  public void f() throws cy {
    errs = 0;
    List<cj> st = new ArrayList<>();
    for (Object[] o; in != null && (o = in.q.poll()) != null; ) {
      // A queued entry may carry a cy in place of its text; that cy is thrown before anything is
      // parsed.
      if (o[1] instanceof cy) throw (cy) o[1];
      enc = (String) o[2];
      parse((String) o[1], (String) o[0], st);
    }
    void_ = new x("Program", st.toArray(new cj[0]));
  }

  /** Parses text to one expression, for eval. */
  cj p(String text, String nm) throws ao {
    errs = 0;
    List<cj> st = new ArrayList<>();
    parse(text, nm, st);
    if (errs > 0) throw new ao(errs + " error(s) parsing \"" + text + "\"", null);
    // A single statement is returned as it is; several are wrapped in a Program node.
    return st.size() == 1 ? st.get(0) : new x("Program", st.toArray(new cj[0]));
  }

  private void parse(String text, String nm, List<cj> st) throws cy {
    // Saves the scanner state so that a nested parse for use returns to the including text exactly
    // where it left off; the finally block restores the state even when a cy escapes.
    Object[] old = {t, name, pos, line, depth, tl, k, v, num};
    t = text;
    name = nm;
    pos = depth = 0;
    line = 1;
    // Starting at ';' makes the first pass of the loop read a token.
    k = ';';
    try {
      while (k != 'z')
        try {
          if (k == ';') next();
          else {
            cj s = stmt(st);
            if (s != null) st.add(s);
            // A statement must end at ';', a newline or the end of input.
            if (k != ';' && k != 'z') throw err("Unexpected " + v);
          }
        } catch (E x) {
          errs++;
          env.outputln("Error in " + name + " line " + x.line + ": " + x.getMessage());
          // Resetting depth lets a newline end the broken statement. The recovery skips to the
          // next newline or ';', where next() yields ';'; if next() still fails, pos advances one
          // character so that recovery never stalls.
          depth = 0;
          while (k != ';' && k != 'z')
            try {
              while (pos < t.length() && t.charAt(pos) != '\n' && t.charAt(pos) != ';') pos++;
              next();
            } catch (E y) {
              pos++;
            }
        }
    } finally {
      t = (String) old[0];
      name = (String) old[1];
      pos = (Integer) old[2];
      line = (Integer) old[3];
      depth = (Integer) old[4];
      tl = (Integer) old[5];
      k = (Character) old[6];
      v = (String) old[7];
      num = (calrira.b.i) old[8];
    }
  }

  private E err(String s) {
    return new E(s, tl);
  }

  /**
   * Reads the next token: n number, s string, d date, f date format, i name, o operator, ; end of statement,
   * z end; e while a token fails to read.
   */
  private void next() {
    // Every newline advances line, but one inside brackets counts only as whitespace. A newline
    // token takes line - 1 as tl, the line it ends.
    for (; ; pos++) {
      if (pos >= t.length()) {
        k = 'z';
        v = "end of input";
        return;
      }
      char c = t.charAt(pos);
      if (c == '\n') line++;
      if (c == ';' || c == '\n' && depth == 0) {
        tl = c == '\n' ? line - 1 : line;
        pos++;
        k = ';';
        v = c == ';' ? ";" : "end of line";
        return;
      }
      // Stops just before the newline, so the loop's pos++ lands on it and the newline still ends
      // the statement.
      if (t.startsWith("//", pos)) while (pos + 1 < t.length() && t.charAt(pos + 1) != '\n') pos++;
      else if (!Character.isWhitespace(c)) break;
    }
    tl = line;
    // k stays 'e' if scanning the token throws.
    k = 'e';
    int b = pos;
    char c = t.charAt(pos);
    // A fraction needs a digit after the dot, and an exponent needs digits after its optional
    // sign: "1.5e-3" is one number, while "2e" reads as 2 followed by the name e, which
    // juxtaposition then multiplies.
    if (Character.isDigit(c)) {
      while (pos < t.length() && Character.isDigit(t.charAt(pos))) pos++;
      if (pos + 1 < t.length() && t.charAt(pos) == '.' && Character.isDigit(t.charAt(pos + 1)))
        for (pos++; pos < t.length() && Character.isDigit(t.charAt(pos)); ) pos++;
      int e = pos < t.length() && "eE".indexOf(t.charAt(pos)) >= 0 ? pos + 1 : -1;
      if (e > 0 && e < t.length() && "+-".indexOf(t.charAt(e)) >= 0) e++;
      if (e > 0 && e < t.length() && Character.isDigit(t.charAt(e)))
        for (pos = e; pos < t.length() && Character.isDigit(t.charAt(pos)); ) pos++;
      k = 'n';
      v = t.substring(b, pos);
      num = number(v);
    } else if (c == '"') {
      StringBuilder o = new StringBuilder();
      pos = string(t, pos, o);
      if (pos < 0) {
        // Moves pos back to the opening quote before reporting.
        pos = b;
        throw err("Unterminated string");
      }
      k = 's';
      v = o.toString();
    } else if (t.startsWith("###", pos)) {
      int e = t.indexOf("###", pos + 3);
      if (e < 0) throw err("Unterminated date format");
      k = 'f';
      v = t.substring(pos + 3, e).trim();
      pos = e + 3;
    } else if (c == '#') {
      int e = t.indexOf('#', pos + 1);
      if (e < 0) throw err("Unterminated date");
      k = 'd';
      v = t.substring(pos + 1, e);
      pos = e + 1;
    } else if (name(c, false)) {
      while (pos < t.length() && name(t.charAt(pos), true)) pos++;
      k = 'i';
      v = t.substring(b, pos);
    } else {
      k = 'o';
      v = String.valueOf(c);
      // Any other character becomes a one-character operator token even when it is not in OPS.
      for (String o : OPS)
        if (t.startsWith(o, pos)) {
          v = o;
          break;
        }
      pos += v.length();
      if (v.equals("(") || v.equals("[")) depth++;
      if ((v.equals(")") || v.equals("]")) && depth > 0) depth--;
    }
  }

  private static boolean name(char c, boolean part) {
    return Character.isLetter(c) || c == '_' || Character.getType(c) == Character.CURRENCY_SYMBOL
      || part && Character.isDigit(c);
  }

  /** A number literal: an integer, else a float. */
  public static calrira.b.i number(String s) {
    // "12" gives an integer; "1.5" and "1e3" give a BigDecimal.
    return s.matches("-?\\d+") ? calrira.b.o.a(new BigInteger(s)) : new calrira.b.r(new BigDecimal(s));
  }

  /** Reads the string literal at p into o; returns the position after it, or -1 if it is not closed. */
  static int string(String t, int p, StringBuilder o) {
    for (p++; p < t.length() && t.charAt(p) != '\n'; p++) {
      char c = t.charAt(p);
      if (c == '"') return p + 1;
      if (c == '\\' && p + 1 < t.length()) {
        c = t.charAt(++p);
        int h = "ntrbf".indexOf(c);
        if (h >= 0) c = "\n\t\r\b\f".charAt(h);
        else if (c == 'u' && p + 4 < t.length() && t.substring(p + 1, p + 5).matches("[0-9a-fA-F]{4}")) {
          c = (char) Integer.parseInt(t.substring(p + 1, p + 5), 16);
          p += 4;
        }
      }
      o.append(c);
    }
    return -1;
  }

  private boolean is(String o) {
    // Keywords such as use and mod are name tokens, so they are matched here too.
    return (k == 'o' || k == 'i') && v.equals(o);
  }

  private void expect(String o) {
    if (!is(o)) throw err("Expected " + o + " but found " + v);
    next();
  }

  private cj stmt(List<cj> st) throws cy {
    if (k == 'f') {
      try {
        // Defines the date format at once, so date literals later in the text can use it.
        env.getDateParserManager().def(v);
      } catch (IllegalArgumentException x) {
        throw err("Bad date format " + v + ": " + x.getMessage());
      }
      next();
      return null;
    }
    // The rest of the line is taken raw as the file name, without tokenizing. The included
    // statements are added to st at this point, and next() then reads the statement end.
    if (is("use")) {
      int e = pos;
      while (e < t.length() && t.charAt(e) != '\n' && t.charAt(e) != ';') e++;
      String f = t.substring(pos, e).trim();
      pos = e;
      u src;
      String text;
      try {
        src = env.getIncludeManager().a(f, enc, null, env);
        text = src.b(env);
      } catch (IOException x) {
        throw err("Can't open " + f);
      }
      parse(text, src.a(), st);
      next();
      return null;
    }
    if (is("transformations")) {
      next();
      String n = v;
      if (k != 'i') throw err("Expected the name of the transformations");
      next();
      expect("{");
      // Pairs are appended to the list kept under this name, so several blocks with the same name
      // add to one list; statement ends between pairs are skipped.
      List<cj[]> r = env.tr.computeIfAbsent(n, z -> new ArrayList<>());
      for (; ; ) {
        while (k == ';') next();
        if (is("}")) break;
        cj a = assign();
        expect("<->");
        r.add(new cj[] {a, assign()});
      }
      next();
      return null;
    }
    cj e = assign();
    if (is(":=") || is("=!=") || is(":==")) {
      String d = v;
      next();
      define(d, e, assign());
      return null;
    }
    return e;
  }

  private void define(String d, cj l, cj r) throws cy {
    // A function definition's left side must be a FunctionCall. post() builds one only on a name,
    // so c[0] is the function name, and each remaining child must be a parameter name.
    if (d.equals(":=") && l instanceof x && ((x) l).o.equals("FunctionCall")) {
      cj[] c = ((x) l).c;
      String[] p = new String[c.length - 1];
      for (int n = 0; n < p.length; n++) {
        if (!(c[n + 1] instanceof sb)) throw err("Function parameters must be names");
        p[n] = ((sb) c[n + 1]).n;
      }
      if (fs == null) a(new bt("FunctionSource"));
      String n = ((sb) c[0]).n;
      fs.a(n, new bu(n, p, r));
      return;
    }
    if (!(l instanceof sb)) throw err("Cannot define " + env.format(l));
    String n = ((sb) l).n;
    // =!= adds a dimension named by the right side and defines n as its unit.
    if (d.equals("=!=")) {
      if (!(r instanceof sb)) throw err("Expected the name of a dimension");
      env.getUnitManager().a(n, env.getDimensionManager().add(((sb) r).n, n));
      return;
    }
    cj val;
    try {
      // The right side is evaluated now; a cy propagates unchanged, and any other ao becomes a
      // parse error.
      val = r.evaluate(env);
    } catch (cy x) {
      throw x;
    } catch (ao x) {
      throw err(x.getMessage());
    }
    if (!(val instanceof aa)) throw err("Not a unit: " + env.format(val));
    // := defines n as a unit, and :== defines it in the dimension manager.
    if (d.equals(":=")) env.getUnitManager().a(n, ((aa) val).aA());
    else env.getDimensionManager().a(n, ((aa) val).aA());
  }

  /**
   * Right-associative: a = b = c parses as Assignment(a, Assignment(b, c)).
   */
  private cj assign() {
    cj l = bin(0);
    if (!is("=")) return l;
    next();
    return new x("Assignment", l, assign());
  }

  /**
   * At the deepest level comes juxtaposition. Setting n to -1 restarts the scan after each
   * operator, so mixed operators of one level chain to the left: a - b + c gives Add(Subtract(a,
   * b), c).
   */
  private cj bin(int lv) {
    if (lv == BIN.length) return jux();
    cj l = bin(lv + 1);
    for (int n = 0; n < BIN[lv].length; n++)
      if (is(BIN[lv][n])) {
        next();
        l = new x(TYPE[lv][n], l, bin(lv + 1));
        n = -1;
      }
    return l;
  }

  private cj jux() {
    cj l = un();
    while (k == 'n' || k == 'd' || k == 'i' && !v.equals("mod") || is("(")) l = new x("Multiply", l, un());
    return l;
  }

  private cj un() {
    // Unary minus binds looser than ^, so -x^2 gives Negate(Power(x, 2)).
    if (!is("-")) return pow();
    next();
    return new x("Negate", un());
  }

  private cj pow() {
    cj b = post();
    if (!is("^")) return b;
    next();
    // The exponent is parsed by un(), so powers associate to the right and accept a sign: 2^3^2
    // gives Power(2, Power(3, 2)), and 2^-1 is allowed.
    return new x("Power", b, un());
  }

  private cj post() {
    cj p = prim();
    for (; ; ) {
      // "[" makes a call only after a bare name. After any other expression it ends the postfix
      // chain, so the "[" is left for the caller.
      if (is("[") && p instanceof sb) {
        next();
        p = new x("FunctionCall", args(p));
      } else if (is("@")) {
        next();
        p = new x("Index", p, prim());
      } else if (is(".")) {
        next();
        if (k != 'i') throw err("Expected a name after .");
        sb n = new sb(v);
        next();
        if (is("[")) {
          next();
          p = new x("MethodCall", args(p, n));
        } else p = new x("Field", p, n);
      } else return p;
    }
  }

  /** The arguments up to ], after the given first children. */
  private cj[] args(cj... first) {
    // Each pass consumes the comma left by the previous one before reading an argument, and a
    // comma right after "[" is skipped the same way.
    List<cj> a = new ArrayList<>(List.of(first));
    if (!is("]"))
      do {
        if (is(",")) next();
        a.add(assign());
      } while (is(","));
    expect("]");
    return a.toArray(new cj[0]);
  }

  private cj prim() {
    String s = v;
    cj r;
    if (k == 'n') r = c5.a(num);
    else if (k == 's') r = new j(s);
    else if (k == 'd') {
      // Date literals are read at parse time with the formats defined so far.
      calrira.date.m d = env.getDateParserManager().parse(s);
      if (d == null) throw err("No date format reads #" + s + "#");
      r = new a9(d);
    } else if (k == 'i') r = s.equals("true") ? b3.T : s.equals("false") ? b3.F : s.equals("undef") ? bx.dR : new sb(s);
    else if (is("(")) {
      next();
      r = assign();
      if (!is(")")) throw err("Expected ) but found " + v);
    } else if (is("[")) {
      next();
      // Returns early because args() has already consumed the closing "]".
      return new x("List", args());
    } else throw err("Unexpected " + s);
    next();
    return r;
  }
}
