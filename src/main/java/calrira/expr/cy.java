package calrira.expr;

/** An operation denied by the security helper. */
public class cy extends ao {
  public cy(String operation) {
    super(operation + " is not allowed", null);
  }
}
