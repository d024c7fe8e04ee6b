/*
 * Exercises symbolic expressions, transformation rules, output formatters, definition queries and
 * access to host Java objects, first through the command-line runner and at the end through an
 * embedded Calrira instance. Most cases pass S as the first -e argument so that symbolic mode is
 * on and names such as x stay symbolic in the printed results.
 */
package calrira.function;

import calrira.Run;
import calrira.parser.Calrira;
import org.junit.Test;

import static org.junit.Assert.*;

public class ExprTest {
  static final String S = "symbolicMode[true]";

  /**
   * Passes when the message appears anywhere in the combined output, not only on its first line.
   */
  static void err(String m, String... e) {
    assertTrue(Run.e(e).contains(m));
  }

  @Test
  public void symbolicMode() {
    assertEquals("x + 2 x y", Run.e(S, "x + 2 x y"));
    assertEquals("Warning: undefined symbol \"x\"\nx + 1", Run.e(S, "showUndefinedSymbols[true]", "x + 1"));
  }

  @Test
  public void expressions() {
    // structureEquals[_a + _a, x + 2] is false because both _a must bind the same expression,
    // while _a + _b accepts any two terms.
    assertEquals("Add\n[x, 2 y]\n[\"Symbol\", \"Multiply\"]\n[[\"Symbol\", x], [\"Unit\", 2]]\n2 y\n2\ntrue\nx + 2 y\n"
      + "Symbol\ntrue\nfalse\nz^2 + 2 z^2 y\ntrue\nfalse\n{\"x\", \"y\"}\n{x, y}\n[\"y\", \"x\"]\n{\"f\"}\n{\"x\"}\n"
      + "false\ntrue", Run.e(S, "type[x + 2 y]", "children[x + 2 y]", "childTypes[x + 2 y]",
      "childrenWithTypes[x + 2]", "child[x + 2 y, 1]", "childCount[x + 2]",
      "expressionConstructors[]@17 == \"Add\"", "constructExpression[\"Add\", [x, 2 y]]",
      "type[constructExpression[\"Symbol\", [\"q\"]]]", "structureEquals[_a + _b, x + 2]",
      "structureEquals[_a + _a, x + 2]", "substituteExpression[x + 2 x y, x, z^2]", "expressionContains[x + 2 y, 2 y]",
      "freeOf[x + 2 y, y]", "getSymbols[x + 2 x y]", "getSymbolsAsSymbols[x + y]", "getSymbolsByComplexity[x + x y]",
      "getFunctionCalls[parseToExpression[\"f[x] + 1\"]]", "getSymbols[parseToExpression[\"f[x]\"]]",
      "isConstant[x + 1]", "isConstant[2 m]"));
    assertEquals("{\"a\", \"b\", \"x\"}\n[2, b]\n3",
      Run.e(S, "getSymbols[[a, b x]]", "substituteExpression[[a, b], a, 2]", "childCount[[1, 2, 3]]"));
    err("No child 1 in x", S, "child[x, 1]");
    err("Cannot construct Foo", "constructExpression[\"Foo\", []]");
  }

  @Test
  public void transformations() throws Exception {
    // Three rule sets are defined, the last after symbolic mode is switched on. With no name,
    // transformExpression uses them all: x + x becomes 2 x by dbl, then 2 x + 3 x becomes 5 x by
    // fold. Given only fold, x + x is left unchanged, since the pattern needs each term written as
    // a product.
    String f = Run.file("transformations dbl { _a + _a <-> 2 _a }\ntransformations fold { _a _x + _b _x <-> (_a + _b) _x }\n"
      + S + "\ntransformations logs { lg[_a _b] <-> lg[_a] + lg[_b] }\n"
      + "println[transformExpression[\"logs\", lg[p q]]]\n"
      + "println[transformExpression[x + x + 3 x]]\nprintln[transformExpression[\"fold\", x + x]]\n"
      + "transformExpressionTrace[y + y]\ntransformExpressionTrace[\"dbl\", 2 y + 3 y]\n"
      + "transformExpressionDebug[\"dbl\", y + y]\ntransformExpressionDebug[y]\ntransformExpression[\"no\", y]", "UTF-8");
    // Every line starting with three spaces and In is removed together with the line after it, so
    // only the messages and results remain to compare.
    assertEquals("lg[p] + lg[q]\n5 x\nx + x\ny + y -> 2 y\nTrying _a + _a <-> 2 _a\ny + y -> 2 y\n"
      + "Trying _a + _a <-> 2 _a\nTrying _a + _a <-> 2 _a\nTrying _a _x + _b _x <-> (_a + _b) _x\n"
      + "Trying lg[_a _b] <-> lg[_a] + lg[_b]\nError: No transformations named no",
      Run.main("", f).replaceAll("\n   In.*\n.*", "").trim());
  }

