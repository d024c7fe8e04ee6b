/*
 * Each class passes its superclass a lambda over the environment e and argument array a,
 * converting arguments with hp.s or hp.n before calling the Java library or helpers in tx. Text
 * results come back wrapped in j, truth values through b3.do__2, and output-only calls return
 * bx.v. Calls that can throw, such as parsing, decoding or reading input, are wrapped in a
 * supplier handed to tx.t together with the argument involved, or null when there is none. Several
 * pairs differ only in superclass or in one flag passed to a shared helper.
 */
package calrira.function;

import calrira.b.o;
import calrira.expr.b3;
import calrira.expr.bd;
import calrira.expr.bx;
import calrira.expr.c5;
import calrira.expr.j;
import calrira.expr.l;
import calrira.java.h;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.BreakIterator;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

// Built-in functions of ah: text, characters and console input.

class ah$1 extends a1 {
  ah$1(ah s, boolean b) {
    super((e, a) -> new j(tx.in(e, a[0])));
  }
}

class ah$2 extends a7 {
  ah$2(ah s, boolean b) {
    super((e, a) -> {
      String r = tx.in(e, a[0]);
      // Empty input returns a[1] unchanged, so input "" with default "x" gives "x", and any other
      // input gives the text read.
      return r.isEmpty() ? a[1] : new j(r);
    });
  }
}

class ah$3 extends a0 {
  ah$3(ah s, boolean b) {
    // readAllBytes blocks until standard input reaches end of stream, and new String(byte[])
    // decodes with the platform default charset; the IOException it may throw goes through tx.t
    // with null.
    super((e, a) -> new j(tx.t(() -> new String(System.in.readAllBytes()), null)));
  }
}

class ah$4 extends a1 {
  ah$4(ah s, boolean b) {
    super((e, a) -> {
      // ah$4 writes without a line break, ah$6 with one, and ah$5 writes an empty line.
      e.output(e.format(a[0]));
      return bx.v;
    });
  }
}

class ah$5 extends a0 {
  ah$5(ah s, boolean b) {
    super((e, a) -> {
      e.outputln("");
      return bx.v;
    });
  }
}

class ah$6 extends a1 {
  ah$6(ah s, boolean b) {
    super((e, a) -> {
      e.outputln(e.format(a[0]));
      return bx.v;
    });
  }
}

class ah$7 extends a1 {
  ah$7(ah s, boolean b) {
    // Text is measured with tx.cp; any other value is measured by the size of the list l.of builds
    // from it.
    super((e, a) -> hp.n(a[0] instanceof bd ? tx.cp(hp.s(a[0])) : l.of(a[0], e).size()));
  }
}

class ah$8 extends a1 {
  ah$8(ah s, boolean b) {
    // String.length counts UTF-16 units, so a character outside the Basic Multilingual Plane
    // counts as 2.
    super((e, a) -> hp.n(hp.s(a[0]).length()));
  }
}

class ah$12 extends a1 {
  ah$12(ah s, boolean b) {
    super((e, a) -> new rx(a[0], null, null));
  }
}

class ah$13 extends a7 {
  ah$13(ah s, boolean b) {
    // ah$13 to ah$15 fill different constructor slots: ah$13 puts a[1] second, ah$14 puts a[1]
    // third, and ah$15 puts a[2] second and a[1] third.
    super((e, a) -> new rx(a[0], a[1], null));
  }
}

class ah$14 extends a7 {
  ah$14(ah s, boolean b) {
    super((e, a) -> new rx(a[0], null, a[1]));
  }
}

class ah$15 extends k {
  ah$15(ah s, boolean b) {
    super((e, a) -> new rx(a[0], a[2], a[1]));
  }
}

class ah$16 extends a7 {
  ah$16(ah s, boolean b) {
    super((e, a) -> tx.ls(Arrays.stream(
      (a[0] instanceof rx ? ((rx) a[0]).p : Pattern.compile(hp.s(a[0]), Pattern.LITERAL)).split(hp.s(a[1]), -1))));
  }
}

class ah$17 extends a1 {
  ah$17(ah s, boolean b) {
    // String.lines splits on \n, \r or \r\n and drops a final empty line, so "a\nb\n" yields two
    // lines.
    super((e, a) -> tx.ls(hp.s(a[0]).lines()));
  }
}

class ah$18 extends a7 {
  ah$18(ah s, boolean b) {
    super((e, a) -> tx.jn(e, hp.s(a[0]), a[1]));
  }
}

