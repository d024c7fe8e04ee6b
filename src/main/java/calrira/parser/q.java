package calrira.parser;

import calrira.expr.Environment;

import java.util.ArrayDeque;

/** The JSON parser's input: a queue of texts. */
public class q {
  private final Environment e;
  final ArrayDeque<String> q = new ArrayDeque<>();

  public q(f src, Environment e) {
    this.e = e;
    if__2(src);
  }

  /** Appends a source. */
  public void if__2(f src) {
    q.add(src.b(e));
  }
}
