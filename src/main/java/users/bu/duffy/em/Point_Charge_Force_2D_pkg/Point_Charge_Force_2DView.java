/*
 * Builds and runs the Swing window for a two-dimensional point-charge simulation: five charge
 * sliders, reset and instructions buttons, a plot of the particles with green net-force arrows,
 * and a help frame. The constructor links this view and the model to each other, builds the
 * controls on the Swing event thread, and registers a listener for each of the 20 shared
 * variables. Values move both ways by name. propagateValues pushes model fields into the view, and
 * read(String) copies a changed view value back into the model. A per-variable flag lets
 * blockVariable stop the push of a variable until read or reset turns the flag back on.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import javax.swing.SwingUtilities;

/**
 * This class is a ModelView created with EJS
 */
class Point_Charge_Force_2DView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  /**
   * Kept so propagateValues can report the playing and paused state, and so createControl and
   * reset can look up display text through translateString.
   */
  private Point_Charge_Force_2DSimulation _simulation;
  /**
   * Taken from _simulation.getModel() in the constructor, which also stores this view in the
   * model's _view field, so each of the two holds a reference to the other.
   */
  private Point_Charge_Force_2D _model; // Reference to the model

  /**
   * These public component fields are null until createControl runs, and each then holds the Swing
   * object returned by getObject() for the element of the same name.
   */
  public java.awt.Component MainWindow;
  public javax.swing.JPanel RightPanel, ButtonsPanel;
  public org.colos.ejs.library.control.swing.JSliderDouble charge1, charge2, charge3, charge4, charge5;
  public javax.swing.JButton reset, instructions;
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.drawing2d.Set shapeSet, arrowSet;
  public java.awt.Component helpBox;
  public javax.swing.JTextField line1, line2, line2a, line3, line4, line5, line6;
  /**
   * One flag per shared variable, all true at the start. A false flag makes propagateValues skip
   * pushing that model field into the view. blockVariable clears a flag, and read(String) for that
   * name or reset() sets it again.
   */
  private boolean vark_canBeChanged_ = true, varn_canBeChanged_ = true, varx_canBeChanged_ = true, vary_canBeChanged_ = true,
        varq_canBeChanged_ = true, varFx_canBeChanged_ = true, varFy_canBeChanged_ = true, varFxNet_canBeChanged_ = true,
        varFyNet_canBeChanged_ = true, varhelpLabel_canBeChanged_ = true, varhelpFlag_canBeChanged_ = true,
        varq0_canBeChanged_ = true, varq1_canBeChanged_ = true, varq2_canBeChanged_ = true, varq3_canBeChanged_ = true,
        varq4_canBeChanged_ = true, varredness_canBeChanged_ = true, vargreenness_canBeChanged_ = true,
        varblueness_canBeChanged_ = true, varcolorball_canBeChanged_ = true;

  /**
   * The order of steps matters. The model is reset and initialize() is called before the controls
   * exist, updates to the simulation stay off while the window is built, and listeners are added
   * only after the second update().
   */
  public Point_Charge_Force_2DView(Point_Charge_Force_2DSimulation _simulation, String _name, java.awt.Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (Point_Charge_Force_2D) _simulation.getModel();
    // Gives the model a reference back to this view before any control is built.
    _model._view = this;
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resets the model before the first update() and before createControl, so the values pushed
    // into the new controls are the model's reset values.
    _model._resetModel();
    initialize();
    // Simulation updates stay off from here until the matching setUpdateSimulation(true), which
    // runs once the controls and menu entries exist.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase property is not set, getProperty returns null and the URL
      // constructor throws. The empty catch then leaves the user codebase unset and construction
      // carries on.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { }
    // This update runs before any control exists. The second update after createControl is the one
    // that fills the new controls with model values.
    update();
    // Swing components have to be created on the event dispatch thread. From any other thread,
    // invokeAndWait blocks until createControl has finished there. If it fails or is interrupted,
    // only the stack trace is printed and the constructor continues.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          createControl();
        }
      });
    } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);

    // Adds one listener for each of the 20 variable names, each with an action string built from
    // that name. The list has to match the names handled in read, propagateValues and
    // blockVariable, so a new variable needs an entry in all four places.
    addListener("k","apply(\"k\")");
    addListener("n","apply(\"n\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("q","apply(\"q\")");
    addListener("Fx","apply(\"Fx\")");
    addListener("Fy","apply(\"Fy\")");
    addListener("FxNet","apply(\"FxNet\")");
    addListener("FyNet","apply(\"FyNet\")");
    addListener("helpLabel","apply(\"helpLabel\")");
    addListener("helpFlag","apply(\"helpFlag\")");
    addListener("q0","apply(\"q0\")");
    addListener("q1","apply(\"q1\")");
    addListener("q2","apply(\"q2\")");
    addListener("q3","apply(\"q3\")");
    addListener("q4","apply(\"q4\")");
    addListener("redness","apply(\"redness\")");
    addListener("greenness","apply(\"greenness\")");
    addListener("blueness","apply(\"blueness\")");
    addListener("colorball","apply(\"colorball\")");
  }

  /**
   * Does nothing. All copying from the view into the model happens in read(String).
   */
  public void read() { }

  
  /**
   * Copies one named value from the view into the model field of the same name and turns that
   * name's push flag back on. Every test is a separate if, so a name matches at most one branch
   * and an unknown name changes nothing.
   */
  public void read(String _n) {
    if("k".equals(_n)) {
      _model.k = getDouble("k");
      vark_canBeChanged_ = true;
    }
    if("n".equals(_n)) {
      _model.n = getInt("n");
      varn_canBeChanged_ = true;
    }
    if("x".equals(_n)) {
      // Arrays are copied element by element into the model's existing array, and the model keeps
      // the same array object. The count is the shorter of the two lengths. For example, a view
      // array of 3 and a model array of 5 overwrite indices 0 to 2 and leave 3 and 4 as they were.
      double[] x = (double[]) getValue("x").getObject();
      int _length = x.length;
      if (_length>_model.x.length) _length=_model.x.length;
      for (int i=0;i<_length;i++) _model.x[i] = x[i];
      varx_canBeChanged_ = true;
    }
    if("y".equals(_n)) {
      double[] y = (double[]) getValue("y").getObject();
      int _length = y.length;
      if (_length>_model.y.length) _length=_model.y.length;
      for (int i=0;i<_length;i++) _model.y[i] = y[i];
      vary_canBeChanged_ = true;
    }
    if("q".equals(_n)) {
      double[] q = (double[]) getValue("q").getObject();
      int _length = q.length;
      if (_length>_model.q.length) _length=_model.q.length;
      for (int i=0;i<_length;i++) _model.q[i] = q[i];
      varq_canBeChanged_ = true;
    }
    if("Fx".equals(_n)) {
      // The same rule holds for each row here. The row count is the shorter of the two outer
      // lengths, and each row copies only as many columns as the shorter of that row's two
      // lengths. A 2x4 view array into a 5x3 model array writes rows 0 and 1, columns 0 to 2.
      double[][] Fx = (double[][]) getValue("Fx").getObject();
      int _length = Fx.length;
      if (_length>_model.Fx.length) _length=_model.Fx.length;
      for (int i=0;i<_length;i++) {
        int _length_j = Fx[i].length;
        if (_length_j>_model.Fx[i].length) _length_j=_model.Fx[i].length;
        for (int j=0;j<_length_j;j++) _model.Fx[i][j] = Fx[i][j];
      }
      varFx_canBeChanged_ = true;
    }
    if("Fy".equals(_n)) {
      double[][] Fy = (double[][]) getValue("Fy").getObject();
      int _length = Fy.length;
      if (_length>_model.Fy.length) _length=_model.Fy.length;
      for (int i=0;i<_length;i++) {
        int _length_j = Fy[i].length;
        if (_length_j>_model.Fy[i].length) _length_j=_model.Fy[i].length;
        for (int j=0;j<_length_j;j++) _model.Fy[i][j] = Fy[i][j];
      }
      varFy_canBeChanged_ = true;
    }
    if("FxNet".equals(_n)) {
      double[] FxNet = (double[]) getValue("FxNet").getObject();
      int _length = FxNet.length;
      if (_length>_model.FxNet.length) _length=_model.FxNet.length;
      for (int i=0;i<_length;i++) _model.FxNet[i] = FxNet[i];
      varFxNet_canBeChanged_ = true;
    }
    if("FyNet".equals(_n)) {
      double[] FyNet = (double[]) getValue("FyNet").getObject();
      int _length = FyNet.length;
      if (_length>_model.FyNet.length) _length=_model.FyNet.length;
      for (int i=0;i<_length;i++) _model.FyNet[i] = FyNet[i];
      varFyNet_canBeChanged_ = true;
    }
    if("helpLabel".equals(_n)) {
      // getString returns the view's current text for the label. It replaces the model's helpLabel
      // string entirely.
      _model.helpLabel = getString("helpLabel");
      varhelpLabel_canBeChanged_ = true;
    }
    if("helpFlag".equals(_n)) {
      _model.helpFlag = getBoolean("helpFlag");
      varhelpFlag_canBeChanged_ = true;
    }
    if("q0".equals(_n)) {
      _model.q0 = getDouble("q0");
      varq0_canBeChanged_ = true;
    }
    if("q1".equals(_n)) {
      _model.q1 = getDouble("q1");
      varq1_canBeChanged_ = true;
    }
    if("q2".equals(_n)) {
      _model.q2 = getDouble("q2");
      varq2_canBeChanged_ = true;
    }
    if("q3".equals(_n)) {
      _model.q3 = getDouble("q3");
      varq3_canBeChanged_ = true;
    }
    if("q4".equals(_n)) {
      _model.q4 = getDouble("q4");
      varq4_canBeChanged_ = true;
    }
    if("redness".equals(_n)) {
      // The three color channels are read with getInt, and each replaces its whole model field.
      _model.redness = getInt("redness");
      varredness_canBeChanged_ = true;
    }
    if("greenness".equals(_n)) {
      _model.greenness = getInt("greenness");
      vargreenness_canBeChanged_ = true;
    }
    if("blueness".equals(_n)) {
      _model.blueness = getInt("blueness");
      varblueness_canBeChanged_ = true;
    }
    if("colorball".equals(_n)) {
      // The elements are object references, so the model's colorball slots end up holding the same
      // objects the view holds.
      Object[] colorball = (Object[]) getValue("colorball").getObject();
      int _length = colorball.length;
      if (_length>_model.colorball.length) _length=_model.colorball.length;
      for (int i=0;i<_length;i++) _model.colorball[i] = colorball[i];
      varcolorball_canBeChanged_ = true;
    }
  }

  /**
   * Always sends the playing and paused state. After that, each model field is sent under its own
   * name unless blockVariable has cleared its flag, and a blocked field keeps the view's value
   * until read or reset turns the flag back on.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if (vark_canBeChanged_) setValue("k", _model.k);
    if (varn_canBeChanged_) setValue("n", _model.n);
    if (varx_canBeChanged_) setValue("x", _model.x);
    if (vary_canBeChanged_) setValue("y", _model.y);
    if (varq_canBeChanged_) setValue("q", _model.q);
    if (varFx_canBeChanged_) setValue("Fx", _model.Fx);
    if (varFy_canBeChanged_) setValue("Fy", _model.Fy);
    if (varFxNet_canBeChanged_) setValue("FxNet", _model.FxNet);
    if (varFyNet_canBeChanged_) setValue("FyNet", _model.FyNet);
    if (varhelpLabel_canBeChanged_) setValue("helpLabel", _model.helpLabel);
    if (varhelpFlag_canBeChanged_) setValue("helpFlag", _model.helpFlag);
    if (varq0_canBeChanged_) setValue("q0", _model.q0);
    if (varq1_canBeChanged_) setValue("q1", _model.q1);
    if (varq2_canBeChanged_) setValue("q2", _model.q2);
    if (varq3_canBeChanged_) setValue("q3", _model.q3);
    if (varq4_canBeChanged_) setValue("q4", _model.q4);
    if (varredness_canBeChanged_) setValue("redness", _model.redness);
    if (vargreenness_canBeChanged_) setValue("greenness", _model.greenness);
    if (varblueness_canBeChanged_) setValue("blueness", _model.blueness);
    if (varcolorball_canBeChanged_) setValue("colorball", _model.colorball);
  }

  /**
   * Clears the push flag for one name so that propagateValues stops overwriting that view value.
   * Unknown names are ignored, and a second call for the same name has no further effect.
   */
  public void blockVariable(String _n) {
    if("k".equals(_n)) vark_canBeChanged_ = false;
    if("n".equals(_n)) varn_canBeChanged_ = false;
    if("x".equals(_n)) varx_canBeChanged_ = false;
    if("y".equals(_n)) vary_canBeChanged_ = false;
    if("q".equals(_n)) varq_canBeChanged_ = false;
    if("Fx".equals(_n)) varFx_canBeChanged_ = false;
    if("Fy".equals(_n)) varFy_canBeChanged_ = false;
    if("FxNet".equals(_n)) varFxNet_canBeChanged_ = false;
    if("FyNet".equals(_n)) varFyNet_canBeChanged_ = false;
    if("helpLabel".equals(_n)) varhelpLabel_canBeChanged_ = false;
    if("helpFlag".equals(_n)) varhelpFlag_canBeChanged_ = false;
    if("q0".equals(_n)) varq0_canBeChanged_ = false;
    if("q1".equals(_n)) varq1_canBeChanged_ = false;
    if("q2".equals(_n)) varq2_canBeChanged_ = false;
    if("q3".equals(_n)) varq3_canBeChanged_ = false;
    if("q4".equals(_n)) varq4_canBeChanged_ = false;
    if("redness".equals(_n)) varredness_canBeChanged_ = false;
    if("greenness".equals(_n)) vargreenness_canBeChanged_ = false;
    if("blueness".equals(_n)) varblueness_canBeChanged_ = false;
    if("colorball".equals(_n)) varcolorball_canBeChanged_ = false;
  }

  /**
   * Builds the whole element tree. Each element gets a name, and a parent property attaches it to
   * a window or panel. Some property values name model variables such as q0, n, x, FxNet,
   * colorball or helpFlag, while others are quoted literals. Text comes from translateString with
   * a key and a fallback string. Each built component is stored in the matching public field.
   */
  private void createControl() {
    // The first element is a 100x100 frame that is never made visible. It is only registered with
    // the others and isn't kept in a field.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_").
        setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green")
        .setProperty("size","100,100");
    // The main window uses a border layout, with the plot in the center and RightPanel on the east
    // side. Closing it runs the model's _onExit(), and its exit property is true.
    MainWindow = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"MainWindow")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.MainWindow.title","\"Electric Force in Two Dimensions\""))
        .setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.MainWindow.size","\"743,500\""))
        .getObject();
    RightPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"RightPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","MainWindow")
        .setProperty("layout","border").getObject();
    // The grid:0,1 layout stacks the five sliders and two buttons in a single column, in the order
    // they are added below.
    ButtonsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"ButtonsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","RightPanel")
        .setProperty("layout","grid:0,1,0,0").setProperty("size",_simulation.translateString("View.ButtonsPanel.size","200,420"))
        .getObject();
    // Each slider covers -30 to 30 and is bound to one of q0 to q4. Dragging it calls a model
    // method numbered after that slider, and the format string supplies the label and the number
    // pattern. This first slider uses the pattern 0.0, and the other four use 0.#.
    charge1 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"charge1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q0")
        .setProperty("minimum","-30.0").setProperty("maximum","30.0")
        .setProperty("format",_simulation.translateString("View.charge1.format","\"Charge on particle 1 (in $\\mu$C) = 0.0\""))
        .setProperty("orientation","HORIZONTAL").setProperty("dragaction","_model._method_for_charge1_dragaction()")
        .getObject();
    charge2 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"charge2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q1")
        .setProperty("minimum","-30.0").setProperty("maximum","30.0")
        .setProperty("format",_simulation.translateString("View.charge2.format","\"Charge on particle 2 (in $\\mu$C) = 0.#\""))
        .setProperty("orientation","HORIZONTAL").setProperty("dragaction","_model._method_for_charge2_dragaction()")
        .getObject();
    charge3 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"charge3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q2")
        .setProperty("minimum","-30.0").setProperty("maximum","30.0")
        .setProperty("format",_simulation.translateString("View.charge3.format","\"Charge on particle 3 (in $\\mu$C) = 0.#\""))
        .setProperty("orientation","HORIZONTAL").setProperty("dragaction","_model._method_for_charge3_dragaction()")
        .getObject();
    charge4 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"charge4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q3")
        .setProperty("minimum","-30.0").setProperty("maximum","30.0")
        .setProperty("format",_simulation.translateString("View.charge4.format","\"Charge on particle 4 (in $\\mu$C) = 0.#\""))
        .setProperty("orientation","HORIZONTAL").setProperty("dragaction","_model._method_for_charge4_dragaction()")
        .getObject();
    charge5 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"charge5")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel").setProperty("variable","q4")
        .setProperty("minimum","-30.0").setProperty("maximum","30.0")
        .setProperty("format",_simulation.translateString("View.charge5.format","\"Charge on particle 5 (in $\\mu$C) = 0.#\""))
        .setProperty("orientation","HORIZONTAL").setProperty("dragaction","_model._method_for_charge5_dragaction()")
        .getObject();
    // The reset button runs the model's _method_for_reset_action(). Its colors and font are given
    // here and again in reset().
    reset = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel")
        .setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation")).setProperty("action","_model._method_for_reset_action()")
        .setProperty("background","BLACK").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16")
        .getObject();
    // The label text holds helpLabel between percent signs, which is how the button's caption is
    // tied to that model string. Clicking runs the model's instructions action.
    instructions = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"instructions")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ButtonsPanel")
        .setProperty("text",_simulation.translateString("View.instructions.text","%helpLabel%")).setProperty("action","_model._method_for_instructions_action()")
        .setProperty("background","BLUE").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,16")
        .getObject();
    // Autoscaling is off, so both axes stay fixed from -10 to 10, and square keeps the two axes on
    // the same scale. The particles and arrows below are drawn inside this panel.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","MainWindow")
        .setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-10.0")
        .setProperty("maximumX","10.0").setProperty("minimumY","-10.0").setProperty("maximumY","10.0")
        .setProperty("square","true").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Electric Force in Two Dimensions\""))
        .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"X-position (m)\"")).setProperty("majorTicksX","true")
        .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Y-position (m)\"")).setProperty("majorTicksY","true")
        .getObject();
    // Draws n shapes, each 1 by 1, at positions x[i] and y[i], filled with colorball[i].
    // enabledPosition is true, which matches the help text that says particles can be dragged.
    shapeSet = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlShapeSet2D(),"shapeSet")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","n")
        .setProperty("x","x").setProperty("y","y").setProperty("sizeX","1.0")
        .setProperty("sizeY","1.0").setProperty("enabledPosition","true").setProperty("fillColor","colorball")
        .getObject();
    // Draws n arrows that start at the same x and y as the particles. Their components come from
    // FxNet and FyNet with a scale factor of 20 on each axis. enabledPosition is false, so the
    // arrows move only when the particles do.
    arrowSet = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrowSet2D(),"arrowSet")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("numberOfElements","n")
        .setProperty("x","x").setProperty("y","y").setProperty("sizeX","FxNet")
        .setProperty("sizeY","FyNet").setProperty("scalex","20").setProperty("scaley","20")
        .setProperty("enabledPosition","false").setProperty("lineColor","0,128,0").setProperty("fillColor","0,128,0")
        .setProperty("lineWidth","2").getObject();
    // The help frame's visibility is bound to helpFlag. Closing the frame runs the model's
    // onClosing method.
    helpBox = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"helpBox")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.helpBox.title","Help"))
        .setProperty("layout","grid:0,1,0,0").setProperty("visible","helpFlag").setProperty("onClosing","_model._method_for_helpBox_onClosing()")
        .setProperty("location","0,0").setProperty("size",_simulation.translateString("View.helpBox.size","\"729,210\""))
        .getObject();
    // Each help line is a read-only text field in the help frame's single-column grid, so the
    // lines appear in the order they are added.
    line1 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlTextField(),"line1")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox")
        .setProperty("value",_simulation.translateString("View.line1.value","\"Click and drag any particle to change its position.\"")).setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16").getObject();
    line2 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlTextField(),"line2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox")
        .setProperty("value",_simulation.translateString("View.line2.value","Red indicates a positive charge, while blue indicates a negative charge.")).setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16").getObject();
    line2a = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlTextField(),"line2a")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox")
        .setProperty("value",_simulation.translateString("View.line2a.value","\"The arrow attached to a particle shows the net force on it because of the other particles.\"")).setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16").getObject();
    line3 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlTextField(),"line3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox")
        .setProperty("value",_simulation.translateString("View.line3.value","\"Use the sliders, in the menu at the right, to set the charge on each particle.\"")).setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16").getObject();
    line4 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlTextField(),"line4")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox")
        .setProperty("value",_simulation.translateString("View.line4.value","\"Use the checkbox at the top right to show or hide the graph.\"")).setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16").getObject();
    line5 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlTextField(),"line5")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox")
        .setProperty("value",_simulation.translateString("View.line5.value","\"You can completely reset the simulation using the Reset Simulation button.\"")).setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16").getObject();
    line6 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlTextField(),"line6")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","helpBox")
        .setProperty("value",_simulation.translateString("View.line6.value","If you click in the graph area, you can read the coordinates in the yellow box at the bottom left.")).setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16").getObject();
  }

  /**
   * Puts back the fixed property values from createControl, then turns every push flag on and
   * calls super.reset() last. Properties bound to variables, such as slider variables, shape
   * positions and help-frame visibility, are not set here again.
   */
  public void reset() {
    getElement("MainWindow").setProperty("title",_simulation.translateString("View.MainWindow.title","\"Electric Force in Two Dimensions\""))
      .setProperty("visible","true");
    getElement("RightPanel");
    getElement("ButtonsPanel").setProperty("size",_simulation.translateString("View.ButtonsPanel.size","200,420"));
    getElement("charge1").setProperty("minimum","-30.0").setProperty("maximum","30.0")
      .setProperty("format",_simulation.translateString("View.charge1.format","\"Charge on particle 1 (in $\\mu$C) = 0.0\""))
      .setProperty("orientation","HORIZONTAL");
    getElement("charge2").setProperty("minimum","-30.0").setProperty("maximum","30.0")
      .setProperty("format",_simulation.translateString("View.charge2.format","\"Charge on particle 2 (in $\\mu$C) = 0.#\""))
      .setProperty("orientation","HORIZONTAL");
    getElement("charge3").setProperty("minimum","-30.0").setProperty("maximum","30.0")
      .setProperty("format",_simulation.translateString("View.charge3.format","\"Charge on particle 3 (in $\\mu$C) = 0.#\""))
      .setProperty("orientation","HORIZONTAL");
    getElement("charge4").setProperty("minimum","-30.0").setProperty("maximum","30.0")
      .setProperty("format",_simulation.translateString("View.charge4.format","\"Charge on particle 4 (in $\\mu$C) = 0.#\""))
      .setProperty("orientation","HORIZONTAL");
    getElement("charge5").setProperty("minimum","-30.0").setProperty("maximum","30.0")
      .setProperty("format",_simulation.translateString("View.charge5.format","\"Charge on particle 5 (in $\\mu$C) = 0.#\""))
      .setProperty("orientation","HORIZONTAL");
    getElement("reset").setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation"))
        .setProperty("background","BLACK").setProperty("foreground","RED")
        .setProperty("font","Dialog,BOLD,16");
    // Only the colors and font are set again for this button.
    getElement("instructions")
        .setProperty("background","BLUE").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,16");
    getElement("plottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-10.0")
      .setProperty("maximumX","10.0").setProperty("minimumY","-10.0").setProperty("maximumY","10.0")
      .setProperty("square","true").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Electric Force in Two Dimensions\""))
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"X-position (m)\"")).setProperty("majorTicksX","true")
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Y-position (m)\"")).setProperty("majorTicksY","true");
    // Only the fixed size and drag setting are given again for the shapes. Their count, positions
    // and colors keep their bindings to n, x, y and colorball.
    getElement("shapeSet").setProperty("sizeX","1.0")
      .setProperty("sizeY","1.0").setProperty("enabledPosition","true");
    getElement("arrowSet").setProperty("scalex","20").setProperty("scaley","20")
      .setProperty("enabledPosition","false").setProperty("lineColor","0,128,0").setProperty("fillColor","0,128,0")
      .setProperty("lineWidth","2");
    // Only the title is set again for the help frame. Its size, location and visibility binding
    // are left as they are.
    getElement("helpBox").setProperty("title",_simulation.translateString("View.helpBox.title","Help"));
    getElement("line1")
      .setProperty("value",_simulation.translateString("View.line1.value","\"Click and drag any particle to change its position.\"")).setProperty("editable","false")
      .setProperty("font","Dialog,BOLD,16");
    getElement("line2")
      .setProperty("value",_simulation.translateString("View.line2.value","Red indicates a positive charge, while blue indicates a negative charge.")).setProperty("editable","false")
      .setProperty("font","Dialog,BOLD,16");
    getElement("line2a")
      .setProperty("value",_simulation.translateString("View.line2a.value","\"The arrow attached to a particle shows the net force on it because of the other particles.\"")).setProperty("editable","false")
      .setProperty("font","Dialog,BOLD,16");
    getElement("line3")
      .setProperty("value",_simulation.translateString("View.line3.value","\"Use the sliders, in the menu at the right, to set the charge on each particle.\"")).setProperty("editable","false")
      .setProperty("font","Dialog,BOLD,16");
    getElement("line4")
      .setProperty("value",_simulation.translateString("View.line4.value","\"Use the checkbox at the top right to show or hide the graph.\"")).setProperty("editable","false")
      .setProperty("font","Dialog,BOLD,16");
    getElement("line5")
      .setProperty("value",_simulation.translateString("View.line5.value","\"You can completely reset the simulation using the Reset Simulation button.\"")).setProperty("editable","false")
      .setProperty("font","Dialog,BOLD,16");
    getElement("line6")
      .setProperty("value",_simulation.translateString("View.line6.value","If you click in the graph area, you can read the coordinates in the yellow box at the bottom left.")).setProperty("editable","false")
      .setProperty("font","Dialog,BOLD,16");
    // Turns every push flag back on, so that after a reset no variable is still blocked and
    // propagateValues sends all of them again.
    vark_canBeChanged_ = true;
    varn_canBeChanged_ = true;
    varx_canBeChanged_ = true;
    vary_canBeChanged_ = true;
    varq_canBeChanged_ = true;
    varFx_canBeChanged_ = true;
    varFy_canBeChanged_ = true;
    varFxNet_canBeChanged_ = true;
    varFyNet_canBeChanged_ = true;
    varhelpLabel_canBeChanged_ = true;
    varhelpFlag_canBeChanged_ = true;
    varq0_canBeChanged_ = true;
    varq1_canBeChanged_ = true;
    varq2_canBeChanged_ = true;
    varq3_canBeChanged_ = true;
    varq4_canBeChanged_ = true;
    varredness_canBeChanged_ = true;
    vargreenness_canBeChanged_ = true;
    varblueness_canBeChanged_ = true;
    varcolorball_canBeChanged_ = true;
    // The superclass reset runs only after the properties and flags above have been restored.
    super.reset();
  }

}
