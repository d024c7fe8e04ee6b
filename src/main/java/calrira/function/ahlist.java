/*
 * Implements built-ins over lists, sets, dicts, tables and functions as values. Each is an ah$N
 * class that passes a lambda to its superclass, with the shared work in lh. Most helpers read any
 * enumerable through l.of, while seq also splits a bd into characters and back rebuilds a bd
 * result from one. cut, rm, setc, insc and rmc change the collection they are given rather than a
 * copy.
 */
package calrira.function;

import calrira.b.i;
import calrira.b.o;
import calrira.b.r;
import calrira.b.y;
import calrira.expr.*;
import calrira.expr.ao;
import calrira.units.u;

import java.math.BigInteger;
import java.util.*;
import java.util.stream.Collectors;

// Built-in functions of ah: lists, sets, dicts and functions as values.

class ah$9 extends a1 {
  /**
   * Copies the elements, or splits a string into one-character strings.
   */
  ah$9(ah s, boolean b) {
    super((e, a) -> new l(lh.seq(a[0], e)));
  }
}

class ah$10 extends a1 {
  ah$10(ah s, boolean b) {
    super((e, a) -> lh.st(l.of(a[0], e)));
  }
}

/**
 * Builds a dict from [key, value] pairs.
 */
class ah$11 extends a1 {
  ah$11(ah s, boolean b) {
    super((e, a) -> lh.dict(l.of(a[0], e), e));
  }
}

/**
 * Keeps the elements that pass a[1], a regex or a function.
 */
class ah$21 extends a7 {
  ah$21(ah s, boolean b) {
    super((e, a) -> lh.sel(a[0], a[1], null, e));
  }
}

/**
 * As above, with a[2] passed to the predicate as an extra last argument.
 */
class ah$22 extends k {
  ah$22(ah s, boolean b) {
    super((e, a) -> lh.sel(a[0], a[1], a[2], e));
  }
}

/**
 * Pairs each index with its element: [p, q] gives [[0, p], [1, q]].
 */
class ah$23 extends a1 {
  ah$23(ah s, boolean b) {
    super((e, a) -> lh.zip(lh.range(lh.len(a[0], e)), a[0], bx.dR, true, e));
  }
}

class ah$24 extends a1 {
  ah$24(ah s, boolean b) {
    super((e, a) -> new l(lh.dc(a[0]).m.keySet()));
  }
}

/**
 * Sorts by the default order; the next two take a comparator, and then an extra argument for it.
 */
class ah$25 extends a1 {
  ah$25(ah s, boolean b) {
    super((e, a) -> lh.sort(a[0], lh.D, null, e));
  }
}

class ah$26 extends a7 {
  ah$26(ah s, boolean b) {
    super((e, a) -> lh.sort(a[0], a[1], null, e));
  }
}

class ah$27 extends k {
  ah$27(ah s, boolean b) {
    super((e, a) -> lh.sort(a[0], a[1], a[2], e));
  }
}

/**
 * Reverses; a string input gives a string back.
 */
class ah$28 extends a1 {
  ah$28(ah s, boolean b) {
    super((e, a) -> lh.back(a[0], lh.rev(lh.seq(a[0], e)), e));
  }
}

/**
 * Returns a comparator over one column; the next takes a list of columns, tried in turn.
 */
class ah$29 extends a1 {
  ah$29(ah s, boolean b) {
    super((e, a) -> lh.cols(List.of(a[0])));
  }
}

class ah$30 extends a1 {
  ah$30(ah s, boolean b) {
    super((e, a) -> lh.cols(l.of(a[0], e)));
  }
}

/**
 * Returns a comparator that orders values by length as lh.len measures it.
 */
class ah$31 extends a0 {
  ah$31(ah s, boolean b) {
    super((e, a) -> new bc(2, (f, c) -> hp.n(Integer.compare(lh.len(c[0], f), lh.len(c[1], f)))));
  }
}

/**
 * Flattens nested lists fully.
 */
class ah$46 extends a1 {
  ah$46(ah s, boolean b) {
    super((e, a) -> new l(lh.flat(l.of(a[0], e), new ArrayList<>())));
  }
}

class ah$79 extends a0 {
  ah$79(ah s, boolean b) {
    super((e, a) -> new dc());
  }
}