  @Test
  public void formsAndDefinitions() throws Exception {
    // v holds é literally and i holds its escape, because inputForm escapes it while
    // inputFormUnicode and outputForm keep it.
    String v = "[\"\u00e9\", 1/3, 2 m]", i = "[\"\\u00e9\", 1/3, 2 m]";
    assertEquals(String.join("\n", "[\"Input\", \"InputUnicode\", \"Output\"]", i, v, v, i, v, v),
      Run.e("formatters[]", "inputForm[" + v + "]", "inputFormUnicode[" + v + "]", "outputForm[" + v + "]",
        "format[" + v + ", \"Input\"]", "format[" + v + ", \"InputUnicode\"]", "format[" + v + ", \"Output\"]"));
    // The escaped and literal lists must parse to equal values.
    assertEquals("true", Run.e(i + " == " + v));
    err("Unknown formatter X", "format[1, \"X\"]");
    // isDefined["m"] is true because m is a unit, while isVariableDefined["m"] is false; the empty
    // line in the expected output stands where sleep's result prints.
    assertEquals("[\"sq[x]\", \"sqrt[x]\"]\n[sq[x] := x^2, sqrt[x] := x^(1 / 2)]\n1\n[true, true, true, false, true, false]\n\n"
      + "2025-09-22\n20250922\n{\"a\" => [1, true, undef]}", Run.e("sq[x] := x^2", "functions[]", "rawFunctions[]", "a = 1",
      "[isDefined[\"a\"], isDefined[\"m\"], isDefined[\"sq\"], isDefined[\"zz\"], isVariableDefined[\"a\"], "
      + "isVariableDefined[\"m\"]]", "sleep[0.01 s]", "CalriraVersion[]", "CalriraGeneration[]",
      "parseJSON[\"{\\\"a\\\": [1, true, null]}\"]"));
    err("Expected a time", "sleep[1 m]");
    // These settings outlast a single Run.e call, so the finally block resets them even when the
    // assertion fails.
    try {
      assertEquals("0.5\n[[1.5, 1/4]]\n1/3\n2 i\n-(1/2) i\n[1, undef]\ntrue", Run.e("showApproximations[true]",
        "rationalAsFloat[true]", "setImaginarySymbol[\"j\"]", "inputForm[0.5]", "formatTableInput[[[1.5, 1/4]]]",
        "inputForm[1/3]", "inputForm[2 i]", "inputForm[1/2 i]", "inputForm[parseJSON[\"[1, null]\"]]",
        "[1, undef] == parseJSON[\"[1, null]\"]"));
    } finally {
      Run.e("showApproximations[false]", "rationalAsFloat[false]", "setImaginarySymbol[\"i\"]");
    }
    err("Cannot parse JSON", "parseJSON[\"{\"]");
    // Under --sandbox, calling exit must give an error instead of ending the run.
    assertTrue(Run.main("", "--sandbox", "-e", "exit[]").contains("exit is not allowed"));
    err("Expected a Java object", "methods[1]");
    Calrira c = new Calrira();
    c.parseString("1");
    long t = System.nanoTime();
    c.parseString("sleep[300 ms]");
    // The elapsed time must reach at least the requested 300 ms, that is 300,000,000 ns.
    assertTrue(System.nanoTime() - t >= 300_000_000L);
    c.setVariable("o", (Object) "s");
    // A string held in a variable lets methods[] list members of java.lang.String, such as
    // length().
    assertTrue(c.parseString("methods[o]").contains("String.length()"));
    c.setRestrictiveSecurity(true);
    // After restrictive security is switched on, the same call must throw.
    assertThrows(Exception.class, () -> c.parseString("methods[o]"));
  }
}
