/*
 * Stand-in for the Open Source Physics runtime settings: the applet and tool flags, and the
 * Swing look and feel with the decoration of new windows.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean appletMode = false;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** No launcher runs this program: it always runs on its own. */
  public static boolean isLauncherMode() {
    return false;
  }

  /**
   * Sets the look and feel by a common name (SYSTEM, CROSS_PLATFORM, or an installed one such as
   * NIMBUS or METAL) or by a class name, and whether it decorates new windows. An unknown name
   * leaves the look as it was and returns false.
   */
  public static boolean setLookAndFeel(boolean decorate, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorate);
    JDialog.setDefaultLookAndFeelDecorated(decorate);
    String className = name;
    if (name.equalsIgnoreCase("SYSTEM")) className = UIManager.getSystemLookAndFeelClassName();
    else if (name.equalsIgnoreCase("CROSS_PLATFORM")) className = UIManager.getCrossPlatformLookAndFeelClassName();
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      return true;
    } catch (Exception ex) {
      System.err.println("Look and feel not found: " + name);
      return false;
    }
  }
}
