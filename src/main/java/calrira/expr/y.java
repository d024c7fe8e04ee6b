package calrira.expr;

/** An indexed sequence. */
public interface y {
  long a();

  cj a(int n) throws cl;
}
