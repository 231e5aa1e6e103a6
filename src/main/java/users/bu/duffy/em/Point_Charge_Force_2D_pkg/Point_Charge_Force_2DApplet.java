/*
 * Runs the simulation as an applet: init adds resource search paths, builds the model inside the
 * parent frame when there is one and standalone otherwise, keeps its simulation and view, and
 * starts it. Reset, initialize and stop are passed on to the model.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class Point_Charge_Force_2DApplet extends LauncherApplet {
  static {
    OSPRuntime.loadTranslatorTool=!OSPRuntime.appletMode;
    OSPRuntime.loadExportTool=false;
  }

  @Override
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/bu/duffy/em/");
    ResourceLoader.addSearchPath(this.getCodeBase()+"users/bu/duffy/em/");
    ResourceLoader.addSearchPath("users/bu/duffy/em/");
    // A window title and parent are passed only when a parent frame exists.
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      _model = new Point_Charge_Force_2D ("MainWindow",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new Point_Charge_Force_2D (null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }
  @Override
  public void _reset () {
    _model._reset ();
  }
  @Override
  public void _initialize () {
    _model._initialize ();
  }
  @Override
  public void stop () {
    _model._onExit ();
  }
}
