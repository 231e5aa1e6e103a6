/*
 * Stand-in for the EJS runtime library's applet base: it takes the main window's content into
 * the applet and passes the browser's calls on to the model.
 */
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.opensourcephysics.display.OSPRuntime;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  @Override
  public void init() {
    OSPRuntime.appletMode = true;
  }

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Shows the named window's content in the applet; that window does not show on its own. */
  public void captureWindow(Model model, String name) {
    Component pane = model._getView().getComponent(name);
    Window window = SwingUtilities.getWindowAncestor(pane);
    getContentPane().add(pane, BorderLayout.CENTER);
    if (window != null) window.dispose();
    validate();
  }

  public void _reset() {
    _model._reset();
  }

  public void _initialize() {
    _model._initialize();
  }

  @Override
  public void stop() {
    _model._onExit();
  }
}
