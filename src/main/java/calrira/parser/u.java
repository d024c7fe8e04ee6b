package calrira.parser;

import calrira.expr.Environment;
import calrira.expr.cy;

import java.io.IOException;

/** A source of code. */
public interface u {
  /** Its name. */
  String a();

  /** All its text. */
  String b(Environment e) throws IOException, cy;
}