class ah$19 extends a1 {
  ah$19(ah s, boolean b) {
    super((e, a) -> tx.jn(e, "\n", a[0]));
  }
}

class ah$20 extends a1 {
  ah$20(ah s, boolean b) {
    super((e, a) -> tx.jn(e, "", a[0]));
  }
}

class ah$54 extends a1 {
  ah$54(ah s, boolean b) {
    // Text of exactly one code point by tx.cp gives that code point ("A" gives 65), and other text
    // goes through tx.all. A number becomes its character (65 gives "A"), and Character.toString
    // throws IllegalArgumentException for an invalid code point.
    super((e, a) -> a[0] instanceof bd ? tx.cp(hp.s(a[0])) == 1 ? hp.n(hp.s(a[0]).codePointAt(0)) : tx.all(a[0], hp::n)
      : new j(Character.toString(hp.n(a[0]))));
  }
}

class ah$55 extends a1 {
  ah$55(ah s, boolean b) {
    super((e, a) -> tx.all(a[0], hp::n));
  }
}

class ah$56 extends a1 {
  ah$56(ah s, boolean b) {
    // chars yields UTF-16 units, so one supplementary character becomes two numbers.
    super((e, a) -> new l(hp.s(a[0]).chars().mapToObj(hp::n).toList()));
  }
}

class ah$57 extends a1 {
  ah$57(ah s, boolean b) {
    super((e, a) -> tx.all(a[0], c -> new j(Character.toString(c))));
  }
}

class ah$58 extends a1 {
  ah$58(ah s, boolean b) {
    // Locale.ROOT keeps case mapping independent of the default locale, so "i" becomes "I" even
    // under a Turkish default.
    super((e, a) -> new j(hp.s(a[0]).toUpperCase(Locale.ROOT)));
  }
}

class ah$59 extends a1 {
  ah$59(ah s, boolean b) {
    super((e, a) -> new j(hp.s(a[0]).toLowerCase(Locale.ROOT)));
  }
}

class ah$60 extends a1 {
  ah$60(ah s, boolean b) {
    super((e, a) -> tx.one(a[0], tx.NAME));
  }
}

class ah$61 extends a1 {
  ah$61(ah s, boolean b) {
    super((e, a) -> tx.all(a[0], tx.NAME));
  }
}

class ah$62 extends a1 {
  ah$62(ah s, boolean b) {
    super((e, a) -> tx.one(a[0], tx.BLOCK));
  }
}

class ah$63 extends a1 {
  ah$63(ah s, boolean b) {
    super((e, a) -> tx.all(a[0], tx.BLOCK));
  }
}

class ah$64 extends a1 {
  ah$64(ah s, boolean b) {
    super((e, a) -> tx.one(a[0], tx.SHORT));
  }
}

class ah$65 extends a1 {
  ah$65(ah s, boolean b) {
    super((e, a) -> tx.all(a[0], tx.SHORT));
  }
}

class ah$66 extends a1 {
  ah$66(ah s, boolean b) {
    super((e, a) -> tx.one(a[0], tx.LONG));
  }
}

class ah$67 extends a1 {
  ah$67(ah s, boolean b) {
    super((e, a) -> tx.all(a[0], tx.LONG));
  }
}

class ah$75 extends k {
  ah$75(ah s, boolean b) {
    // ah$75 and ah$76 take a start and a length and pass start + length as the end; ah$77 and
    // ah$78 pass the end directly. The last flag is true for ah$75 and ah$78.
    super((e, a) -> tx.sub(a[0], hp.n(a[1]), hp.n(a[1]) + hp.n(a[2]), true));
  }
}

class ah$76 extends k {
  ah$76(ah s, boolean b) {
    super((e, a) -> tx.sub(a[0], hp.n(a[1]), hp.n(a[1]) + hp.n(a[2]), false));
  }
}

class ah$77 extends k {
  ah$77(ah s, boolean b) {
    super((e, a) -> tx.sub(a[0], hp.n(a[1]), hp.n(a[2]), false));
  }
}

class ah$78 extends k {
  ah$78(ah s, boolean b) {
    super((e, a) -> tx.sub(a[0], hp.n(a[1]), hp.n(a[2]), true));
  }
}

class ah$81 extends a1 {
  ah$81(ah s, boolean b) {
    super((e, a) -> new j(hp.s(a[0]).trim()));
  }
}

