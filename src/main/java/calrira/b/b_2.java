package calrira.b;

/** A unit whose scale cannot be used where a plain unit is needed. */
public class b_2 extends Exception {
  public b_2(String s) {
    super(s);
  }
}
