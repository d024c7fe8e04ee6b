package calrira.parser;

import calrira.expr.Environment;
import calrira.expr.cy;

import java.io.IOException;
import java.util.ArrayDeque;

/** The parser's input: a queue of sources, each read when it is added. */
public class s {
  private final Environment e;
  /** Pending {name, text or the cy that denied reading it, encoding of a file}. */
  final ArrayDeque<Object[]> q = new ArrayDeque<>();

  public s(u src, Environment e) throws IOException {
    this.e = e;
    a(src);
  }

  /** Appends a source. */
  public void a(u src) throws IOException {
    Object t;
    try {
      t = src.b(e);
    } catch (cy x) {
      t = x;
    }
    q.add(new Object[] {src.a(), t, src instanceof i ? ((i) src).enc : null});
  }
}
