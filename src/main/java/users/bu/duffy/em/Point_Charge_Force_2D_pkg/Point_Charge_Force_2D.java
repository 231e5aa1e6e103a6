/*
 * Holds the state of five point charges in a plane and computes, from Coulomb's law, the pairwise
 * and net electric forces on each charge, plus a display colour for each. _resetModel allocates
 * the arrays and restores the defaults. _initializeModel scatters the charges at random positions
 * with random whole-number charges. _updateModel recomputes the forces and colours each time the
 * library calls it. The constructor creates the simulation and the view, which share this object's
 * public fields with the display, and the event methods copy slider values into the charge array,
 * toggle the help window or reset everything.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class Point_Charge_Force_2D extends Model {

  public Point_Charge_Force_2DSimulation _simulation = null;
  public Point_Charge_Force_2DView _view = null;
  public Point_Charge_Force_2D _model = this;

  public static String _getEjsModel () {
    return "/users/bu/duffy/em/Point_Charge_Force_2D.xml";
  }
  public static String _getModelDirectory () {
    return "users/bu/duffy/em/" ;  
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension ( 743, 523 );
  }

  public static Set<String> _getEjsResources () {
    return new HashSet<String> ( );
  }

  /**
   * Reads launcher flags, where "-_lookAndFeel" takes the next argument as the look-and-feel name
   * and the two decorate flags set window decoration; unknown arguments are ignored, and the
   * method returns true on every path.
   */
  public static boolean _common_initialization (String[] args) {

  boolean decorate = true; // By default Windows are decorated
  String look = null;      // By default the Look&Feel is not set.
  if (args!=null) {
    for (int i = 0; i < args.length; i++) {
      if ( args[i].equals("-_lookAndFeel") ) look = args[++i];
      else
      if ( args[i].equals("-_decorateWindows") ) decorate = true;
      else
      if ( args[i].equals("-_doNotDecorateWindows") ) decorate = false;
    }
  }
  if (look!=null) OSPRuntime.setLookAndFeel(decorate,look);
  ResourceLoader.addSearchPath("users/bu/duffy/em/");
  // path_set records whether the library path was already set while the osp_ejs property exists,
  // so the fallback below runs only when that property is absent or reading it threw.
  boolean path_set = false;
  try {
    if (System.getProperty("osp_ejs") != null) {
      Simulation.setPathToLibrary("C:/Users/sampleuser/ejs/EJS_4.2.7/bin/config/");
      path_set = true;
    }
  } catch (Exception ex) {
    path_set = false;
  }
  try {
    // A missing or non-numeric screen property makes parseInt throw, which is ignored and leaves
    // the default screen unchanged.
    EjsControl.setDefaultScreen ( Integer.parseInt ( System.getProperty ( "screen" ) ) );
  } catch (Exception ex) {
  }
  if (!path_set) Simulation.setPathToLibrary("C:/Users/sampleuser/ejs/EJS_4.2.7/bin/config/");
  return true;
  }

  public static void main (String[] args) {
    if (!_common_initialization(args))  {
      if (OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new Point_Charge_Force_2D (args);
  }

  /**
   * Builds a model inside the given parent frame and returns its MainWindow component so a host
   * can embed it; returns null when initialization fails.
   */
  public static JComponent getModelPane(String[] args, JFrame parentFrame) {
    if ( !_common_initialization(args) ) return null;
    Point_Charge_Force_2D model = new Point_Charge_Force_2D ("MainWindow",parentFrame,null,null,args,true);
    return (JComponent) model._getView().getComponent("MainWindow");
  }

  public Point_Charge_Force_2D () { this(null, null, null, null, null, false); }

  public Point_Charge_Force_2D (String[] args) { this (null,null,null,null,args,true);  }

  public Point_Charge_Force_2D (String windowTitle, Frame parent, URL engineURL, LauncherApplet applet, String[] args, boolean firstSimu) {
    __theArguments = args;
    __theApplet = applet;
    NumberFormat nf = NumberFormat.getInstance();
    // Where the default number format uses a decimal separator other than a point, such as a
    // comma, the format locale is switched to Locale.ROOT so that numbers are written with a
    // point.
    if (nf instanceof DecimalFormat && ((DecimalFormat)nf).getDecimalFormatSymbols().getDecimalSeparator()!='.') Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
    // The simulation constructor also builds the view and resets the model, so _view can be read
    // back right after it, and the arguments are processed last.
    _simulation = new Point_Charge_Force_2DSimulation (this,windowTitle,parent,engineURL,firstSimu);
    _view = (Point_Charge_Force_2DView) _simulation.getView();
    _simulation.processArguments(args);
  }


  @Override
  public View               _getView()       { return _view; }

  @Override
  public Simulation         _getSimulation() { return _simulation; }

  @Override
  public int                _getPreferredStepsPerDisplay() { return 1; }

  @Override
  public void _resetModel () {
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    
    // Uses the same values as the field initializers, so a reset restores the starting state.
    k = 0.009;

    n=5;

    // Every reset makes new arrays of length n.
    x = new double[n];
    for(int i = 0; i < (n); i++) {
        x[i] = 0.0;
    }

    y = new double[n];
    for(int i = 0; i < (n); i++) {
        y[i] = 0.0;
    }

    q = new double[n];
    for(int i = 0; i < (n); i++) {
        q[i] = 20.0;
    }

    // Fx[i][j] and Fy[i][j] hold the force on charge i due to charge j, and the diagonal stays 0.
    Fx = new double[n][n];
    for(int i = 0; i < n; i++) {
        for(int j = 0; j < n; j++) {
            Fx[i][j] = 0.0;
        }
    }
  
    Fy = new double[n][n];
    for(int i = 0; i < n; i++) {
        for(int j = 0; j < n; j++) {
            Fy[i][j] = 0.0;
        }
    }

    FxNet = new double[n];
    for(int i = 0; i < (n); i++) {
        FxNet[i] = 0.0;
    }
    
    FyNet = new double[n];
    for(int i = 0; i < (n); i++) {
        FyNet[i] = 0.0;
    }

    helpLabel = "Show Help";
    
    helpFlag = false;
    redness = 250;
    greenness = 250;
    blueness = 250;
    // The colours start as null and are filled in by _constraints1.
    colorball = new Object[n];
    
  }

  public void _initializeSolvers () {
  }

  @Override
  public void             _initializeModel () {
    // Each step runs only while its page is enabled through _setPageEnabled.
    if (_isEnabled_initialization1) _initialization1 ();
    _initializeSolvers ();
  }

  @Override
  public void             _resetSolvers () {
    _external.resetIC ();
  }

  @Override
  public void             _stepModel () {
  }

  @Override
  public void             _updateModel () {
    if (_isEnabled_constraints1) _constraints1 ();
  }

  @Override
  public void             _freeMemory() {
    x = null;
    y = null;
    q = null;
    Fx = null;
    Fy = null;
    FxNet = null;
    FyNet = null;
    colorball = null;

    System.gc();
  }

  public String _externalInitCommand (String extID) {
    return null;
  }

  public void _externalSetValues (boolean headerLineIncluded, ExternalApp app) {
  }

  public void _externalGetValues (boolean headerLineIncluded, ExternalApp app) {
  }

  private ExternalAppsHandler _external = new ExternalAppsHandler(this);


    // VARIABLES

    public double k = 0.009;

    public int n = 5;

    public double[] x;

    public double[] y;

    public double[] q;

    public double[][] Fx;

    public double[][] Fy;

    public double[] FxNet;

    public double[] FyNet;

    public String helpLabel = "Show Help";

    public boolean helpFlag = false;

    public double q0;

    public double q1;

    public double q2;

    public double q3;

    public double q4;

    public int redness = 250;

    public int greenness = 250;

    public int blueness = 250;

    public Object[] colorball;


  static {
    ToolForData.setTool(new ToolForDataFull());
  }

    private boolean _isEnabled_initialization1 = true;

    private boolean _isEnabled_constraints1 = true;

  /**
   * Turns an editor page on or off by name, where "Init Page" controls _initialization1 and "Cons
   * Page" controls _constraints1; any other name only prints a warning.
   */
  public void _setPageEnabled(String _pageName_,boolean _enabled_) {
    int _found_ = 0;

    if ("Init Page".equals(_pageName_)) {
      _found_ = 1;
      _isEnabled_initialization1 = _enabled_;
    }

    if ("Cons Page".equals(_pageName_)) {
      _found_ = 1;
      _isEnabled_constraints1 = _enabled_;
    }

    if (_found_ == 0) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName_);
  }


    // INITIALIZATION

    public void _initialization1() {

        // OPERATIONS FOR INITIALIZATION

        for(int i = 0; i < n; i++) {
            x[i] = -10 + 20*Math.random(); //random number between -10 and 10
            y[i] = -10 + 20*Math.random(); //random number between -10 and 10
            // The result is a whole number from -30 to 30, stored as a double.
            q[i] = Math.round(-30+60*Math.random()); //round to the nearest integer
        } // end of for() loop
        // q0 to q4 mirror the first five entries of q as separate values, so this step needs n to
        // be at least 5.
        q0 = q[0];
        q1 = q[1];
        q2 = q[2];
        q3 = q[3];
        q4 = q[4];

    }


    // CONSTRAINTS

    public void _constraints1() {

        // OPERATIONS FOR CONSTRAINTS

        for(int i = 0; i < (n); i++) {
            // The net forces are rebuilt from zero on each call because the pair loop below only
            // adds to them.
            FxNet[i] = 0.0;
        } // end of for() loop
        for(int i = 0; i < (n); i++) {
            FyNet[i] = 0.0;
        } // end of for() loop

        // Each unordered pair is visited once, which is 10 pairs for n = 5, and the reverse force
        // is set by negation, following Newton's third law.
        for(int i = 0; i < (n - 1); i++) {
            for(int j = i + 1; j < (n); j++) {
                // The force on i from j is -k*q[i]*q[j]/r^2 times the unit vector from i to j, so
                // like charges push i away from j. For example, with i at (0,0), j at (3,4), both
                // charges 10 and k = 0.009, r^2 = 25 and the magnitude is 0.036, which gives Fx =
                // -0.0216 and Fy = -0.0288.
                Fx[i][j] = -(k*q[i]*q[j]/((x[j] - x[i])*(x[j] - x[i]) + (y[j] - y[i])*(y[j] - y[i])))*(x[j] - x[i])/Math.sqrt((x[j] - x[i])*(x[j] - x[i]) + (y[j] - y[i])*(y[j] - y[i]));
                Fy[i][j] = -(k*q[i]*q[j]/((x[j] - x[i])*(x[j] - x[i]) + (y[j] - y[i])*(y[j] - y[i])))*(y[j] - y[i])/Math.sqrt((x[j] - x[i])*(x[j] - x[i]) + (y[j] - y[i])*(y[j] - y[i]));

                FxNet[i] = FxNet[i] + Fx[i][j];
                FyNet[i] = FyNet[i] + Fy[i][j];

                Fx[j][i] = -Fx[i][j];
                Fy[j][i] = -Fy[i][j];

                FxNet[j] = FxNet[j] + Fx[j][i];
                FyNet[j] = FyNet[j] + Fy[j][i];
            }
        } // end of for() loop

        // Positive charges get red, negative charges blue and zero charges grey; after the loop,
        // redness, greenness and blueness hold the colour of the last charge.
        for(int i = 0; i < (n); i++) {
            if(q[i] > 0) {
                redness = 250;
                greenness = 0;
                blueness = 0;
                colorball[i] = new Color(redness, greenness, blueness);
            } else if (q[i] < 0) {
                redness = 0;
                greenness = 0;
                blueness = 250;
                colorball[i] = new Color(redness, greenness, blueness);
            } else {
                redness = 200;
                greenness = 200;
                blueness = 200;
                colorball[i] = new Color(redness, greenness, blueness);
            }
        } // end of for() loop

    }


    // METHODS FOR EVENTS

    public void _method_for_charge1_dragaction() {
        // Writes the edited scalar q0 back into the array that _constraints1 reads, and the next
        // four methods do the same for their own index.
        q[0] = q0;
    }

    public void _method_for_charge2_dragaction() {
        q[1] = q1;
    }

    public void _method_for_charge3_dragaction() {
        q[2] = q2;
    }

    public void _method_for_charge4_dragaction() {
        q[3] = q3;
    }

    public void _method_for_charge5_dragaction() {
        q[4] = q4;
    }

    public void _method_for_reset_action() {
        _reset();
    }

    /**
     * Toggles the help window flag and keeps the button label in step with it.
     */
    public void _method_for_instructions_action() {
        if(helpFlag == true) {
            helpFlag = false;
            helpLabel = "Show Help";
        } else {
            helpFlag = true;
            helpLabel = "Hide Help";
        }
    }

    /**
     * Closing the help window directly clears the flag and restores the label, so the next click
     * shows the window again.
     */
    public void _method_for_helpBox_onClosing() {
        helpFlag = false;
        helpLabel = "Show Help";
    }


}
