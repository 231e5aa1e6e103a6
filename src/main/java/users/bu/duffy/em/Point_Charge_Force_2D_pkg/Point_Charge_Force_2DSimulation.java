/*
 * Connects the model to its view and drives it. The constructor links the model and this
 * simulation, builds the view, sets 25 frames per second and the model's steps per display, resets
 * the model and registers two description pages. The class also names the two windows and sets
 * every translatable title, label and size on the view elements.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class Point_Charge_Force_2DSimulation extends Simulation {

  public Point_Charge_Force_2DSimulation (Point_Charge_Force_2D _model, String _windowTitle, Frame _parent, URL engineURL, boolean firstSimu) {
    // In applet mode a plain TranslatorUtil is used; otherwise TranslatorUtilClass is given this
    // simulation.
    if (OSPRuntime.appletMode) translatorUtil = new TranslatorUtil(); else translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass ( );
    try {
      // The simulation counts as running under EJS only when the osp_ejs property is exactly
      // "true"; any exception while reading it counts as not running under EJS.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception ex) {
      setUnderEjs(false);
    }
    setCodebase(engineURL);
    setModel (_model);
    // The model's fields are filled here, so _getView and _getSimulation return these objects when
    // the model's constructor continues.
    _model._simulation =  this;
    _model._view = new Point_Charge_Force_2DView ( this, _windowTitle, _parent);
    setView (_model._view);
    if (_model._isApplet()) {
      // When run as an applet, the main window is handed to the applet for capture.
      _model._getApplet().captureWindow(_model,"MainWindow");
    }
    setFPS (25);
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
    // Autoplay is turned off before the reset for the first simulation and after it otherwise, and
    // in both cases autoplay ends up off.
    if (firstSimu) {
      setAutoplay (false);
      reset ();
    } else {
      reset ();
      setAutoplay (false);
    }

    // Each page gets a title, a relative HTML path and a size of 558 by 355.
    addDescriptionPage("Electric Force (2D)","./Point_Charge_Force_2D_Intro 1.html",558,355);
    addDescriptionPage("Activities","./Point_Charge_Force_2D_Intro 2.html",558,355);
  }

  @Override
  public List<String> getWindowsList( ) {
    List<String> names = new ArrayList<String>();
    names.add("MainWindow");
    names.add("helpBox");
    return names;
  }

  @Override
  public String getMainWindow() { return "MainWindow";}

  /**
   * Each property is set from translateString with a key of the form View.element.property and a
   * default text; the lines that only call getElement set nothing. The superclass call comes last.
   */
  @Override
  protected void setViewLocale () {
    getView().getElement ( "MainWindow" ).setProperty("title",translateString("View.MainWindow.title","\"Electric Force in Two Dimensions\"")).setProperty("size",translateString("View.MainWindow.size","\"743,500\""));
    getView().getElement ( "RightPanel" );
    getView().getElement ( "ButtonsPanel" ).setProperty("size",translateString("View.ButtonsPanel.size","200,420"));
    // charge1 uses the pattern 0.0 while the other four use 0.#, so only particle 1 always shows
    // one decimal place.
    getView().getElement ( "charge1" ).setProperty("format",translateString("View.charge1.format","\"Charge on particle 1 (in $\\mu$C) = 0.0\""));
    getView().getElement ( "charge2" ).setProperty("format",translateString("View.charge2.format","\"Charge on particle 2 (in $\\mu$C) = 0.#\""));
    getView().getElement ( "charge3" ).setProperty("format",translateString("View.charge3.format","\"Charge on particle 3 (in $\\mu$C) = 0.#\""));
    getView().getElement ( "charge4" ).setProperty("format",translateString("View.charge4.format","\"Charge on particle 4 (in $\\mu$C) = 0.#\""));
    getView().getElement ( "charge5" ).setProperty("format",translateString("View.charge5.format","\"Charge on particle 5 (in $\\mu$C) = 0.#\""));
    getView().getElement ( "reset" ).setProperty("text",translateString("View.reset.text","Reset Simulation"));
    getView().getElement ( "instructions" );
    getView().getElement ( "plottingPanel" ).setProperty("title",translateString("View.plottingPanel.title","\"Electric Force in Two Dimensions\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","\"X-position (m)\"")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"Y-position (m)\""));
    getView().getElement ( "shapeSet" );
    getView().getElement ( "arrowSet" );
    getView().getElement ( "helpBox" ).setProperty("title",translateString("View.helpBox.title","Help")).setProperty("size",translateString("View.helpBox.size","\"729,210\""));
    getView().getElement ( "line1" ).setProperty("value",translateString("View.line1.value","\"Click and drag any particle to change its position.\""));
    getView().getElement ( "line2" ).setProperty("value",translateString("View.line2.value","Red indicates a positive charge, while blue indicates a negative charge."));
    getView().getElement ( "line2a" ).setProperty("value",translateString("View.line2a.value","\"The arrow attached to a particle shows the net force on it because of the other particles.\""));
    getView().getElement ( "line3" ).setProperty("value",translateString("View.line3.value","\"Use the sliders, in the menu at the right, to set the charge on each particle.\""));
    getView().getElement ( "line4" ).setProperty("value",translateString("View.line4.value","\"Use the checkbox at the top right to show or hide the graph.\""));
    getView().getElement ( "line5" ).setProperty("value",translateString("View.line5.value","\"You can completely reset the simulation using the Reset Simulation button.\""));
    getView().getElement ( "line6" ).setProperty("value",translateString("View.line6.value","If you click in the graph area, you can read the coordinates in the yellow box at the bottom left."));
    super.setViewLocale();
  }
}
