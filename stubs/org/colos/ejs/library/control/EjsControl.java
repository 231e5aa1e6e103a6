/*
 * Stand-in for the EJS runtime library's control: it holds the view's named elements and
 * variables, binds one to the other, and runs action strings on its targets.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  /** target., method name, and an optional quoted argument: _model.m(), m("a"). */
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = -1;
  private final Simulation defaultTarget;
  private final String hostedWindow;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Variable> variables = new HashMap<String, Variable>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /** A name given with a frame is the window whose pane a host takes: it never shows itself. */
  public EjsControl(Simulation defaultTarget, String name, Frame frame) {
    this.defaultTarget = defaultTarget;
    this.hostedWindow = frame == null ? null : name;
  }

  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  /** The default screen when it exists, else the system's default one. */
  public static GraphicsConfiguration screenConfiguration() {
    GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice[] screens = environment.getScreenDevices();
    GraphicsDevice screen = defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen]
        : environment.getDefaultScreenDevice();
    return screen.getDefaultConfiguration();
  }

  boolean isHosted(String name) {
    return name.equals(hostedWindow);
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** The elements are built afterwards, from the variables that update() sets: nothing to do. */
  public void initialize() {
  }

  /** Whether the user's changes reach the simulation. */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  boolean updatesSimulation() {
    return updateSimulation;
  }

  /** Web Start does not run here: its codebase is accepted and not used. */
  public void setUserCodebase(URL codebase) {
  }

  /** The generated view pushes the model's values into its variables here. */
  public void propagateValues() {
  }

  /** The generated view stops pushing that variable until the model has read it. */
  public void blockVariable(String name) {
  }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  /** Every element's constant properties are put back by the generated view: nothing is left. */
  public void reset() {
  }

  /** Gives every element a right-click menu with an entry for each of the simulation's pages. */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu() {
      @Override
      public void show(Component invoker, int x, int y) {
        removeAll();
        for (Simulation.Page page : defaultTarget.getDescriptionPages()) {
          add(page.title()).addActionListener(e -> showPage(page));
        }
        super.show(invoker, x, y);
      }
    };
    for (ControlElement element : elements.values()) {
      if (element.getVisual() instanceof JComponent) ((JComponent) element.getVisual()).setComponentPopupMenu(menu);
    }
  }

  private void showPage(Simulation.Page page) {
    JEditorPane html = new JEditorPane();
    html.setEditable(false);
    URL url = ResourceLoader.getResource(page.path());
    try {
      if (url == null) throw new IOException(page.path());
      html.setPage(url);
    } catch (IOException ex) {
      html.setText("Page not found: " + page.path());
    }
    JFrame frame = new JFrame(page.title());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.add(new JScrollPane(html));
    frame.setSize(page.width(), page.height());
    frame.setVisible(true);
  }

  public void addListener(String variable, String action) {
    getValue(variable).listeners.add(action);
  }

  public double getDouble(String name) {
    return ((Number) getValue(name).value).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) getValue(name).value).intValue();
  }

  public String getString(String name) {
    return (String) getValue(name).value;
  }

  public boolean getBoolean(String name) {
    return (Boolean) getValue(name).value;
  }

  public Variable getValue(String name) {
    return variables.computeIfAbsent(name, key -> new Variable());
  }

  boolean hasVariable(String name) {
    return variables.containsKey(name);
  }

  /** The program sets a variable; bound properties follow on the next update. */
  public void setValue(String name, Object value) {
    getValue(name).value = value;
  }

  /** The user changed a bound variable: the view keeps it, then its listeners run. */
  void userChange(String name, Object value) {
    setValue(name, value);
    blockVariable(name);
    for (String action : getValue(name).listeners) invoke(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    return getElement(name).getVisual();
  }

  /** Runs an action string on its target, or on the default target when it names none. */
  void invoke(String action) {
    if (action == null) return;
    Matcher matcher = ACTION.matcher(action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = matcher.group(1) == null ? defaultTarget : targets.get(matcher.group(1));
    String argument = matcher.group(3);
    try {
      Method method = argument == null ? target.getClass().getMethod(matcher.group(2))
          : target.getClass().getMethod(matcher.group(2), String.class);
      method.setAccessible(true);
      if (argument == null) method.invoke(target);
      else method.invoke(target, argument);
    } catch (InvocationTargetException ex) {
      throw new RuntimeException(action, ex.getCause());
    } catch (ReflectiveOperationException ex) {
      throw new IllegalArgumentException("No such action: " + action, ex);
    }
  }
}
