package calrira.function;

/** A function of two arguments. */
public abstract class a7 extends bc {
  protected a7(bf f) {
    super(2, f);
  }
}
