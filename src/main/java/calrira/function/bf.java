/*
 * Computes a function's result from the environment and argument values, or throws ao.
 */
package calrira.function;

import calrira.expr.Environment;
import calrira.expr.ao;
import calrira.expr.cj;

/** A function body. */
public interface bf {
  cj a(Environment e, cj[] a) throws ao;
}
