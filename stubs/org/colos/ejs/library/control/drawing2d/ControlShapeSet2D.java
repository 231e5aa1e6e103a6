/*
 * Stand-in for the EJS runtime library's set of shapes: a Set of discs drawn on its plotting
 * panel. Dragging a disc sets the bound x and y and runs the change chain.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlElement {
  protected final Set set;

  public ControlShapeSet2D() {
    this(false);
  }

  protected ControlShapeSet2D(boolean arrows) {
    set = new Set(arrows);
    set.onMove = () -> {
      userSet("x", set.x);
      userSet("y", set.y);
      userAction("dragaction");
    };
  }

  @Override
  public Object getObject() {
    return set;
  }

  @Override
  public Component getVisual() {
    return set.getPanel();
  }

  /** A constant number, or the bound number or array. */
  private static Object numbers(Object value) {
    return value instanceof String ? (Object) number(value) : value;
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "numberOfElements": set.numberOfElements = (int) number(value); break;
      case "x": set.x = numbers(value); break;
      case "y": set.y = numbers(value); break;
      case "sizeX": set.sizeX = numbers(value); break;
      case "sizeY": set.sizeY = numbers(value); break;
      case "scalex": set.scaleX = number(value); break;
      case "scaley": set.scaleY = number(value); break;
      case "enabledPosition": set.enabledPosition = bool(value); break;
      case "lineColor": set.lineColor = color(value); break;
      case "fillColor": set.fillColor = value instanceof Object[] ? value : color(value); break;
      case "lineWidth": set.lineWidth = (float) number(value); break;
      default: super.set(property, value);
    }
  }
}
