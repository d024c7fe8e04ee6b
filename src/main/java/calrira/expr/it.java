/*
 * Adapts a Java Iterator to cm, giving null once it is exhausted; dispose has nothing to release.
 */
package calrira.expr;

import java.util.Iterator;

/** An enumeration over a Java iterator. */
public class it implements cm {
  private final Iterator<? extends cj> i;

  public it(Iterator<? extends cj> i) {
    this.i = i;
  }

  public cj getNext(Environment e) {
    return i.hasNext() ? i.next() : null;
  }

  public void dispose() {
  }
}
