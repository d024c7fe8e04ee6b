package calrira.expr;

/** A value whose elements can be enumerated. */
public interface by {
  cm getEnumeration(Environment e) throws ao;
}
