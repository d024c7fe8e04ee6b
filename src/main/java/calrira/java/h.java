package calrira.java;

import calrira.expr.Environment;
import calrira.expr.aa;
import calrira.expr.ao;
import calrira.expr.az;
import calrira.expr.b3;
import calrira.expr.cj;
import calrira.expr.j;
import calrira.units.Unit;
import calrira.units.u;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** A Java object. */
public class h extends cj {
  public final Object o;

  h(Object o) {
    this.o = o;
  }

  /** Wraps any Java object; arrays become q. */
  public static h if_(Object o) {
    return o != null && o.getClass().isArray() ? new q(o) : new h(o);
  }

  /** Calls the method of that name and argument count whose parameters take the arguments (args null: reads a field). */
  public cj a(String name, cj[] args, Environment e) throws ao {
    e.check("Java access to " + name);
    try {
      if (args == null) {
        Field f = o.getClass().getField(name);
        f.trySetAccessible();
        return back(f.get(o));
      }
      // First a method taking the arguments as they are, then one they convert to.
      for (int pass = 0; pass < 2; pass++)
        for (Method m : o.getClass().getMethods())
          if (m.getName().equals(name) && m.getParameterCount() == args.length) {
            Object[] v = new Object[args.length];
            int k = 0;
            while (k < v.length && (v[k] = arg(args[k], m.getParameterTypes()[k], pass)) != null) k++;
            if (k == v.length) {
              m.trySetAccessible();
              return back(pub(o.getClass(), m).invoke(o, v));
            }
          }
    } catch (InvocationTargetException x) {
      throw new az(String.valueOf(x.getCause()), this);
    } catch (ReflectiveOperationException x) {
      throw new az(String.valueOf(x), this);
    }
    throw new az("No Java method " + name + " taking " + args.length + " argument(s)", this);
  }

  /** m as a public class or interface at or above c declares it, so that it can be called; else m. */
  private static Method pub(Class<?> c, Method m) {
    if (Modifier.isPublic(c.getModifiers()))
      try {
        return c.getMethod(m.getName(), m.getParameterTypes());
      } catch (NoSuchMethodException x) {
        return m;
      }
    for (Class<?> t : c.getInterfaces()) {
      Method p = pub(t, m);
      if (p != m) return p;
    }
    return c.getSuperclass() == null ? m : pub(c.getSuperclass(), m);
  }

  /** A method's result: strings, numbers, booleans, null and arrays mapped, other objects wrapped. */
  private static cj back(Object r) {
    return r == null || r instanceof String || r instanceof Number || r instanceof Boolean || r.getClass().isArray()
      ? d.a(r) : if_(r);
  }

  /** The argument as the parameter type p needs it, or null; numbers are converted only in pass 1. */
  private static Object arg(cj a, Class<?> p, int pass) {
    Class<?> b = MethodType.methodType(p).wrap().returnType();
    Object r = a instanceof j ? ((j) a).am() : a instanceof b3 ? ((b3) a).b : a instanceof h ? ((h) a).o : a;
    try {
      if (a instanceof aa) {
        Unit x = ((aa) a).aA();
        r = pass == 0 ? u.v(x) : switch (b.getSimpleName()) {
          case "Long" -> u.do__2(x);
          case "Short" -> u.r(x);
          case "Byte" -> u.n(x);
          case "BigInteger" -> u.for__2(x);
          case "BigDecimal" -> u.k(x);
          case "Float" -> (float) u.t(x).goto_();
          default -> u.t(x).goto_();
        };
      }
    } catch (calrira.errors.h | calrira.errors.k x) {
      return null;
    }
    return b.isInstance(r) ? r : null;
  }

  public String t() {
    return "JavaObject";
  }

  public String f(Environment e, int m) {
    return String.valueOf(o);
  }
}
