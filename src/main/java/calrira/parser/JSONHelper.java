package calrira.parser;

import calrira.expr.Environment;
import calrira.expr.cj;

/**
 * Helper class for parsing JSON files and converting them to Calrira objects.
 *
 * @see Calrira
 */

public class JSONHelper {

  private Environment environment = null;

  /** Parser that builds the data objects. */
  private c parser;

  /** Code source that parses JSON code from f objects. */
  private q source = null;

  public JSONHelper(Environment env) {
    environment = env;
    parser = new c(environment);
  }

  /**
   * Parse a string into a Calrira object for the data, for later evaluation.
   * @param s The string to parse
   * @return The parsed expression.
   */
  public cj parse(String s) {
    try {
      // The first call creates the source and attaches it to the parser. Later calls feed their
      // text into that same source.
      if (source == null) {
        source = new q(new f(s, "<String>"), environment);
        parser.a(source);
      } else {
        source.if__2(new f(s, "<String>"));
      }

      parser.f();
    }
    catch (Exception e) {
      // Any exception is printed through the environment and turns into a null result.
      environment.outputln("Error in parse: " + e);
      return null;
    }

    return parser.l();
  }

}
