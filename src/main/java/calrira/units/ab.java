package calrira.units;

/** A named dimension. */
public class ab {
  public final String n;
  final String u;
  public final int[] d;

  ab(String n, String u, int[] d) {
    this.n = n;
    this.u = u;
    this.d = d;
  }

  /** The name of its base unit, or null for a derived dimension. */
  public String a() {
    return u;
  }
}
