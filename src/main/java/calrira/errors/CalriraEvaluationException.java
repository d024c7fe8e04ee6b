package calrira.errors;

/** Thrown by the Java API when code can't be parsed or evaluated. */
public class CalriraEvaluationException extends Exception {
  public CalriraEvaluationException(String s) {
    super(s);
  }
}
