/*
 * Date arithmetic and printing. op subtracts two dates to an exact time in seconds, and it shifts
 * a date by a time conformal with "s", returning a new date. It returns null for any other pair.
 */
package calrira.date;

import calrira.b.i;
import calrira.b.t;
import calrira.b.y;
import calrira.expr.Environment;
import calrira.expr.a9;
import calrira.expr.aa;
import calrira.expr.ao;
import calrira.expr.as;
import calrira.expr.cj;
import calrira.units.Unit;
import calrira.units.u;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** A date. */
public class m {
  public final Calendar c;

  public m(Calendar c) {
    this.c = c;
  }

  /** The one output format; dateformats.txt reads it back. */
  public String toString() {
    // Prints in the calendar's own time zone, to the millisecond.
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    f.setTimeZone(c.getTimeZone());
    return f.format(c.getTime());
  }

  /** date + time, date - time and date - date; null for anything else. */
  public static cj op(String o, cj a, cj b, Environment e) throws ao {
    Unit s = e.getUnitManager().if_("s");
    try {
      if (a instanceof a9 && b instanceof a9 && o.equals("Subtract"))
        return new aa(u.a(t.of(BigInteger.valueOf(ms(a) - ms(b)), BigInteger.valueOf(1000)), s));
      // The swap lets time + date take the date + time path.
      if (o.equals("Add") && b instanceof a9) {
        cj z = a;
        a = b;
        b = z;
      }
      if (a instanceof a9 && b instanceof aa && s != null && u.c(((aa) b).aA(), s)
        && (o.equals("Add") || o.equals("Subtract"))) {
        // The time's scale times 1000, rounded to whole milliseconds: 2.5 gives 2500.
        long d = Math.round(i.op('*', ((aa) b).aA().getScale(), calrira.b.o.if_(1000)).goto_());
        // Cloning leaves the operand's Calendar unchanged and keeps its time zone.
        Calendar c = (Calendar) ((a9) a).d.c.clone();
        c.setTimeInMillis(ms(a) + (o.equals("Add") ? d : -d));
        return new a9(new m(c));
      }
    } catch (y | calrira.errors.k x) {
      throw new as(x.getMessage(), a);
    }
    return null;
  }

  private static long ms(cj a) {
    return ((a9) a).d.c.getTimeInMillis();
  }
}
