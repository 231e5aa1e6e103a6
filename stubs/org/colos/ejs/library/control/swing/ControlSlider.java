/*
 * Stand-in for the EJS runtime library's slider element: a JSliderDouble bound to a variable;
 * moving the knob sets the variable and runs dragaction.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (updating) return;
      slider.takeKnobValue();
      userSet("variable", slider.getDoubleValue());
      userAction("dragaction");
    });
  }

  @Override
  public Object getObject() {
    return slider;
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(number(value)); break;
      case "minimum": slider.setMinimumValue(number(value)); break;
      case "maximum": slider.setMaximumValue(number(value)); break;
      case "format": slider.setFormat(value.toString()); break;
      case "orientation":
        slider.setOrientation(value.equals("VERTICAL") ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.set(property, value);
    }
  }
}