/**
 * Minimum of two arguments. The following variants give the minimum of an enumerable, the maximum
 * of two, the maximum of an enumerable, and [min, max].
 */
class ah$87 extends a7 {
  ah$87(ah s, boolean b) {
    super((e, a) -> lh.ext(lh.of(a), -1, e));
  }
}

class ah$88 extends a1 {
  ah$88(ah s, boolean b) {
    super((e, a) -> lh.ext(a[0], -1, e));
  }
}

class ah$89 extends a7 {
  ah$89(ah s, boolean b) {
    super((e, a) -> lh.ext(lh.of(a), 1, e));
  }
}

class ah$90 extends a1 {
  ah$90(ah s, boolean b) {
    super((e, a) -> lh.ext(a[0], 1, e));
  }
}

class ah$91 extends a1 {
  ah$91(ah s, boolean b) {
    super((e, a) -> lh.of(lh.ext(a[0], -1, e), lh.ext(a[0], 1, e)));
  }
}

class ah$133 extends a1 {
  ah$133(ah s, boolean b) {
    super((e, a) -> lh.deep(a[0]));
  }
}

/**
 * These set operations keep the first argument's order, then the second's. For [1, 2, 3] and [2,
 * 4], union is {1, 2, 3, 4}, intersection {2}, difference {1, 3} and symmetric difference {1, 3,
 * 4}.
 */
class ah$146 extends a7 {
  ah$146(ah s, boolean b) {
    super((e, a) -> lh.st(lh.op(1, a, e)));
  }
}

class ah$147 extends a7 {
  ah$147(ah s, boolean b) {
    super((e, a) -> lh.st(lh.op(0, a, e)));
  }
}

class ah$148 extends a7 {
  ah$148(ah s, boolean b) {
    super((e, a) -> hp.n(lh.op(0, a, e).size()));
  }
}

class ah$149 extends a7 {
  ah$149(ah s, boolean b) {
    super((e, a) -> b3.do__2(!lh.op(0, a, e).isEmpty()));
  }
}

class ah$150 extends a7 {
  ah$150(ah s, boolean b) {
    super((e, a) -> lh.st(lh.op(2, a, e)));
  }
}

class ah$151 extends a7 {
  ah$151(ah s, boolean b) {
    super((e, a) -> lh.st(lh.op(3, a, e)));
  }
}

/**
 * True when every element of a[0] is in a[1]; the next also requires a[1] to hold something a[0]
 * lacks.
 */
class ah$152 extends a7 {
  ah$152(ah s, boolean b) {
    super((e, a) -> b3.do__2(lh.op(2, a, e).isEmpty()));
  }
}

class ah$153 extends a7 {
  ah$153(ah s, boolean b) {
    super((e, a) -> b3.do__2(lh.op(2, a, e).isEmpty() && !lh.op(2, new cj[] {a[1], a[0]}, e).isEmpty()));
  }
}

class ah$159 extends a7 {
  ah$159(ah s, boolean b) {
    super((e, a) -> lh.mk(a[0], List.of(a[1]), 0));
  }
}

/**
 * Builds nested lists of the given dimensions holding separate deep copies of a[0], e.g. 0 with
 * [2, 3] gives two lists of three zeros.
 */
class ah$160 extends a7 {
  ah$160(ah s, boolean b) {
    super((e, a) -> lh.mk(a[0], l.of(a[1], e), 0));
  }
}

class ah$161 extends k {
  ah$161(ah s, boolean b) {
    super((e, a) -> lh.mk(lh.cx(a[0], a[1]), l.of(a[2], e), 0));
  }
}

/**
 * The bounding box of points, as [[min x, min y], [max x, max y]] taken from columns 0 and 1.
 */
class ah$163 extends a1 {
  ah$163(ah s, boolean b) {
    super((e, a) -> lh.of(lh.box(a[0], -1, e), lh.box(a[0], 1, e)));
  }
}

/**
 * The part from a[1] up to but excluding a[2]. The next takes a start and a length, and the two
 * after remove that part from the list.
 */
class ah$164 extends k {
  ah$164(ah s, boolean b) {
    super((e, a) -> lh.part(a[0], hp.n(a[1]), hp.n(a[2]), e));
  }
}

class ah$165 extends k {
  ah$165(ah s, boolean b) {
    super((e, a) -> lh.part(a[0], hp.n(a[1]), hp.n(a[1]) + hp.n(a[2]), e));
  }
}

