/*
 * Stand-in for the Open Source Physics resource loader: it keeps the search paths the program
 * adds and finds a resource under them, on the class path or at a URL (an applet's codebase).
 */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();
  private static final List<String> appletSearchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) {
    if (!appletSearchPaths.contains(path)) appletSearchPaths.add(path);
  }

  /** The first existing resource of that name under the search paths, then as it is; else null. */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    List<String> paths = new ArrayList<String>(searchPaths);
    paths.addAll(appletSearchPaths);
    paths.add("");
    for (String path : paths) {
      String full = path + name;
      try {
        URL url = full.contains(":/") ? new URL(full.replace(" ", "%20"))
            : ResourceLoader.class.getClassLoader().getResource(full.startsWith("/") ? full.substring(1) : full);
        if (url == null) continue;
        url.openStream().close();
        return url;
      } catch (IOException ex) {
        // not under this path
      }
    }
    return null;
  }
}
