package calrira.parser;

import calrira.expr.Environment;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The include manager: finds files for "use", in the current directory and the -I directories. */
public class g {
  private final List<String> dirs = new ArrayList<>();

  /** Adds a search directory. */
  public void if_(String dir) {
    dirs.add(dir);
  }

  /** The source of that name; a name starting with / may be a classpath resource. */
  public u a(String name, String enc, u base, Environment e) throws IOException {
    URL r = name.startsWith("/") ? g.class.getResource(name) : null;
    if (r != null) return new i(r, enc);
    File f = new File(name);
    if (!f.exists() && !f.isAbsolute())
      for (String d : dirs)
        if (new File(d, name).exists()) f = new File(d, name);
    return new i("file:" + f.getPath(), enc);
  }
}