class ah$166 extends k {
  ah$166(ah s, boolean b) {
    super((e, a) -> lh.cut(a[0], hp.n(a[1]), hp.n(a[2])));
  }
}

class ah$167 extends k {
  ah$167(ah s, boolean b) {
    super((e, a) -> lh.cut(a[0], hp.n(a[1]), hp.n(a[1]) + hp.n(a[2])));
  }
}

/**
 * Chunks a list built by l.of, so the chunks are always lists; the next keeps a string's chunks as
 * strings.
 */
class ah$168 extends a7 {
  ah$168(ah s, boolean b) {
    super((e, a) -> lh.chunks(new l(l.of(a[0], e)), hp.n(a[1]), e));
  }
}

class ah$169 extends a7 {
  ah$169(ah s, boolean b) {
    super((e, a) -> lh.chunks(a[0], hp.n(a[1]), e));
  }
}

/**
 * Maps function a[0] over a[1], keeping a set as a set; other inputs map to a list.
 */
class ah$171 extends a7 {
  ah$171(ah s, boolean b) {
    super((e, a) -> a[1] instanceof st ? lh.st(lh.map(a[0], a[1], null, e)) : new l(lh.map(a[0], a[1], null, e)));
  }
}

class ah$172 extends a7 {
  ah$172(ah s, boolean b) {
    super((e, a) -> new l(lh.map(a[0], a[1], null, e)));
  }
}

class ah$173 extends k {
  ah$173(ah s, boolean b) {
    super((e, a) -> new l(lh.map(a[0], a[1], a[2], e)));
  }
}

/**
 * A function value chosen by name and argument count.
 */
class ah$174 extends a7 {
  ah$174(ah s, boolean b) {
    super((e, a) -> lh.fn(hp.s(a[0]), hp.n(a[1]), e));
  }
}

/**
 * Zips to the longer length, padding with bx.dR. The next stops at the shorter, and the one after
 * pads with a[2].
 */
class ah$175 extends a7 {
  ah$175(ah s, boolean b) {
    super((e, a) -> lh.zip(a[0], a[1], bx.dR, false, e));
  }
}

class ah$176 extends a7 {
  ah$176(ah s, boolean b) {
    super((e, a) -> lh.zip(a[0], a[1], bx.dR, true, e));
  }
}

class ah$177 extends k {
  ah$177(ah s, boolean b) {
    super((e, a) -> lh.zip(a[0], a[1], a[2], false, e));
  }
}

/**
 * Unzips pairs into [first column, second column].
 */
class ah$178 extends a1 {
  ah$178(ah s, boolean b) {
    super((e, a) -> lh.of(lh.col(a[0], 0, null, e), lh.col(a[0], 1, null, e)));
  }
}

class ah$179 extends a1 {
  ah$179(ah s, boolean b) {
    super((e, a) -> b3.do__2(a[0] instanceof l));
  }
}

class ah$180 extends a1 {
  ah$180(ah s, boolean b) {
    super((e, a) -> b3.do__2(a[0] instanceof dc));
  }
}

class ah$181 extends a1 {
  ah$181(ah s, boolean b) {
    super((e, a) -> b3.do__2(a[0] instanceof st));
  }
}

class ah$182 extends a1 {
  ah$182(ah s, boolean b) {
    super((e, a) -> b3.do__2(a[0] instanceof a9));
  }
}

class ah$183 extends a1 {
  ah$183(ah s, boolean b) {
    super((e, a) -> b3.do__2(a[0] instanceof bd));
  }
}

class ah$184 extends a1 {
  ah$184(ah s, boolean b) {
    super((e, a) -> b3.do__2(a[0] instanceof bc));
  }
}

class ah$185 extends a1 {
  ah$185(ah s, boolean b) {
    super((e, a) -> b3.do__2(a[0] instanceof by));
  }
}

/**
 * Removes by position. The next removes a set member or dict key by value, but still works by
 * position for a list.
 */
class ah$195 extends a7 {
  ah$195(ah s, boolean b) {
    super((e, a) -> lh.rm(a, true));
  }
}

class ah$196 extends a7 {
  ah$196(ah s, boolean b) {
    super((e, a) -> lh.rm(a, false));
  }
}

/**
 * A dict's keys; for anything else, the indexes 0 to length - 1.
 */
