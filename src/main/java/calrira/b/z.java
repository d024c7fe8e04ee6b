package calrira.b;

/** An exact integer. */
public abstract class z extends q {
}
