/*
 * Converts built-in arguments to a Java int, String, boolean or function, and turns a long back
 * into a number value; each refusal names the value's type from t() and points at the value.
 */
package calrira.function;

import calrira.expr.aa;
import calrira.expr.az;
import calrira.expr.b3;
import calrira.expr.bd;
import calrira.expr.c5;
import calrira.expr.cj;

/** Argument conversions shared by the built-ins; each refuses a wrong type with az. */
class hp {
  static int n(cj x) throws az {
    try {
      return ah.toInt(x);
    } catch (calrira.errors.h e) {
      // A conversion failure of type calrira.errors.h becomes this az.
      throw new az("Expected an integer, not " + x.t(), x);
    }
  }

  static String s(cj x) throws az {
    if (x instanceof bd) return ((bd) x).am();
    throw new az("Expected a string, not " + x.t(), x);
  }

  static boolean b(cj x) throws az {
    if (x instanceof b3) return ((b3) x).b;
    throw new az("Expected true or false, not " + x.t(), x);
  }

  static aa n(long v) {
    return c5.a(calrira.b.o.a(v));
  }

  static bc f(cj x) throws az {
    if (x instanceof bc) return (bc) x;
    throw new az("Expected a function, not " + x.t(), x);
  }
}