class ah$216 extends a1 {
  ah$216(ah s, boolean b) {
    super((e, a) -> a[0] instanceof dc ? new l(((dc) a[0]).m.keySet()) : lh.range(lh.len(a[0], e)));
  }
}

/**
 * First, last, all but the first, and from index a[1] on, in that order.
 */
class ah$217 extends a1 {
  ah$217(ah s, boolean b) {
    super((e, a) -> lh.at(a[0], 0, null, e));
  }
}

class ah$218 extends a1 {
  ah$218(ah s, boolean b) {
    super((e, a) -> lh.at(a[0], lh.len(a[0], e) - 1, null, e));
  }
}

class ah$219 extends a1 {
  ah$219(ah s, boolean b) {
    super((e, a) -> lh.part(a[0], 1, lh.len(a[0], e), e));
  }
}

class ah$220 extends a7 {
  ah$220(ah s, boolean b) {
    super((e, a) -> lh.part(a[0], hp.n(a[1]), lh.len(a[0], e), e));
  }
}

/**
 * The Gray code of the integer a[0], returned through o.a and c5.a; the next gives it in binary.
 */
class ah$221 extends a1 {
  ah$221(ah s, boolean b) {
    super((e, a) -> c5.a(o.a(lh.gray(a[0]))));
  }
}

class ah$222 extends a7 {
  ah$222(ah s, boolean b) {
    // Pads with spaces to width a[1], at least 1, then turns them to zeros: 6 at width 4 gives
    // Gray 5, then 101, then 0101.
    super((e, a) ->
      new j(String.format("%" + Math.max(1, hp.n(a[1])) + "s", lh.gray(a[0]).toString(2)).replace(' ', '0')));
  }
}

/**
 * First n and last n, then element n counted from 0 and element n counted from 1.
 */
class ah$223 extends a7 {
  ah$223(ah s, boolean b) {
    super((e, a) -> lh.part(a[0], 0, hp.n(a[1]), e));
  }
}

class ah$224 extends a7 {
  ah$224(ah s, boolean b) {
    super((e, a) -> lh.part(a[0], lh.len(a[0], e) - hp.n(a[1]), lh.len(a[0], e), e));
  }
}

class ah$225 extends a7 {
  ah$225(ah s, boolean b) {
    super((e, a) -> lh.at(a[0], hp.n(a[1]), null, e));
  }
}

class ah$226 extends a7 {
  ah$226(ah s, boolean b) {
    super((e, a) -> lh.at(a[0], hp.n(a[1]) - 1, null, e));
  }
}

/**
 * Concatenates; the result is a string when a[0] is one.
 */
class ah$227 extends a7 {
  ah$227(ah s, boolean b) {
    super((e, a) -> lh.back(a[0], lh.cat(lh.seq(a[0], e), lh.seq(a[1], e)), e));
  }
}

class ah$240 extends a7 {
  ah$240(ah s, boolean b) {
    super((e, a) -> new j(lh.columnize(hp.n(a[0]), l.of(a[1], e), e)));
  }
}

/**
 * Counts as a dict in first-appearance order. The next gives [element, count] pairs most common
 * first, and the two after give only the most and least common pair.
 */
class ah$241 extends a1 {
  ah$241(ah s, boolean b) {
    super((e, a) -> lh.dict(lh.counts(a[0], 0, e), e));
  }
}

class ah$242 extends a1 {
  ah$242(ah s, boolean b) {
    super((e, a) -> new l(lh.counts(a[0], -1, e)));
  }
}

class ah$243 extends a1 {
  ah$243(ah s, boolean b) {
    super((e, a) -> lh.at(new l(lh.counts(a[0], -1, e)), 0, null, e));
  }
}

class ah$244 extends a1 {
  ah$244(ah s, boolean b) {
    super((e, a) -> lh.at(new l(lh.counts(a[0], 1, e)), 0, null, e));
  }
}

class ah$245 extends a0 {
  ah$245(ah s, boolean b) {
    super((e, a) -> lh.D);
  }
}

/**
 * Counts elements equal to a[1]; the next counts those passing a predicate.
 */
class ah$246 extends a7 {
  ah$246(ah s, boolean b) {
    super((e, a) -> lh.count(a, e));
  }
}

class ah$247 extends a7 {
  ah$247(ah s, boolean b) {
    super((e, a) -> hp.n(lh.sel(a[0], a[1], null, e).a.size()));
  }
}

