/*
 * Stand-in for the Open Source Physics set of 2D drawables: n discs, or n arrows, whose
 * positions, sizes and colours are each a number or an array with one value per element.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class Set {
  public final boolean arrow;
  public int numberOfElements;
  public Object x = 0.0, y = 0.0, sizeX = 1.0, sizeY = 1.0;
  public double scaleX = 1, scaleY = 1;
  /** A Color, or an array with a Color for each element. */
  public Object fillColor;
  public Color lineColor = Color.BLACK;
  public float lineWidth = 1;
  /** Whether the user may drag the elements. */
  public boolean enabledPosition;
  /** Runs after the user has moved an element. */
  public Runnable onMove;
  PlottingPanel2D panel;

  public Set(boolean arrow) {
    this.arrow = arrow;
  }

  public PlottingPanel2D getPanel() {
    return panel;
  }

  private static double at(Object value, int i) {
    return value instanceof double[] ? ((double[]) value)[i] : ((Number) value).doubleValue();
  }

  private Color fill(int i) {
    return (Color) (fillColor instanceof Object[] ? ((Object[]) fillColor)[i] : fillColor);
  }

  /** The size of disc i on the panel, in pixels. */
  private double pixelWidth(PlottingPanel2D p, int i) {
    return Math.abs(p.toPixelX(at(sizeX, i)) - p.toPixelX(0));
  }

  private double pixelHeight(PlottingPanel2D p, int i) {
    return Math.abs(p.toPixelY(at(sizeY, i)) - p.toPixelY(0));
  }

  void draw(Graphics2D g, PlottingPanel2D p) {
    g.setStroke(new BasicStroke(lineWidth));
    for (int i = 0; i < numberOfElements; i++) {
      double x1 = p.toPixelX(at(x, i)), y1 = p.toPixelY(at(y, i));
      if (arrow) {
        double x2 = p.toPixelX(at(x, i) + scaleX * at(sizeX, i)), y2 = p.toPixelY(at(y, i) + scaleY * at(sizeY, i));
        double length = Math.hypot(x2 - x1, y2 - y1), head = Math.min(10, length / 2), angle = Math.atan2(y2 - y1, x2 - x1);
        Path2D.Double tip = new Path2D.Double();
        tip.moveTo(x2, y2);
        tip.lineTo(x2 - head * Math.cos(angle - 0.4), y2 - head * Math.sin(angle - 0.4));
        tip.lineTo(x2 - head * Math.cos(angle + 0.4), y2 - head * Math.sin(angle + 0.4));
        tip.closePath();
        g.setColor(lineColor);
        g.draw(new Line2D.Double(x1, y1, x2 - head * Math.cos(angle) / 2, y2 - head * Math.sin(angle) / 2));
        g.setColor(fill(i) == null ? lineColor : fill(i));
        g.fill(tip);
      } else {
        double w = pixelWidth(p, i), h = pixelHeight(p, i);
        Ellipse2D.Double disc = new Ellipse2D.Double(x1 - w / 2, y1 - h / 2, w, h);
        if (fill(i) != null) {
          g.setColor(fill(i));
          g.fill(disc);
        }
        g.setColor(lineColor);
        g.draw(disc);
      }
    }
  }

  /** The topmost draggable disc under that pixel, or -1. */
  int indexAt(PlottingPanel2D p, int px, int py) {
    if (!enabledPosition || arrow) return -1;
    for (int i = numberOfElements - 1; i >= 0; i--) {
      double rx = Math.max(4, pixelWidth(p, i) / 2), ry = Math.max(4, pixelHeight(p, i) / 2);
      double dx = (px - p.toPixelX(at(x, i))) / rx, dy = (py - p.toPixelY(at(y, i))) / ry;
      if (dx * dx + dy * dy <= 1) return i;
    }
    return -1;
  }

  /** The user moved element i to (wx, wy): the positions become new arrays holding it. */
  void moveTo(int i, double wx, double wy) {
    double[] newX = ((double[]) x).clone(), newY = ((double[]) y).clone();
    newX[i] = wx;
    newY[i] = wy;
    x = newX;
    y = newY;
    if (onMove != null) onMove.run();
  }
}
