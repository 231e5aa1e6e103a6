/*
 * Stand-in for the EJS runtime library's slider of doubles: a JSlider over a double range, with
 * its label, a text and the formatted value, in a titled border.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 600;
  /** A label format: any text, then a number pattern as 0.0 or 0.#. */
  private static final Pattern FORMAT = Pattern.compile("(.*?)([#0.,]+)");
  private final TitledBorder border = BorderFactory.createTitledBorder("");
  private double minimum = 0, maximum = 1, value;
  private String text = "";
  private DecimalFormat format = new DecimalFormat("0.##");

  public JSliderDouble() {
    super(0, STEPS, 0);
    border.setTitleFont(new Font("Dialog", Font.PLAIN, 10));
    setBorder(border);
  }

  public double getDoubleValue() {
    return value;
  }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    border.setTitle(text + format.format(value));
    repaint();
  }

  /** The value the knob stands at, after the user moved it. */
  void takeKnobValue() {
    value = minimum + getValue() * (maximum - minimum) / STEPS;
    setDoubleValue(value);
  }

  void setMinimumValue(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  void setMaximumValue(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  /** $\mu$ shows as µ. */
  void setFormat(String label) {
    Matcher matcher = FORMAT.matcher(label.replace("$\\mu$", "\u00b5"));
    if (!matcher.matches()) return;
    text = matcher.group(1);
    format = new DecimalFormat(matcher.group(2));
    setDoubleValue(value);
  }
}
