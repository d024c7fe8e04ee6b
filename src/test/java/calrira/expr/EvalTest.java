/*
 * Checks end-to-end evaluation through Run.e, which passes each expression as its own -e argument
 * and returns the trimmed output, so each expected string holds one result per expression, joined
 * by newlines.
 */
package calrira.expr;

import calrira.Run;
import org.junit.Test;

import static org.junit.Assert.*;

public class EvalTest {
  @Test
  public void numbers() {
    assertEquals("1/2\n1/4\n2\n-1\n5 + 5 i\n2 i\n0.33333333333333333333\n1.5e30", Run.e("1/3 + 1/6", "2^-2",
      "4^(1/2)", "7 mod -2", "(1 + 2 i) (3 - i)", "(-4)^(1/2)", "1/3.0", "1.5 10^30 / 1.0"));
    assertTrue(Run.e("1/0").contains("Division by zero"));
    assertEquals("true\ntrue\nfalse\n1", Run.e("1.0 + 2 i == 1 + 2 i", "1/2 + i == 0.5 + i", "1 + i == 1",
      "length[toSet[[1 + i, 1.0 + i]]]"));
  }

  @Test
  public void units() {
    assertEquals("4 m^2\n1/3 m^-1\n2\ntrue", Run.e("(2 m)^2", "1/3 m", "(2 m)/(1 m)", "1 km > 999 m"));
    assertTrue(Run.e("3 m + 2 s").contains("Units are not conformal\n  Conformance Exception"));
    assertTrue(Run.e("10 ft -> s").contains("Units are not conformal"));
    assertTrue(Run.e("m^(1/2)").contains("fractional dimension"));
  }

  @Test
  public void grammar() throws Exception {
    // 2^3^2 gives 512, so ^ groups to the right; -2^2 gives -4, so ^ binds tighter than negation;
    // 6/2 3 gives 1, so juxtaposition binds tighter than division.
    assertEquals("512\n-4\n7\n1\n-4\n2\n[5, 2]\n\"a\"\\\n\u00e9", Run.e("2^3^2", "-2^2", "2 3 + 1", "6/2 3",
      "1 - 2 - 3 // comment", "[1, 2, 3]@1", "a = [1, 2]; a@0 = 5; a", "\"\\\"a\\\"\\\\\\n\\u00e9\""));
    assertTrue(Run.e("[1]@1").contains("Index 1 out of range"));
    String o = Run.main("", Run.file("1 +\n2 +\n(3\n)", "UTF-8"));
    assertTrue(o, o.contains("line 1:") && o.contains("line 2:") && o.contains("2 error(s)"));
  }

  @Test
  public void functions() {
    // Empty lines are removed before comparing; the second definition of f[x] replaces the square,
    // so f[2] gives 8.
    assertEquals("9\n8\n5", Run.e("f[x] := x^2", "f[3]", "f[x] := x^3", "f[2]", "g[a, b] := a + b; g[2, 3]")
      .replaceAll("(?m)^\n", ""));
    assertTrue(Run.e("f[1, 2]").contains("Unknown function f[] with 2 argument(s)"));
  }
}
