package calrira.errors;

/** A number that is not an integer, or too large, where one is needed. */
public class h extends Exception {
  public static final h goto_ = new h();

  private h() {
    super("Not an integer", null, false, false);
  }
}
