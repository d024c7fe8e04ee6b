package calrira.errors;

/** A variable that is not defined. */
public class UnknownVariableException extends Exception {
  public UnknownVariableException(String name) {
    super("Unknown variable " + name);
  }
}