/**
 * Column a[1], with a[2] for rows too short.
 */
class ah$248 extends k {
  ah$248(ah s, boolean b) {
    super((e, a) -> lh.col(a[0], hp.n(a[1]), a[2], e));
  }
}

class ah$249 extends k {
  ah$249(ah s, boolean b) {
    super((e, a) -> lh.setc(a[0], lh.ix(a[1]), a[2], false, e));
  }
}

class ah$250 extends k {
  ah$250(ah s, boolean b) {
    super((e, a) -> lh.insc(a, e));
  }
}

class ah$251 extends a7 {
  ah$251(ah s, boolean b) {
    super((e, a) -> lh.rmc(a[0], lh.ix(a[1]), e));
  }
}

/**
 * True when there is at most one distinct element, so an empty input gives true; the next tests
 * that all elements are distinct.
 */
class ah$252 extends a1 {
  ah$252(ah s, boolean b) {
    super((e, a) -> b3.do__2(new HashSet<>(l.of(a[0], e)).size() < 2));
  }
}

class ah$253 extends a1 {
  ah$253(ah s, boolean b) {
    super((e, a) -> b3.do__2(new HashSet<>(l.of(a[0], e)).size() == l.of(a[0], e).size()));
  }
}

/**
 * Every element equals a[1]; an empty input gives true.
 */
class ah$254 extends a7 {
  ah$254(ah s, boolean b) {
    super((e, a) -> b3.do__2(l.of(a[0], e).stream().allMatch(a[1]::equals)));
  }
}

/**
 * Wraps each element in a one-element list.
 */
class ah$255 extends a1 {
  ah$255(ah s, boolean b) {
    super((e, a) -> new l(l.of(a[0], e).stream().map(lh::of).toList()));
  }
}

/**
 * Calls a[0], through hp.f, with the elements of a[1] as arguments.
 */
class ah$257 extends a7 {
  ah$257(ah s, boolean b) {
    super((e, a) -> hp.f(a[0]).call(e, l.of(a[1], e).toArray(new cj[0])));
  }
}

/** Helpers shared by the list built-ins. */
class lh {
  /**
   * Wraps x.cmp as a two-argument bc, so the default order can be passed where a comparator is
   * taken, and ah$245 returns it.
   */
  static final bc D = new bc(2, (e, a) -> hp.n(x.cmp(a[0], a[1], e)));

  /** A copy of the elements, or a string's characters. */
  static List<cj> seq(cj v, Environment e) throws ao {
    // Always a fresh list, so callers such as rev and cat may modify it; a bd is split through
    // tx.all into one-character strings.
    return new ArrayList<>(v instanceof bd ? tx.all(v, c -> new j(Character.toString(c))).a : l.of(v, e));
  }

  /** Elements as a string when v is one, else as a list. */
  static cj back(cj v, List<cj> p, Environment e) {
    // A bd input joins the formatted elements with no separator.
    return v instanceof bd ? new j(p.stream().map(e::format).collect(Collectors.joining())) : new l(p);
  }

  static int len(cj v, Environment e) throws ao {
    return seq(v, e).size();
  }

  /**
   * Checks the half-open range s to t and returns a view, so clearing it edits p. For example, s 5
   * and t 6 on length 3 report "Index 5 out of range for length 3".
   */
  static List<cj> chk(List<cj> p, int s, int t, cj v) throws az {
    if (s < 0 || s > t || t > p.size())
      throw new az("Index " + s + (t == s + 1 ? "" : " to " + t) + " out of range for length " + p.size(), v);
    return p.subList(s, t);
  }

  /** Element i, or d (when not null) if there is none. */
  static cj at(cj v, int i, cj d, Environment e) throws ao {
    List<cj> p = seq(v, e);
    // d replaces an out-of-range index only when given; otherwise chk reports it.
    return d != null && (i < 0 || i >= p.size()) ? d : chk(p, i, i + 1, v).get(0);
  }

  static cj part(cj v, int s, int t, Environment e) throws ao {
    return back(v, chk(seq(v, e), s, t, v), e);
  }

  /** Removes and returns a part of a list. */
  static l cut(cj v, int s, int t) throws az {
    // The copy is taken before the view is cleared, and clearing removes the part from the list
    // itself.
    List<cj> p = chk(lst(v), s, t, v), r = new ArrayList<>(p);
    p.clear();
    return new l(r);
  }

