package calrira.expr;

/** An enumeration of values. */
public interface cm {
  /** The next value, or null at the end. */
  cj getNext(Environment e) throws ao;

  void dispose();
}
