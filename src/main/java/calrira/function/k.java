package calrira.function;

/** A function of three arguments. */
public abstract class k extends bc {
  protected k(bf f) {
    super(3, f);
  }
}
