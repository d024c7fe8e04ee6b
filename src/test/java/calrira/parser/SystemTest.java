/*
 * Covers date literals and custom date formats, calling Java objects from expressions, the
 * restrictive security switch, JSON parsing, file includes under a sandbox, and currency
 * conversion. Expression output is compared as strings, and where an error is expected the text is
 * cut at "\ncalr" so that only the reported message is checked.
 */
package calrira.parser;

import calrira.Run;
import calrira.errors.CalriraEvaluationException;
import calrira.expr.Environment;
import org.junit.Test;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class SystemTest {
  @Test
  public void dates() {
    // #x# fails because no date format matches it; splitting on "\ncalr" drops the exception line
    // that follows.
    assertEquals("2025-09-22 14:30:00.000\n2025-09-25 00:00:00.000\n3\n2025-09-22 00:00:00.000\nError in <String> line 1: "
      + "No date format reads #x#", Run.e("#2025-09-22 14:30#", "d = #2025-09-22# + 3 day", "(d - #2025-09-22#) -> day",
      "### dd.MM.yyyy ###\n#22.09.2025#", "#x#").split("\ncalr")[0]);
  }

  @Test
  public void javaObjectsAndSecurity() throws Exception {
    Calrira c = new Calrira();
    c.setVariable("s", new StringBuilder("ab"));
    c.setVariable("p", new java.awt.Point(3, 4));
    c.setVariable("b", java.math.BigInteger.TEN);
    c.setVariable("c", new GregorianCalendar(2025, 0, 1));
    c.setVariable("d", new GregorianCalendar(2025, 0, 2).getTime());
    c.setVariableMapped("l", List.of(Map.of("k", 2), 2.5, new int[] {1}));
    c.setVariableMapped("y", new byte[2]);
    c.setVariable("h", new HashMap<>(Map.of("a", 1)));
    c.setVariable("t", new Pt());
    // Expected values: "ab" plus "c" plus "true" has length 7, 10 + 5 is 15, translate returns
    // nothing (undef) and moves x from 3 to 4, the two calendar days differ by 86400 s.
    assertEquals("[7, 15, 3, undef, 4, [{\"k\" => 2}, 2.5, [1]], 86400 s, 1, 6, 3]", c.parseString("[s.append[\"c\"]"
      + ".append[true].length[], b.add[5], p.x, p.translate[1, 2], p.x, l, d - c, h.keySet[].size[], t.twice[], t.x]"));
    assertTrue(c.getVariableAsExpression("y") instanceof calrira.java.q);
    assertThrows(CalriraEvaluationException.class, () -> c.parseString("p.translate[1]"));
    // Open security runs first, so p.x must succeed; restrictive security must then deny field
    // access while formatSig still works.
    for (boolean r : new boolean[] {false, true}) {
      c.setRestrictiveSecurity(r);
      // 3 m is 9.8425 ft, rounded to 3 significant figures as 9.84.
      assertEquals("9.84 ft + 0 m", c.parseString("formatSig[3 m, \"ft + 0 m\", 3]"));
      try {
        assertEquals("4", c.parseString("p.x"));
        assertFalse(r);
      } catch (CalriraEvaluationException x) {
        assertTrue(r && x.getMessage().startsWith("Operation denied due to security policy: Java access to x is not allowed\nYou"));
      }
    }
  }

  @Test
  public void json() {
    Environment e = new Calrira().getEnvironment();
    JSONHelper h = new JSONHelper(e);
    // The unterminated "[3" yields a null result, which formats as "null".
    assertEquals("{\"a\" => [1, 2.5, \"x\", true, false, undef], \"b\" => {}}[3]null", e.format(h.parse(
      "{\"a\": [1, 2.5, \"x\", true, false, null], \"b\": {}}")) + e.format(h.parse("[3]")) + e.format(h.parse("[3")));
  }

  @Test
  public void includesAndSandbox() throws Exception {
    File f = new File(Run.file("sq[x] := x^2", "UTF-8"));
    String d = f.getParent(), u = "use " + f.getName();
    assertEquals("16\n4\nError in <String> line 1: Can't open no.calrira",
      Run.main("", "-I", d, "-e", u + "; sq[4]", "-e", "sqrt[16]", "-e", "use no.calrira").split("\ncalr")[0]);
    // Under the sandbox, reading the included file is denied by the security policy.
    assertTrue(Run.main("", "--sandbox", "-I", d, "-e", u).contains("security policy: Reading file:/"));
    assertTrue(Run.main("", "--sandbox", "-f", f.getPath()).contains("is not allowed"));
  }

  @Test
  public void currencies() {
    // The rate URLs point at local stub files, so the conversions use fixed rates and do not need
    // the network.
    for (String s : new String[] {"usd", "gbp", "metals"}) System.setProperty("calrira." + s + ".url", "file:stubs/" + s + ".txt");
    assertEquals("10.8\n4000.0\n0.52", Run.e("10 EUR -> USD", "2 troyounce gold -> USD", "1 AUD -> GBP"));
    assertTrue(Run.e("XYZ").contains("Unknown symbol \"XYZ\""));
  }
}

/**
 * Public field and method reached from expressions as t.x and t.twice[].
 */
class Pt {
  public int x = 3;

  public int twice() {
    return 2 * x;
  }
}
