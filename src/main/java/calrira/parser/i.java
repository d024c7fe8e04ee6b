package calrira.parser;

import calrira.expr.Environment;
import calrira.expr.cy;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

/** Code read from a URL. */
public class i implements u {
  private final URL url;
  final String enc;
  /** A URL object given from Java (a classpath resource) is read without asking the security helper. */
  private final boolean trusted;

  public i(String url, String enc) throws MalformedURLException {
    this.url = new URL(url);
    this.enc = enc;
    trusted = false;
  }

  public i(URL url, String enc) {
    this.url = url;
    this.enc = enc;
    trusted = true;
  }

  public i(URL url) {
    this(url, null);
  }

  public String a() {
    return url.toString();
  }

  public String b(Environment e) throws IOException, cy {
    if (!trusted) e.check("Reading " + url);
    try (InputStream in = url.openStream()) {
      // An unknown encoding name throws UnsupportedEncodingException, an IOException.
      return new String(in.readAllBytes(), enc == null ? Charset.defaultCharset().name() : enc);
    }
  }
}
