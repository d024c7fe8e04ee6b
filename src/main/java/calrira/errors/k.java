package calrira.errors;

/** A number that is not real where one is needed. */
public class k extends Exception {
  public static final k long_ = new k();

  private k() {
    super("Not a real number", null, false, false);
  }
}
