package calrira.parser;

/**
 * Holds a single integer constant used by the parser.
 */
public class a_2 {
  /**
   * This is a compile-time constant inlined into the classes that use it, so changing it means
   * recompiling them.
   */
  public static final int a = 0;
}