  static cj rm(cj[] a, boolean p) throws ao {
    // With p false, a set returns whether the value was present and a dict returns the removed
    // value or bx.dR. Lists, and every case with p true, remove by position.
    if (!p && a[0] instanceof st) return b3.do__2(((st) a[0]).s.remove(a[1]));
    if (!p && a[0] instanceof dc) return Objects.requireNonNullElse(((dc) a[0]).m.remove(a[1]), bx.dR);
    int i = hp.n(a[1]);
    return cut(a[0], i, i + 1).a.get(0);
  }

  static List<cj> lst(cj v) throws az {
    if (v instanceof l) return ((l) v).a;
    throw new az("Expected a list, not " + v.t(), v);
  }

  static dc dc(cj v) throws az {
    if (v instanceof dc) return (dc) v;
    throw new az("Expected a dict, not " + v.t(), v);
  }

  static l of(cj... v) {
    return new l(Arrays.asList(v));
  }

  static st st(Collection<cj> c) {
    st r = new st();
    r.s.addAll(c);
    return r;
  }

  static dc dict(List<cj> p, Environment e) throws ao {
    dc r = new dc();
    // Each element needs positions 0 and 1, and a later duplicate key overwrites the earlier one.
    for (cj c : p) r.m.put(at(c, 0, null, e), at(c, 1, null, e));
    return r;
  }

  /** v cut into parts of n. */
  static l chunks(cj v, int n, Environment e) throws ao {
    if (n < 1) throw new az("Expected a positive chunk size", null);
    List<cj> p = seq(v, e);
    l r = new l(0);
    // The last chunk may be shorter, e.g. 5 elements with n 2 give sizes 2, 2 and 1.
    for (int k = 0; k < p.size(); k += n) r.a(back(v, p.subList(k, Math.min(k + n, p.size())), e));
    return r;
  }

  static List<cj> rev(List<cj> p) {
    Collections.reverse(p);
    return p;
  }

  static List<cj> cat(List<cj> p, List<cj> q) {
    p.addAll(q);
    return p;
  }

  static l range(int n) {
    l r = new l(n);
    for (int k = 0; k < n; k++) r.a(hp.n(k));
    return r;
  }

  static List<cj> flat(List<cj> v, List<cj> r) {
    // Only lists are opened; sets stay as single elements.
    for (cj c : v) if (c instanceof l) flat(((l) c).a, r); else r.add(c);
    return r;
  }

  static cj deep(cj v) {
    // Copies lists, sets and dicts recursively, keys included; other values are shared.
    if (v instanceof l) return new l(((l) v).a.stream().map(lh::deep).toList());
    if (v instanceof st) return st(((st) v).s.stream().map(lh::deep).toList());
    if (!(v instanceof dc)) return v;
    dc r = new dc();
    ((dc) v).m.forEach((k, w) -> r.m.put(deep(k), deep(w)));
    return r;
  }

  /** f called with a and then d, when d is not null. */
  static cj call(cj f, cj d, Environment e, cj... a) throws ao {
    if (d != null) {
      // d goes last, so f with element c and d is called as f[c, d].
      a = Arrays.copyOf(a, a.length + 1);
      a[a.length - 1] = d;
    }
    return hp.f(f).call(e, a);
  }

  /** Whether c passes p, a regex or a function. */
  static boolean test(cj p, cj c, cj d, Environment e) throws ao {
    cj r = p instanceof mt ? ((mt) p).a(e.format(c), e) : call(p, d, e, c);
    // A b3 result counts by its flag; any other result passes unless it is bx.dR.
    return r instanceof b3 ? ((b3) r).b : r != bx.dR;
  }

  static l sel(cj v, cj p, cj d, Environment e) throws ao {
    l r = new l(0);
    for (cj c : l.of(v, e)) if (test(p, c, d, e)) r.a(c);
    return r;
  }

  static cj count(cj[] a, Environment e) throws ao {
    // A predicate is refused here; counting by predicate goes through sel instead.
    if (a[1] instanceof bc || a[1] instanceof mt) throw new az("A predicate", a[1]);
    return hp.n(Collections.frequency(l.of(a[0], e), a[1]));
  }

