/*
 * A function written in the language: its arity is its parameter count, and running it hands the
 * parameter names, the arguments and the body to the environment's local.
 */
package calrira.function;

import calrira.expr.Environment;
import calrira.expr.ao;
import calrira.expr.cj;

/** A user-defined function, name[params] := body. */
public class bu extends bc {
  public final String name;
  final String[] p;
  final cj body;

  public bu(String name, String[] p, cj body) {
    super(p.length, null);
    this.name = name;
    this.p = p;
    this.body = body;
  }

  public cj run(Environment e, cj[] a) throws ao {
    return e.local(p, a, body);
  }

  public String f(Environment e, int m) {
    return name + "[" + String.join(", ", p) + "] := " + body.f(e, m | 4);
  }
}
