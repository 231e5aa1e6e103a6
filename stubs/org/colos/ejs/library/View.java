/*
 * Stand-in for the EJS runtime library's view type: what the simulation and the hosts ask of
 * the generated view, which gets these members from EjsControl or defines them itself.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {

  ControlElement getElement(String name);

  /** The element's component; for a window, its content pane. */
  Component getComponent(String name);

  /** Pushes the model's values to the view and refreshes every bound property. */
  void update();

  /** Puts the constant properties back. */
  void reset();

  /** Copies the view's value of that variable into the model. */
  void read(String variable);
}