  static List<cj> map(cj f, cj v, cj d, Environment e) throws ao {
    List<cj> r = new ArrayList<>();
    for (cj c : l.of(v, e)) r.add(call(f, d, e, c));
    return r;
  }

  /** A stable merge sort by the comparator c. */
  static l sort(cj v, cj c, cj d, Environment e) throws ao {
    cj[] a = l.of(v, e).toArray(new cj[0]);
    ms(a, 0, a.length, c, d, e);
    return new l(Arrays.asList(a));
  }

  static void ms(cj[] a, int s, int t, cj c, cj d, Environment e) throws ao {
    if (t - s < 2) return;
    int m = (s + t) / 2, i = 0, k = s, n = m;
    ms(a, s, m, c, d, e);
    ms(a, m, t, c, d, e);
    // After both halves are sorted, the left half is copied out and merged back. A right element
    // moves ahead only when c(right, left) ranks below c5.dp, the result cols gives for equal
    // rows, so ties keep left first. For example, [3, 1, 2] splits into [3] and [1, 2], which
    // merge into [1, 2, 3].
    cj[] p = Arrays.copyOfRange(a, s, m);
    while (i < p.length) a[k++] = n < t && x.cmp(call(c, d, e, a[n], p[i]), c5.dp, e) < 0 ? a[n++] : p[i++];
  }

  /** A comparator by the columns c in turn. */
  static bc cols(List<cj> c) {
    return new bc(2, (e, a) -> {
      for (cj n : c) {
        // The first column that differs decides; when all are equal the result is c5.dp.
        int r = x.cmp(at(a[0], hp.n(n), null, e), at(a[1], hp.n(n), null, e), e);
        if (r != 0) return hp.n(r);
      }
      return c5.dp;
    });
  }

  /** The smallest (s -1) or largest (s 1) element. */
  static cj ext(cj v, int s, Environment e) throws ao {
    List<cj> p = l.of(v, e);
    // An empty input fails in chk. Only a strict comparison replaces r, so ties keep the first
    // extreme.
    cj r = chk(p, 0, 1, v).get(0);
    for (cj c : p) if (x.cmp(c, r, e) * s > 0) r = c;
    return r;
  }

  static l box(cj p, int s, Environment e) throws ao {
    return of(ext(col(p, 0, null, e), s, e), ext(col(p, 1, null, e), s, e));
  }

  /** Intersection (0), union (1), difference (2) or symmetric difference (3). */
  static Set<cj> op(int o, cj[] v, Environment e) throws ao {
    Set<cj> a = new LinkedHashSet<>(l.of(v[0], e)), b = new LinkedHashSet<>(l.of(v[1], e)),
      n = new LinkedHashSet<>(a);
    // n holds the intersection, taken before a is changed, and the symmetric difference removes
    // it.
    n.retainAll(b);
    if (o == 0) return n;
    if (o == 2) a.removeAll(b); else a.addAll(b);
    if (o == 3) a.removeAll(n);
    return a;
  }

  /** Nested lists of the lengths d from k on, holding copies of v. */
  static cj mk(cj v, List<cj> d, int k) throws ao {
    // Each leaf is a deep copy, so the nested lists share no inner values; a count of zero or less
    // gives an empty list.
    if (k == d.size()) return deep(v);
    l r = new l(0);
    for (int n = hp.n(d.get(k)); n-- > 0; ) r.a(mk(v, d, k + 1));
    return r;
  }

  /** m e^(i p). */
  static cj cx(cj m, cj p) throws ao {
    i f = ah.toUnit(p).getScale();
    try {
      // When p's scale equals o.if_(0), m is returned as given, not converted.
      return f.equals(o.if_(0)) ? m : new aa(u.a(i.op('^', o.if_(-1), i.op('/', f, new r(Math.PI))), ah.toUnit(m)));
    } catch (y n) {
      throw new as(n.getMessage(), p);
    }
  }

  static l zip(cj p, cj q, cj d, boolean s, Environment e) throws ao {
    List<cj> a = l.of(p, e), b = l.of(q, e);
    l r = new l(0);
    // With s the result stops at the shorter input; otherwise it runs to the longer, padding with
    // d, so [1, 2, 3] and [p] give [[1, p], [2, d], [3, d]].
    for (int k = 0; k < (s ? Math.min(a.size(), b.size()) : Math.max(a.size(), b.size())); k++)
      r.a(of(k < a.size() ? a.get(k) : d, k < b.size() ? b.get(k) : d));
    return r;
  }

