package calrira.errors;

import java.util.Arrays;

/** Two units that are not conformal, with both dimension lists. */
public class d extends Exception {
  public d(String s, int[] a, int[] b) {
    super(s + ": " + Arrays.toString(a) + " vs. " + Arrays.toString(b));
  }
}
