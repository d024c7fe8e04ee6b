package calrira.parser;

import calrira.expr.Environment;
import calrira.expr.ao;
import calrira.expr.cj;

/** The environment, parsing eval's text with its own parser. */
public class p extends Environment {
  private final m parser = new m(this);

  public cj eval(String s) throws ao {
    return parser.p(s, "<eval>");
  }
}
