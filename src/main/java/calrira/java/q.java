package calrira.java;

/** A Java array. */
public class q extends h {
  q(Object o) {
    super(o);
  }

  /** Its component type. */
  public Class<?> g() {
    return o.getClass().getComponentType();
  }

  public Object e() {
    return o;
  }
}
