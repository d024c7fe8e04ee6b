package calrira.errors;

/** A unit name that is not defined, given for a variable. */
public class UnknownUnitException extends Exception {
  public UnknownUnitException(String name, String unit) {
    super("Unknown unit \"" + unit + "\" for variable " + name);
  }
}
