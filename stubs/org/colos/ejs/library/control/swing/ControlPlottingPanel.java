/*
 * Stand-in for the EJS runtime library's plotting panel element: a PlottingPanel2D that holds
 * the sets whose parent it is.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  @Override
  public Object getObject() {
    return panel;
  }

  @Override
  protected void addChild(ControlElement child) {
    panel.addDrawable((Set) child.getObject());
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": panel.title = value.toString(); break;
      case "titleX": panel.titleX = value.toString(); break;
      case "titleY": panel.titleY = value.toString(); break;
      case "minimumX": panel.minimumX = number(value); break;
      case "maximumX": panel.maximumX = number(value); break;
      case "minimumY": panel.minimumY = number(value); break;
      case "maximumY": panel.maximumY = number(value); break;
      case "square": panel.square = bool(value); break;
      case "majorTicksX": panel.majorTicksX = bool(value); break;
      case "majorTicksY": panel.majorTicksY = bool(value); break;
      default: super.set(property, value); // autoscale is off: the axes stay as set
    }
  }
}
