/*
 * Stand-in for the EJS runtime library's view element. It parses property values, binds
 * properties to the control's variables, keeps the element's actions and runs the change chain
 * when the user changes the element. Each control handles its own properties in set().
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "dragaction", "onClosing", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name;
  private final Map<String, String> bound = new HashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private String position;
  /** True while the program, not the user, changes the element. */
  protected boolean updating;

  /** The Swing object or drawable the element builds. */
  public abstract Object getObject();

  /** The component that shows the element: for a window, its content pane. */
  public Component getVisual() {
    return (Component) getObject();
  }

  /**
   * "\"text\"" is the constant text; a variable's name, or %name%, binds the property to it;
   * anything else is a constant that set() reads.
   */
  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
    String variable = value.length() > 1 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1) : value;
    if (!quoted && control.hasVariable(variable)) bound.put(property, variable);
    else bound.remove(property);
    updating = true;
    try {
      set(property, bound.containsKey(property) ? control.getValue(variable).getObject()
          : quoted ? value.substring(1, value.length() - 1) : value);
    } finally {
      updating = false;
    }
    return this;
  }

  /** Shows a value: a constant string, or the bound variable's value. */
  protected void set(String property, Object value) {
    switch (property) {
      case "parent": control.getElement(value.toString()).addChild(this); break;
      case "position": position = Character.toUpperCase(value.toString().charAt(0)) + value.toString().substring(1); break;
      case "size": getVisual().setPreferredSize(dimension(value)); break;
      case "background": getVisual().setBackground(color(value)); break;
      case "foreground": getVisual().setForeground(color(value)); break;
      case "font": getVisual().setFont(Font.decode(value.toString().replace(',', '-'))); break;
      default: // no effect here, as waitForReset
    }
  }

  protected void addChild(ControlElement child) {
    Container container = (Container) getVisual();
    container.add(child.getVisual(), container.getLayout() instanceof BorderLayout ? child.position : null);
    container.revalidate();
  }

  /** Shows the bound variables' current values. */
  void refresh() {
    updating = true;
    try {
      bound.forEach((property, variable) -> set(property, control.getValue(variable).getObject()));
    } finally {
      updating = false;
    }
    if (getVisual() != null) getVisual().repaint();
  }

  /** The user changed a bound property: its variable takes the value and its listeners run. */
  protected void userSet(String property, Object value) {
    if (!updating && control.updatesSimulation() && bound.containsKey(property)) control.userChange(bound.get(property), value);
  }

  /** The user acted: the element's action runs, then its second action. */
  protected void userAction(String action) {
    if (updating || !control.updatesSimulation()) return;
    run(action);
    run("_ejs_SecondAction_");
  }

  /** Runs only that action of the element. */
  protected void run(String action) {
    control.invoke(actions.get(action));
  }

  /** Whether a host has taken this element's window. */
  protected boolean isHosted() {
    return control.isHosted(name);
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  protected static int[] ints(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }

  protected static Dimension dimension(Object value) {
    int[] size = ints(value);
    return new Dimension(size[0], size[1]);
  }

  protected static Point point(Object value) {
    int[] point = ints(value);
    return new Point(point[0], point[1]);
  }

  /** A Color, a colour name as BLACK, or r,g,b. */
  protected static Color color(Object value) {
    if (value instanceof Color) return (Color) value;
    try {
      return (Color) Color.class.getField(value.toString().trim().toUpperCase()).get(null);
    } catch (ReflectiveOperationException ex) {
      int[] rgb = ints(value);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
  }

  /** "border", "grid:rows,columns,hgap,vgap", or else a flow. */
  protected static LayoutManager layout(Object value) {
    String layout = value.toString();
    if (layout.equals("border")) return new BorderLayout();
    if (!layout.startsWith("grid:")) return new FlowLayout();
    int[] grid = ints(layout.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }
}
