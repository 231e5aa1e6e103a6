/*
 * Drives the running simulation the way a user would, through one shared model and view built once
 * in start(), and checks what each action changes in the model's arrays and the Swing widgets. The
 * tests do not rely on running in any order. Each picks its input from the current state, for
 * example the side a disc sits on or a charge's sign. Tests that open the help window close it
 * again. The last three tests build extra instances: one with changed arguments, one embedded pane
 * and one applet. They count the main windows showing, to prove that no second one appears.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

import hosts.AppletHost;

/** One test a job, through the program's own classes as main() joins them. */
public class JobsTest {
  private static Point_Charge_Force_2D model;
  private static Point_Charge_Force_2DView view;

  @BeforeClass
  public static void start() {
    Locale.setDefault(Locale.Category.FORMAT, Locale.GERMANY); // a comma locale: labels still show a period
    // The global set-up runs first with no arguments, so the view comes up with the default look
    // and window decoration.
    Point_Charge_Force_2D._common_initialization(new String[0]);
    model = new Point_Charge_Force_2D(new String[0]);
    view = model._view;
  }

  private static JSliderDouble[] sliders(Point_Charge_Force_2DView view) {
    return new JSliderDouble[] {view.charge1, view.charge2, view.charge3, view.charge4, view.charge5};
  }

  private static String label(JSliderDouble slider) {
    return ((TitledBorder) slider.getBorder()).getTitle();
  }

