/*
 * Stand-in for the browser that runs the applet: no browser runs applets here. It gives the
 * applet a stub with a codebase and a frame of the applet's size, calls init() and start(),
 * and stop() when the frame closes.
 */
package hosts;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

import users.bu.duffy.em.Point_Charge_Force_2D_pkg.Point_Charge_Force_2D;
import users.bu.duffy.em.Point_Charge_Force_2D_pkg.Point_Charge_Force_2DApplet;

public class AppletHost {

  /** Runs the applet in a frame, as a page would; the frame is shown and returned. */
  public static JFrame show(Point_Charge_Force_2DApplet applet) {
    URL codebase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("Applet");
    frame.add(applet);
    frame.setSize(Point_Charge_Force_2D._getEjsAppletDimension());
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
      }
    });
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }

  public static void main(String[] args) {
    show(new Point_Charge_Force_2DApplet()).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  }
}
