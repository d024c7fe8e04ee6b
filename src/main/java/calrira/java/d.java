/*
 * Converts a Java value to a Calrira value recursively. Null becomes undef; strings, booleans and
 * numbers become their value types; dates and calendars become date values; arrays and lists
 * become lists, sets become sets and maps become dicts, with every element, key and value
 * converted in turn. Anything else is wrapped by h.if_.
 */
package calrira.java;

import calrira.expr.a9;
import calrira.expr.b3;
import calrira.expr.bx;
import calrira.expr.c5;
import calrira.expr.cj;
import calrira.expr.dc;
import calrira.expr.j;
import calrira.expr.l;
import calrira.expr.st;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Maps Java values to their Calrira equivalents. */
public class d {
  public static cj a(Object o) {
    if (o == null) return bx.dR;
    if (o instanceof String) return new j((String) o);
    if (o instanceof Boolean) return b3.do__2((Boolean) o);
    // Numbers go through their decimal text, so a Long stays an integer while a Double such as 2.0
    // becomes a decimal.
    if (o instanceof Number) return c5.a(calrira.parser.m.number(o.toString()));
    if (o instanceof Date) {
      Calendar c = new GregorianCalendar();
      c.setTime((Date) o);
      o = c;
    }
    // The calendar is cloned so that later changes to the Java object do not reach the date value.
    if (o instanceof Calendar) return new a9(new calrira.date.m((Calendar) ((Calendar) o).clone()));
    // Byte arrays skip the list conversion and are wrapped by h.if_, which turns arrays into q.
    if (o.getClass().isArray() && !(o instanceof byte[])) {
      List<Object> t = new ArrayList<>();
      for (int k = 0; k < Array.getLength(o); k++) t.add(Array.get(o, k));
      o = t;
    }
    if (o instanceof List) {
      l r = new l(0);
      for (Object x : (List<?>) o) r.a(a(x));
      return r;
    }
    if (o instanceof Set) {
      st r = new st();
      for (Object x : (Set<?>) o) r.s.add(a(x));
      return r;
    }
    if (o instanceof Map) {
      dc r = new dc();
      for (Map.Entry<?, ?> x : ((Map<?, ?>) o).entrySet()) r.m.put(a(x.getKey()), a(x.getValue()));
      return r;
    }
    return h.if_(o);
  }
}