  /** The functions of that name and count as one value, trying each in turn as a call by name does. */
  static bc fn(String n, int c, Environment e) throws az {
    List<bc> f = e.getFunctionManager().a(n, c);
    if (f.isEmpty()) throw new az("No function " + n + " of " + c + " argument(s)", null);
    // Several overloads are wrapped in a bc that leaves the choice to v.call on each call.
    return f.size() == 1 ? f.get(0) : new bc(c, (v, a) -> v.call(f, a));
  }

  static BigInteger gray(cj v) throws az {
    try {
      BigInteger b = ah.toBigInteger(v);
      // b xor b shifted right by one, e.g. 6 (110) gives 5 (101).
      return b.xor(b.shiftRight(1));
    } catch (calrira.errors.h n) {
      throw new az("Expected an integer, not " + v.t(), v);
    }
  }

  /** The elements in rows of n, each column as wide as its widest. */
  static String columnize(int n, List<cj> v, Environment e) throws az {
    if (n < 1) throw new az("Expected a positive column count", null);
    int[] w = new int[n];
    // Column k % n takes its width from every element that lands in it; for example, 5 elements
    // with n 2 form rows of 2, 2 and 1.
    for (int k = 0; k < v.size(); k++) w[k % n] = Math.max(w[k % n], hn.len(e.format(v.get(k))));
    StringBuilder b = new StringBuilder();
    for (int k = 0; k < v.size(); k++)
      b.append(k == 0 ? "" : k % n == 0 ? "\n" : " ").append(hn.pad(e.format(v.get(k)), w[k % n], 'l'));
    // Strips the spaces left at the end of each line.
    return b.toString().replaceAll(" +(?=\n|$)", "");
  }

  /** [element, count] pairs ordered by s times the count. */
  static List<cj> counts(cj v, int s, Environment e) throws ao {
    Map<cj, Integer> m = new LinkedHashMap<>();
    for (cj c : l.of(v, e)) m.merge(c, 1, Integer::sum);
    // The stable sort on s times the count difference keeps first-appearance order for ties. s 0
    // keeps that order throughout, and -1 puts the most common first, so [a, b, b] gives [[b, 2],
    // [a, 1]].
    return m.entrySet().stream().sorted((p, q) -> s * (p.getValue() - q.getValue()))
      .<cj>map(p -> of(p.getKey(), hp.n(p.getValue()))).toList();
  }

  static l col(cj t, int c, cj d, Environment e) throws ao {
    l r = new l(0);
    for (cj w : l.of(t, e)) r.a(at(w, c, d, e));
    return r;
  }

  static int ix(cj v) throws az {
    int i = hp.n(v);
    if (i < 0) throw new az("Negative column " + i, v);
    return i;
  }

  /** Sets or inserts column c of table t. */
  static cj setc(cj t, int c, cj v, boolean ins, Environment e) throws ao {
    List<cj> r = l.of(t, e);
    for (int k = 0; k < r.size(); k++) {
      List<cj> w = lst(r.get(k));
      // Row k takes element k of v, so v needs one value per row.
      cj n = at(v, k, null, e);
      while (w.size() < c + (ins ? 0 : 1)) w.add(bx.dR);
      // Rows are first padded with bx.dR, so setting column 2 of [1] gives [1, bx.dR, n].
      // Inserting there gives the same, while in longer rows the later entries shift right.
      if (ins) w.add(c, n); else w.set(c, n);
    }
    // Returns the same table, changed in place.
    return t;
  }

  /** insertColumn: one column, or a list of columns. */
  static cj insc(cj[] a, Environment e) throws ao {
    List<cj> v = l.of(a[2], e);
    int c = ix(a[1]);
    // An empty list, or one whose first element is not a list, counts as a single column;
    // otherwise each sublist goes in at the next column.
    if (v.isEmpty() || !(v.get(0) instanceof l)) return setc(a[0], c, a[2], true, e);
    for (cj n : v) setc(a[0], c++, n, true, e);
    return a[0];
  }

  static cj rmc(cj t, int c, Environment e) throws ao {
    // Rows too short to have column c are left alone.
    for (cj w : l.of(t, e)) if (lst(w).size() > c) lst(w).remove(c);
    return t;
  }
}
