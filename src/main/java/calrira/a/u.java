/*
 * Security helper whose check returns without throwing, so every operation is permitted.
 */
package calrira.a;

/** Allows everything. */
public class u implements al {
  public static final u for_ = new u();

  public void a(String operation) {
  }
}
