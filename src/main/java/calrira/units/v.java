package calrira.units;

/** A source of units that the unit manager asks after its own table. */
public interface v {
  /** The unit of that name, or null. */
  Unit if_(String name);
}
