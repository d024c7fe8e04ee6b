package calrira.function;

/** A function of one argument. */
public abstract class a1 extends bc {
  protected a1(bf f) {
    super(1, f);
  }
}
