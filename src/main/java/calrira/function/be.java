package calrira.function;

/** A function of five arguments. */
public abstract class be extends bc {
  protected be(bf f) {
    super(5, f);
  }
}
