/*
 * Supplies code already held as a string: a() gives its name, and b() returns the text as given,
 * whatever the environment.
 */
package calrira.parser;

import calrira.expr.Environment;

/** Code from a string. */
public class f implements u {
  private final String text, name;

  public f(String text, String name) {
    this.text = text;
    this.name = name;
  }

  public String a() {
    return name;
  }

  public String b(Environment e) {
    return text;
  }
}
