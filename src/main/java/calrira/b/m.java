package calrira.b;

/** Makes small integers. */
public class m {
  public static o do__2(int n) {
    return o.if_(n);
  }
}
