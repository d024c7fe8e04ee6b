package calrira.units;

import calrira.b.i;

/** A quantity: a scale times powers of the base units, the exponents indexed like the base dimensions. */
public class Unit {
  final i s;
  final int[] d;

  public Unit(i s, int[] d) {
    this.s = s;
    this.d = d;
  }

  public i getScale() {
    return s;
  }

  public int[] getDimensionList() {
    return d;
  }
}
