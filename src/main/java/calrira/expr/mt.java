package calrira.expr;

/** What the right side of =~ may be: applied to the text on the left. */
public interface mt {
  cj a(String s, Environment e) throws ao;
}
