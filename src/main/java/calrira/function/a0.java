package calrira.function;

/** A function of no arguments. */
public abstract class a0 extends bc {
  protected a0(bf f) {
    super(0, f);
  }
}