class ah$82 extends a1 {
  ah$82(ah s, boolean b) {
    // trim removes leading and trailing characters up to U+0020 before parsing in radix 10; ah$83
    // takes the radix from a[1].
    super((e, a) -> c5.a(tx.t(() -> o.a(hp.s(a[0]).trim(), 10), a[0])));
  }
}

class ah$83 extends a7 {
  ah$83(ah s, boolean b) {
    super((e, a) -> c5.a(tx.t(() -> o.a(hp.s(a[0]).trim(), hp.n(a[1])), a[0])));
  }
}

class ah$84 extends a7 {
  ah$84(ah s, boolean b) {
    super((e, a) -> tx.ed(a, false));
  }
}

class ah$85 extends a7 {
  ah$85(ah s, boolean b) {
    super((e, a) -> tx.ed(a, true));
  }
}

class ah$86 extends k {
  ah$86(ah s, boolean b) {
    super((e, a) -> tx.ed(a, true));
  }
}

class ah$92 extends a7 {
  ah$92(ah s, boolean b) {
    super((e, a) -> new j(ah.toHex(tx.dg(a))));
  }
}

class ah$93 extends a7 {
  ah$93(ah s, boolean b) {
    super((e, a) -> c5.a(ah.fromHex(tx.dg(a))));
  }
}

class ah$94 extends a7 {
  ah$94(ah s, boolean b) {
    super((e, a) -> h.if_(tx.dg(a)));
  }
}

class ah$107 extends a7 {
  ah$107(ah s, boolean b) {
    super((e, a) -> tx.sub(a[0], 0, hp.n(a[1]), false));
  }
}

class ah$108 extends a7 {
  ah$108(ah s, boolean b) {
    // Starts n before tx.cp of the text and passes Integer.MAX_VALUE as an open end.
    super((e, a) -> tx.sub(a[0], tx.cp(hp.s(a[0])) - hp.n(a[1]), Integer.MAX_VALUE, false));
  }
}

class ah$109 extends a7 {
  ah$109(ah s, boolean b) {
    super((e, a) -> b3.do__2(hp.s(a[0]).startsWith(hp.s(a[1]))));
  }
}

class ah$110 extends k {
  ah$110(ah s, boolean b) {
    // String.startsWith with an offset returns false, rather than throwing, when the offset is
    // negative or past the end.
    super((e, a) -> b3.do__2(hp.s(a[0]).startsWith(hp.s(a[1]), tx.off(hp.s(a[0]), hp.n(a[2]), false))));
  }
}

class ah$111 extends a7 {
  ah$111(ah s, boolean b) {
    super((e, a) -> b3.do__2(hp.s(a[0]).endsWith(hp.s(a[1]))));
  }
}

class ah$112 extends a7 {
  ah$112(ah s, boolean b) {
    // The flag pairs are false/false for ah$112 and ah$113, true/false for ah$114 and ah$115, and
    // false/true for ah$116 and ah$117.
    super((e, a) -> tx.ix(e, a, false, false));
  }
}

class ah$113 extends k {
  ah$113(ah s, boolean b) {
    super((e, a) -> tx.ix(e, a, false, false));
  }
}

class ah$114 extends a7 {
  ah$114(ah s, boolean b) {
    super((e, a) -> tx.ix(e, a, true, false));
  }
}

class ah$115 extends k {
  ah$115(ah s, boolean b) {
    super((e, a) -> tx.ix(e, a, true, false));
  }
}

class ah$116 extends a7 {
  ah$116(ah s, boolean b) {
    super((e, a) -> tx.ix(e, a, false, true));
  }
}

class ah$117 extends k {
  ah$117(ah s, boolean b) {
    super((e, a) -> tx.ix(e, a, false, true));
  }
}

class ah$154 extends a7 {
  ah$154(ah s, boolean b) {
    // URLEncoder applies form encoding: a space becomes "+", so "a b&c" gives "a+b%26c".
    super((e, a) -> new j(URLEncoder.encode(hp.s(a[0]), tx.cs(a[1]))));
  }
}

class ah$155 extends a7 {
  ah$155(ah s, boolean b) {
    // URLDecoder turns "+" into a space and decodes %XX escapes; a malformed escape throws
    // IllegalArgumentException, routed through tx.t with a[0].
    super((e, a) -> new j(tx.t(() -> URLDecoder.decode(hp.s(a[0]), tx.cs(a[1])), a[0])));
  }
}

