/*
 * Exercises the calculator end to end through the Run helpers and the embedding API: single
 * expressions, whole program files, interactive input, command-line switches and host-side
 * variable access. Run.e and Run.main return captured output as a string, so each test compares or
 * pattern-matches that text. The javaApi test uses one Calrira instance throughout, so variables
 * set early are read back by later calls in that method.
 */
package calrira.parser;

import calrira.Run;
import calrira.errors.UnexpectedTypeException;
import calrira.errors.UnknownUnitException;
import calrira.errors.UnknownVariableException;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import static org.junit.Assert.*;

public class CalriraTest {
  @Test
  public void expressions() {
    // Variables persist across expressions in one run, so x^2 uses the x set just before it; 2 ft
    // is 0.6096 m, giving 3 + 0.6096 = 3.6096 m.
    assertEquals("4\n1/3\n3.6096 m\n3.048\n5\n25", Run.e("2+2", "1/3", "3 m + 2 ft", "10 ft -> m", "x = 5", "x^2"));
  }

  @Test
  public void firstFailingExpressionEndsTheRun() {
    String o = Run.e("1", "foo", "2");
    // The missing "\n2" shows that nothing after the failing "foo" is evaluated.
    assertTrue(o, o.startsWith("1\n") && o.contains("Unknown symbol \"foo\"") && !o.contains("\n2"));
    assertTrue(Run.e("2 +").endsWith("1 error(s) occurred during parsing."));
    assertTrue(Run.e("#2025-09-22").endsWith("Unterminated date\ncalrira.errors.CalriraEvaluationException: 1 error(s) "
      + "occurred during parsing."));
  }

  @Test
  public void programFiles() throws Exception {
    String f = Run.file("sq[x] := x^2\nprintln[sq[7]]\nARGS\n", "UTF-8");
    // Arguments after the file name appear as ARGS; with -f and no further arguments ARGS is
    // empty.
    assertEquals("49\n[\"a\", \"b\"]\n", Run.main("", f, "a", "b"));
    assertEquals("49\n[]\n", Run.main("", "-f", f));
    String bad = Run.file("println[1]\nprintln[2\n", "UTF-8");
    assertTrue(Run.main("", bad).endsWith("1 error(s) occured during parsing.  Program will not be run.\n"));
    // With --ignore-errors the parse error is reported and the program still runs, printing 1.
    assertTrue(Run.main("", "--ignore-errors", bad).endsWith("line 2: Expected ] but found end of input\n1\n"));
    String open = Run.file("\"abc\n### dd.MM\nprintln[3]\n", "UTF-8");
    assertTrue(Run.main("", "--ignore-errors", open)
      .endsWith("string\nError in file:" + open + " line 2: Unterminated date format\n3\n"));
  }

  @Test
  public void interactive() {
    String o = Run.main("2+2\nfoo\n");
    assertTrue(o, o.contains("\n4\n") && o.contains("Error in evaluation: ") && o.endsWith("Last result was 4\n"));
    o = Run.main("1+1\n", "-k", "-e", "5");
    // The -e value is printed before the piped input is read, and -k keeps the interactive session
    // going after it.
    assertTrue(o, o.startsWith("5\n") && o.endsWith("2\nLast result was 2\n"));
  }

  @Test
  public void switches() throws Exception {
    // The version switch is checked in a separate JVM on the same class path, reading its merged
    // stdout and stderr.
    Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "calrira.parser.Calrira", "-v")
      .redirectErrorStream(true).start();
    assertEquals(CalriraVersion.VERSION, new String(p.getInputStream().readAllBytes()).trim());
    assertTrue(Run.main("", "-nu", "-e", "m").contains("Unknown symbol \"m\""));
    String u = Run.file("q =!= length\nfurlong := 201 q\n", "UTF-8");
    assertTrue(Run.main("", "-u", u, "-e", "furlong", "-e", "m").startsWith("201 q\n"));
    String f = Run.file("println[\"h\u00e9\"]", "ISO-8859-1");
    assertEquals("h\u00e9\n", Run.main("", "--encoding", "ISO-8859-1", f));
    assertEquals("h\u00e9\n", Run.main("", "--encoding=ISO-8859-1", f));
    // The used file is written in Latin-1 and must decode under the --encoding setting, because
    // the main file compares it against an escaped é.
    String m = Run.file("use " + Run.file("w = \"h\u00e9\"", "ISO-8859-1") + "\nprintln[w == \"h\\u00e9\"]", "UTF-8");
    assertEquals("true\n", Run.main("", "--encoding", "ISO-8859-1", m));
    // An unknown charset name is reported as an unopenable file, not as an encoding error.
    assertEquals("Can't open file:" + f + "\n", Run.main("", "--encoding", "NOPE", f));
  }

  @Test
  public void javaApi() throws Exception {
    Calrira c = new Calrira();
    c.setVariable("s", "text");
    c.setVariable("b", true);
    c.setVariable("n", 3, "m");
    c.setVariable("l", 2L, "ft");
    c.setVariable("g", BigInteger.TEN.pow(30), "");
    c.setVariable("d", 1.5, "s");
    // The conversion (l -> "ft") makes the 2 ft integer print as 2.0 ft.
    assertEquals("text true 3 m 2.0 ft 1000000000000000000000000000000 1.5 s",
      c.parseString("s + \" \" + b + \" \" + n + \" \" + (l -> \"ft\") + \" \" + g + \" \" + d"));
    // 2 ft converts to 2 × 0.3048 = 0.6096 m.
    assertEquals(0.6096, c.getVariableAsDouble("l", "m"), 1e-12);
    assertEquals(1e30, c.getVariableAsDouble("g", ""), 0);
    assertThrows(UnknownUnitException.class, () -> c.setVariable("x", 1, "nounit"));
    assertThrows(UnexpectedTypeException.class, () -> c.getVariableAsDouble("n", "s"));
    assertThrows(UnknownVariableException.class, () -> c.getVariableAsDouble("none", "m"));
    assertThrows(UnexpectedTypeException.class, () -> c.getVariableAsUnit("s"));
    // Formatting n gives "3 m"; dropping the first two characters leaves only the unit.
    assertEquals("m", c.getEnvironment().format(c.getVariableAsExpression("n")).substring(2));
    assertNull(c.getVariableAsExpression("none"));
    assertEquals("1.5 s", c.getEnvironment().format(c.parseStringToExpression("d").evaluate(c.getEnvironment())));
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    PrintStream o = System.out;
    // parseStrings and parseFilename print to System.out, so it is swapped for a buffer and
    // restored in finally even if parsing throws.
    System.setOut(new PrintStream(b, true));
    try {
      c.parseStrings(new String[] {"y = 2", "y m"});
      c.parseFilename(Run.file("y^3", "UTF-8"));
    } finally {
      System.setOut(o);
    }
    assertEquals("2\n2 m\n8\n", b.toString());
    Calrira u = new Calrira();
    u.setUnitsFile(Run.file("q =!= length\n", "UTF-8"));
    // The unit q from the custom units file is not a variable, so the lookup returns null, yet 2 q
    // still evaluates.
    assertNull(u.getVariableAsUnit("q"));
    assertEquals("2 q", u.parseString("2 q"));
  }
}
