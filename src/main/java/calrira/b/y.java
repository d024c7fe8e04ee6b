package calrira.b;

/** A numeric error, such as division by zero. */
public class y extends Exception {
  public y(String s) {
    super(s);
  }
}