class ah$156 extends a7 {
  ah$156(ah s, boolean b) {
    // String.repeat with 0 gives "", and a negative count throws IllegalArgumentException.
    super((e, a) -> new j(hp.s(a[0]).repeat(hp.n(a[1]))));
  }
}

class ah$157 extends k {
  ah$157(ah s, boolean b) {
    super((e, a) -> tx.pad(a, true));
  }
}

class ah$158 extends k {
  ah$158(ah s, boolean b) {
    super((e, a) -> tx.pad(a, false));
  }
}

class ah$170 extends a1 {
  ah$170(ah s, boolean b) {
    // The number comes from the value object's own hashCode, so it depends on that class's
    // implementation.
    super((e, a) -> hp.n(a[0].hashCode()));
  }
}

class ah$187 extends a1 {
  ah$187(ah s, boolean b) {
    super((e, a) -> tx.asc(a[0], false));
  }
}

class ah$188 extends a1 {
  ah$188(ah s, boolean b) {
    super((e, a) -> tx.asc(a[0], true));
  }
}

class ah$200 extends a1 {
  ah$200(ah s, boolean b) {
    super((e, a) -> tx.br(BreakIterator.getCharacterInstance(), a[0]));
  }
}

class ah$201 extends a1 {
  ah$201(ah s, boolean b) {
    // Counts the entries that ah$200 would return for the same text.
    super((e, a) -> hp.n(tx.br(BreakIterator.getCharacterInstance(), a[0]).a.size()));
  }
}

class ah$202 extends a1 {
  ah$202(ah s, boolean b) {
    super((e, a) -> tx.br(BreakIterator.getWordInstance(), a[0]));
  }
}

class ah$203 extends a7 {
  ah$203(ah s, boolean b) {
    // The locale variants take the locale from a[1] through tx.lo.
    super((e, a) -> tx.br(BreakIterator.getWordInstance(tx.lo(a[1])), a[0]));
  }
}

class ah$204 extends a1 {
  ah$204(ah s, boolean b) {
    super((e, a) -> tx.br(BreakIterator.getSentenceInstance(), a[0]));
  }
}

class ah$205 extends a7 {
  ah$205(ah s, boolean b) {
    super((e, a) -> tx.br(BreakIterator.getSentenceInstance(tx.lo(a[1])), a[0]));
  }
}

class ah$206 extends a1 {
  ah$206(ah s, boolean b) {
    super((e, a) -> tx.br(BreakIterator.getLineInstance(), a[0]));
  }
}

class ah$207 extends a7 {
  ah$207(ah s, boolean b) {
    super((e, a) -> tx.br(BreakIterator.getLineInstance(tx.lo(a[1])), a[0]));
  }
}

class ah$208 extends a1 {
  ah$208(ah s, boolean b) {
    super((e, a) -> {
      l r = tx.br(BreakIterator.getWordInstance(), a[0]);
      // Reverses r.a in place, then joins it with no separator.
      Collections.reverse(r.a);
      return tx.jn(e, "", r);
    });
  }
}

class ah$209 extends a7 {
  ah$209(ah s, boolean b) {
    super((e, a) -> h.if_(hp.s(a[0]).getBytes(tx.cs(a[1]))));
  }
}

class ah$210 extends a7 {
  ah$210(ah s, boolean b) {
    super((e, a) -> new j(tx.t(() -> new String(ah.toByteArray(a[0]), tx.cs(a[1])), a[0])));
  }
}

class ah$211 extends a7 {
  ah$211(ah s, boolean b) {
    // Normalizer.Form.valueOf is case-sensitive and accepts only NFC, NFD, NFKC or NFKD; "nfc"
    // throws IllegalArgumentException, routed through tx.t with a[1].
    super((e, a) -> new j(Normalizer.normalize(hp.s(a[0]), tx.t(() -> Normalizer.Form.valueOf(hp.s(a[1])), a[1]))));
  }
}

class ah$212 extends a1 {
  ah$212(ah s, boolean b) {
    // ah$212 and ah$213 make the same call under different superclasses, as do ah$214 and ah$215.
    super((e, a) -> tx.lex(e, a));
  }
}

class ah$213 extends a7 {
  ah$213(ah s, boolean b) {
    super((e, a) -> tx.lex(e, a));
  }
}

class ah$214 extends a7 {
  ah$214(ah s, boolean b) {
    super((e, a) -> tx.lc(a));
  }
}

class ah$215 extends k {
  ah$215(ah s, boolean b) {
    super((e, a) -> tx.lc(a));
  }
}
