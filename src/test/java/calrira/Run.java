package calrira;

import calrira.parser.Calrira;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Runs Calrira's main as the command line does, capturing its output. */
public class Run {
  /** Output and errors of main with these arguments and standard input. */
  public static String main(String in, String... args) {
    PrintStream o = System.out, e = System.err;
    InputStream i = System.in;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(b, true);
    System.setOut(p);
    System.setErr(p);
    System.setIn(new ByteArrayInputStream(in.getBytes()));
    try {
      Calrira.main(args);
    } finally {
      System.setOut(o);
      System.setErr(e);
      System.setIn(i);
    }
    return b.toString().replace("\r", "");
  }

  /** The output of -e with each expression. */
  public static String e(String... exprs) {
    String[] a = new String[exprs.length * 2];
    for (int k = 0; k < exprs.length; k++) {
      a[2 * k] = "-e";
      a[2 * k + 1] = exprs[k];
    }
    return main("", a).trim();
  }

  /** A temporary file holding text. */
  public static String file(String text, String charset) throws IOException {
    File f = File.createTempFile("calrira", ".calrira");
    f.deleteOnExit();
    Files.write(f.toPath(), text.getBytes(Charset.forName(charset)));
    return f.getPath();
  }
}
