/*
 * Covers collection functions: conversions among arrays, sets and dicts, sorting with comparators,
 * user functions passed as values, set algebra, slicing and removal, counting, table columns and
 * type predicates. Several cases join many results with spaces into one line, so one assertion
 * checks them all.
 */
package calrira.function;

import calrira.Run;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ListTest {
  static String err(String x) {
    // Keeps just the first output line, where the error message appears.
    return Run.e(x).split("\n")[0];
  }

  @Test
  public void convert() {
    // toSet drops the repeated 2, and d@"y" on a missing key gives undef.
    assertEquals("{1, 2}\n[[\"a\", 1]]\n[\"é\", \"b\"]\n{\"x\" => 3}\n3\nundef\n[\"x\"]",
      Run.e("toSet[[1,2,2]]", "array[toDict[[[\"a\",1]]]]", "toArray[\"éb\"]", "d = dict[]; d@\"x\" = 3; d", "d@\"x\"",
        "d@\"y\"", "keys[d]"));
  }

  @Test
  public void sort() {
    // c[a,b] := b - a sorts in descending order; byColumn[1] orders rows by their second element;
    // the trailing -1 reaches d as s, so d[a,b,-1] = b - a reverses [0,1].
    assertEquals("[-1, 2, 10]\n[10, 2, -1]\n[[1, \"a\"], [0, \"b\"]]\n[\"a\", \"bb\"]\n[1, 0]",
      Run.e("sort[[2,10,-1]]", "c[a,b] := b - a; sort[[2,10,-1], getFunction[\"c\", 2]]",
        "sort[[[0,\"b\"],[1,\"a\"]], byColumn[1]]", "sort[[\"bb\",\"a\"], byLength[]]",
        "d[a,b,s] := s*(a-b); sort[[0,1], getFunction[\"d\", 3], -1]"));
  }

  @Test
  public void functionValues() throws Exception {
    // map over the set {1, 3} gives {true}, because both odd numbers map to true and the set keeps
    // one copy; a function value can also be called directly, as in f[2].
    String f = Run.file("odd[x] := x mod 2 == 1\nadd[x, y] := x + y\nf = getFunction[\"odd\", 1]\n"
      + "g = getFunction[\"add\", 2]\nprintln[[select[[1,2,3], f], select[[4,6], g, 1], map[f, toSet[[1,3]]],"
      + " mapList[g, [1], 2], apply[g, [3, 4]], select[[\"ab\", \"b\"], regex[\"a\"]], f[2]]]\n", "UTF-8");
    assertEquals("[[1, 3], [4, 6], {true}, [3], 7, [\"ab\"], false]\n", Run.main("", f));
    assertEquals("No function odd of 2 argument(s)", err("getFunction[\"odd\", 2]"));
    assertEquals("2\n[\"ab\", \"cd\"]", Run.e("even[x] := x mod 2 == 0",
      "apply[getFunction[\"count\", 2], [[1, 2, 4], getFunction[\"even\", 1]]]",
      "apply[getFunction[\"chunks\", 2], [\"abcd\", 2]]"));
  }

  @Test
  public void sets() {
    assertEquals("{1, 2, 3}\n{2}\n1\nfalse\n{1}\n{1, 3}\ntrue\nfalse",
      Run.e("a = [1,2]; union[a, [2,3]]", "intersection[a, [2,3]]", "intersectionSize[a, [2]]", "setsIntersect[a, [3]]",
        "setDifference[a, [2]]", "symmetricDifference[a, [2,3]]", "isSubset[a, a]", "isProperSubset[a, toSet[a]]"));
  }

  @Test
  public void parts() {
    // Removals change x in place and return what they remove: removeSlice[x,1,2] gives [2] and
    // leaves [1,3,4], remove[x,0] gives 1, removeSliceLength[x,1,1] gives [4] and the next
    // remove[x,0] gives 3. remove[d,1] gives 2, and d then prints as {}.
    assertEquals("1 4 [3, 4] [2, 3, 4] [1, 2] 3 2 [2, 3] bc [[1, 2], [3, 4]] [\"ab\", \"c\"] [2] 1 [4] 3 true 2\n{}",
      Run.e("x = [1,2,3,4]; d = toDict[[[1,2]]]; join[\" \", [first[x], last[x], last[x,2], rest[x], first[x,2],"
        + " nth[x,2], nth1[x,2], slice[x,1,3], sliceLength[\"abc\",1,2], chunks[x,2], chunks[\"abc\",2],"
        + " removeSlice[x,1,2], remove[x,0], removeSliceLength[x,1,1], remove[x,0], remove[toSet[[1]],1],"
        + " remove[d,1]]]", "d"));
    // The message gives the requested range and the actual length.
    assertEquals("Index 1 to 5 out of range for length 2", err("slice[[1,2],1,5]"));
    assertEquals("Index 5 out of range for length 1", err("remove[[1],5]"));
    assertEquals("Expected a positive chunk size", err("chunks[[1],0]"));
  }

  @Test
  public void counting() {
    // count with a function counts the matching elements, here only 9; mostCommon and leastCommon
    // give value and count pairs.
    assertEquals("1 9 [1, 9] 1 m 2 1 {1 => 2, 9 => 1} [[1, 2], [9, 1]] [1, 2] [9, 1] true false true",
      Run.e("v = [1,9,1]; big[x] := x > 2; join[\" \", [min[v], max[v], minmax[v], min[1 m, 3 m], count[v, 1],"
        + " count[v, getFunction[\"big\", 1]], countToDict[v], countToArray[v], mostCommon[v], leastCommon[v],"
        + " allSame[[2,2]], allDifferent[v], allEqual[[1,1], 1]]]"));
  }

  @Test
  public void tables() {
    // Column edits change t in place: after setColumn the table holds 7 and 8, which insertColumn
    // and removeColumn then see. getColumn gives undef for the short row; columnize[2, ...] puts
    // two items in each row.
    assertEquals("[2, undef]\n[[1, 7], [3, 8]]\n[[0, 1, 7], [0, 3, 8]]\n[[1, 7], [3, 8]]\n1   22\n333\n"
      + "[[0, 0], [0, 0]]\n[5, 5]\n[[1], [2]]",
      Run.e("t = [[1,2],[3]]; getColumn[t, 1]", "setColumn[t, 1, [7,8]]", "insertColumn[t, 0, [0,0]]",
        "removeColumn[t, 0]", "columnize[2, [1, 22, 333]]", "makeArray[0, [2,2]]", "makeArray[5, 2]", "toVector[[1,2]]"));
    assertEquals("Negative column -1", err("removeColumn[[[1]], -1]"));
  }

  @Test
  public void predicates() {
    // isEnumerating is true for a dict but false for a string.
    assertEquals("true true true true true true true false",
      Run.e("join[\" \", [isArray[[]], isDict[dict[]], isSet[toSet[[]]], isDate[#2025-09-22 14:30#], isString[\"\"],"
        + " isFunction[getDefaultComparator[]], isEnumerating[dict[]], isEnumerating[\"a\"]]]"));
  }
}
