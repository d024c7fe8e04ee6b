package calrira.a;

import calrira.expr.cy;

/** The security helper, asked before reading files and URLs, reaching Java, and exiting. */
public interface al {
  /** Throws cy when the operation (described by the text) is denied. */
  void a(String operation) throws cy;
}
