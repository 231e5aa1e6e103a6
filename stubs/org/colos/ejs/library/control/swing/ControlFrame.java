/*
 * Stand-in for the EJS runtime library's window element: a JFrame whose visibility may be bound
 * to a variable. Closing it runs onClosing, or onExit and then ends the program when exit is set.
 * A window whose pane a host has taken never shows on its own.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.screenConfiguration());
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (!exit) {
          userAction("onClosing");
          return;
        }
        run("onExit");
        System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() {
    return frame;
  }

  @Override
  public Component getVisual() {
    return frame.getContentPane();
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(layout(value)); break;
      case "size": frame.setSize(dimension(value)); break;
      case "exit": exit = bool(value); break;
      case "location": {
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        Point location = point(value);
        frame.setLocation(screen.x + location.x, screen.y + location.y);
        break;
      }
      case "visible": {
        boolean visible = bool(value) && !isHosted() && frame.getContentPane().getParent() == frame.getLayeredPane();
        if (visible != frame.isVisible()) frame.setVisible(visible);
        break;
      }
      default: super.set(property, value);
    }
  }
}