  /**
   * Each of the five sliders must hold its charge exactly and show it in its border title.
   */
  private static void assertSlidersShowCharges() {
    for (int i = 0; i < 5; i++) {
      JSliderDouble slider = sliders(view)[i];
      assertEquals(model.q[i], slider.getDoubleValue(), 0);
      // The first slider always shows one decimal and the others drop a zero decimal: a charge of
      // 5 reads "5.0" on slider 1 but "5" on slider 2, while -2.5 reads "-2.5" on both.
      String format = i == 0 ? "0.0" : "0.#";
      // Root symbols build the expected text with a period whatever the default format locale is.
      assertEquals("Charge on particle " + (i + 1) + " (in \u00b5C) = " + new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.ROOT)).format(model.q[i]), label(slider));
    }
  }

  @Test
  public void startOpensTheWindowWithPlotDiscsArrowsAndSliders() {
    JFrame window = (JFrame) view.MainWindow;
    assertTrue(window.isShowing());
    assertEquals("Electric Force in Two Dimensions", window.getTitle());
    assertEquals(new java.awt.Rectangle(0, 0, 743, 500), window.getBounds());
    PlottingPanel2D plot = view.plottingPanel;
    assertEquals("X-position (m)", plot.titleX);
    assertEquals("Y-position (m)", plot.titleY);
    assertEquals(-10, plot.minimumX, 0);
    assertEquals(10, plot.maximumY, 0);
    assertTrue(plot.square && plot.majorTicksX && plot.majorTicksY);
    assertEquals(5, view.shapeSet.numberOfElements);
    assertSame(model.x, view.shapeSet.x);
    assertSame(model.colorball, view.shapeSet.fillColor);
    assertSame(model.FxNet, view.arrowSet.sizeX);
    assertSame(model.FyNet, view.arrowSet.sizeY);
    assertEquals(20, view.arrowSet.scaleX, 0);
    assertEquals(new Color(0, 128, 0), view.arrowSet.lineColor);
    assertEquals(Color.BLACK, view.reset.getBackground());
    assertEquals(Color.RED, view.reset.getForeground());
    assertEquals("Reset Simulation", view.reset.getText());
    assertEquals(Color.BLUE, view.instructions.getBackground());
    assertEquals("Show Help", view.instructions.getText());
    assertSlidersShowCharges();
  }

  @Test
  public void draggingADiscMovesItAndTheArrowsFollow() {
    PlottingPanel2D plot = view.plottingPanel;
    // Disc 5 is moved to the opposite half of the plot, so the drag always changes its x.
    int fromX = (int) Math.round(plot.toPixelX(model.x[4])), fromY = (int) Math.round(plot.toPixelY(model.y[4]));
    int toX = (int) Math.round(plot.toPixelX(model.x[4] > 0 ? -6.5 : 6.5)), toY = (int) Math.round(plot.toPixelY(1.5));
    // Press, drag and release reach the panel as a real mouse gesture would, with button 1 held
    // until the release.
    plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, fromX, fromY, 1, false, MouseEvent.BUTTON1));
    plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, toX, toY, 0, false, MouseEvent.BUTTON1));
    plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_RELEASED, 0, 0, toX, toY, 1, false, MouseEvent.BUTTON1));
    // Pixels are whole numbers, so the expected position is the rounded target pixel mapped back
    // to world units, not 6.5 or 1.5 themselves.
    assertEquals(plot.toWorldX(toX), model.x[4], 1e-9);
    assertEquals(plot.toWorldY(toY), model.y[4], 1e-9);
    double[] fxNet = model.FxNet.clone(), fyNet = model.FyNet.clone();
    // Running the force constraints again must change nothing, so the drag already recomputed
    // every net force for the new position.
    model._constraints1();
    assertArrayEquals(model.FxNet, fxNet, 0);
    assertArrayEquals(model.FyNet, fyNet, 0);
  }

  @Test
  public void sliderSetsTheChargeItsColourAndTheForces() {
    double[] fxNet = model.FxNet.clone();
    boolean positive = model.q[1] > 0;
    // The slider goes to the end opposite the charge's current sign; position 0 is expected to
    // give -30 µC and the maximum +30 µC.
    view.charge2.setValue(positive ? 0 : view.charge2.getMaximum());
    assertEquals(positive ? -30 : 30, model.q1, 1e-9);
    assertEquals(model.q1, model.q[1], 0);
    // Index 1 of the fill colours belongs to disc 2: blue when negative, red when positive. A fill
    // colour that is not an array yields null and fails.
    assertEquals(positive ? new Color(0, 0, 250) : new Color(250, 0, 0), view.shapeSet.fillColor instanceof Object[] ? ((Object[]) view.shapeSet.fillColor)[1] : null);
    assertFalse(Arrays.equals(fxNet, model.FxNet));
    assertSlidersShowCharges();
  }

  @Test
  public void resetGivesNewPositionsAndWholeChargesAndTheSlidersFollow() {
    double[] x = model.x.clone();
    view.reset.doClick();
    assertFalse(Arrays.equals(x, model.x));
    // Reset must keep the same position array that the shape set draws, not just fill a new one.
    assertSame(model.x, view.shapeSet.x);
    for (double q : model.q) assertTrue(q == Math.rint(q) && q >= -30 && q <= 30);
    assertSlidersShowCharges();
  }

  @Test
  public void helpButtonShowsAndHidesTheHelpWindow() {
    view.instructions.doClick();
    assertTrue(view.helpBox.isShowing());
    assertEquals("Hide Help", view.instructions.getText());
    view.instructions.doClick();
    assertFalse(view.helpBox.isShowing());
    assertEquals("Show Help", view.instructions.getText());
  }

  @Test
  public void closingTheHelpWindowResetsTheButton() {
    view.instructions.doClick();
    // The window-closing event is sent straight to the help window, as its close box would send
    // it, without calling the button.
    view.helpBox.dispatchEvent(new WindowEvent((Window) view.helpBox, WindowEvent.WINDOW_CLOSING));
    assertFalse(view.helpBox.isShowing());
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
    // The help window is opened and closed once more, so it is hidden again for the other tests.
    view.instructions.doClick();
    assertTrue(view.helpBox.isShowing());
    view.instructions.doClick();
  }

  @Test
  public void descriptionPagesResolveThroughTheSearchPaths() throws Exception {
    assertEquals(2, model._simulation.getDescriptionPages().size());
    for (Simulation.Page page : model._simulation.getDescriptionPages()) {
      URL url = ResourceLoader.getResource(page.path());
      assertNotNull(page.path(), url);
      try (InputStream in = url.openStream()) {
        // Each page is read as UTF-8 and must contain at least one second-level heading.
        assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>"));
      }
    }
  }

  @Test
  public void modelCallsSwitchPagesAndWarnOfUnknownOnes() {
    // While the constraints page is off, an update must leave the forces as they were even though
    // disc 1 moved; turned back on, they change.
    model._setPageEnabled("Cons Page", false);
    double[] fxNet = model.FxNet.clone();
    model.x[0] += 1;
    model._updateModel();
    assertArrayEquals(fxNet, model.FxNet, 0);
    model._setPageEnabled("Cons Page", true);
    model._updateModel();
    assertFalse(Arrays.equals(fxNet, model.FxNet));

    // While the initialisation page is off, _initialize must leave the positions alone; turned
    // back on, it draws new ones.
    model._setPageEnabled("Init Page", false);
    double[] x = model.x.clone();
    model._initialize();
    assertArrayEquals(x, model.x, 0);
    model._setPageEnabled("Init Page", true);
    model._initialize();
    assertFalse(Arrays.equals(x, model.x));

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is captured only around the call and put back in finally, even if the call
    // throws.
    System.setOut(new PrintStream(printed, true));
    try {
      model._setPageEnabled("No Page", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("_setPageEnabled() warning. Page not found: No Page"));
  }

  @Test
  public void lookAndFeelArgumentSetsTheLookAndTheDecoration() throws Exception {
    try {
      // The look-and-feel name is accepted in capitals; the flag turns default window decoration
      // off.
      Point_Charge_Force_2D._common_initialization(new String[] {"-_lookAndFeel", "NIMBUS", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // An unknown look and feel leaves Nimbus in place, while the decoration flag still takes
      // effect.
      Point_Charge_Force_2D._common_initialization(new String[] {"-_decorateWindows", "-_lookAndFeel", "no.such.Look"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // The default look and no decoration are restored for the tests that follow.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  /**
   * Searches depth first and returns the first match. When text is given, the match is cast to
   * JButton, so text is passed only when looking for buttons.
   */
  private static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText()))) return type.cast(child);
      T found = child instanceof Container ? find((Container) child, type, text) : null;
      if (found != null) return found;
    }
    return null;
  }

  /**
   * Counts the frames now showing with the simulation's main title; the embedding tests compare
   * this count before and after.
   */
  private static long mainWindowsShowing() {
    return Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f.getTitle().equals("Electric Force in Two Dimensions")).count();
  }

  @Test
  public void embeddedPaneWorksInItsOwnFrameWithNoSecondWindow() {
    long showing = mainWindowsShowing();
    JFrame frame = new JFrame("Host");
    // Given a host frame, the model hands over its main window's content and must not open that
    // window itself.
    JComponent pane = Point_Charge_Force_2D.getModelPane(new String[0], frame);
    frame.add(pane);
    frame.setSize(743, 500);
    frame.setVisible(true);
    assertEquals(showing, mainWindowsShowing());
    JButton help = find(pane, JButton.class, "Show Help");
    // The help button inside the embedded pane is clicked twice, so it toggles and ends hidden.
    help.doClick();
    assertEquals("Hide Help", help.getText());
    help.doClick();
    assertNotNull(find(pane, PlottingPanel2D.class, null));
    frame.dispose();
  }

  @Test
  public void appletShowsTheSimulationAndReachesTheModel() {
    long showing = mainWindowsShowing();
    Point_Charge_Force_2DApplet applet = new Point_Charge_Force_2DApplet();
    JFrame frame = AppletHost.show(applet);
    Point_Charge_Force_2D inside = (Point_Charge_Force_2D) applet._model;
    // The plot lies inside the applet, so the main window's content was moved into it.
    assertTrue(SwingUtilities.isDescendingFrom(inside._view.plottingPanel, applet));
    assertEquals(showing, mainWindowsShowing());
    double[] x = inside.x.clone();
    inside._view.reset.doClick();
    assertFalse(Arrays.equals(x, inside.x));
    Point origin = SwingUtilities.convertPoint(inside._view.plottingPanel, 0, 0, frame);
    // The plot's top-left corner converted into frame coordinates must be non-negative, so the
    // plot lies inside the host frame.
    assertTrue(origin.x >= 0 && origin.y >= 0);
    // Stopping the applet ends the model, which lets go of its arrays, so the position array must
    // become null.
    applet.stop();
    assertNull(inside.x);
    frame.dispose();
  }
}
