package calrira.errors;

import calrira.expr.Environment;
import calrira.expr.cj;

/** A variable whose value is not of the type or unit asked for. */
public class UnexpectedTypeException extends Exception {
  public UnexpectedTypeException(String name, calrira.b.i value, String unit, calrira.b.y cause) {
    super("Variable " + name + ": " + value + " cannot be combined with unit \"" + unit + "\": " + cause.getMessage());
  }

  public UnexpectedTypeException(String name, String expected, cj value, Environment env) {
    super("Variable " + name + " is " + (value == null ? "undefined" : env.format(value)) + ", not " + expected);
  }
}
