/*
 * Stand-in for the Open Source Physics 2D plotting panel: a title, axis titles, fixed axes with
 * major ticks, optionally square, and the sets drawn on it. A press shows the world coordinates
 * in a yellow box at the bottom left; a press on a draggable disc drags it.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Maps world coordinates to pixels with a margin on each side, recomputing the scale from the
 * current panel size on every conversion, and letterboxes the plot when square is set. Painting
 * draws the frame, ticks and titles, then each added set clipped to the frame. A left press picks
 * the disc found in the last set that has one under the cursor, and each later drag moves that
 * disc to the world point under the mouse. The release clears both the point and the drag.
 */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 55, RIGHT = 15, TOP = 30, BOTTOM = 45;
  public String title = "", titleX = "", titleY = "";
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square, majorTicksX, majorTicksY;
  private final List<Set> sets = new ArrayList<Set>();
  private double scaleX, scaleY, originX, originY;
  /** The world point under the pressed mouse, or null. */
  private double[] pressed;
  private Set dragged;
  private int draggedIndex;

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        if (!SwingUtilities.isLeftMouseButton(event)) return;
        dragged = null;
        for (Set set : sets) {
          int index = set.indexAt(PlottingPanel2D.this, event.getX(), event.getY());
          if (index >= 0) {
            dragged = set;
            draggedIndex = index;
          }
        }
        track(event);
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (pressed != null) track(event);
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        pressed = null;
        dragged = null;
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /** Shows the world point under the mouse, and moves the dragged disc there. */
  private void track(MouseEvent event) {
    pressed = new double[] {toWorldX(event.getX()), toWorldY(event.getY())};
    if (dragged != null) dragged.moveTo(draggedIndex, pressed[0], pressed[1]);
    repaint();
  }

  public void addDrawable(Set set) {
    set.panel = this;
    sets.add(set);
  }

  private void scale() {
    double width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
    scaleX = width / (maximumX - minimumX);
    scaleY = height / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = LEFT + (width - scaleX * (maximumX - minimumX)) / 2;
    originY = TOP + (height - scaleY * (maximumY - minimumY)) / 2;
  }

  public double toPixelX(double x) {
    scale();
    return originX + (x - minimumX) * scaleX;
  }

  public double toPixelY(double y) {
    scale();
    return originY + (maximumY - y) * scaleY;
  }

  public double toWorldX(int px) {
    scale();
    return minimumX + (px - originX) / scaleX;
  }

  public double toWorldY(int py) {
    scale();
    return maximumY - (py - originY) / scaleY;
  }

  /** Ticks at 1, 2 or 5 times a power of ten, about five over the range. */
  private static List<Double> ticks(double min, double max) {
    double step = Math.pow(10, Math.floor(Math.log10((max - min) / 5)));
    if (step * 2 >= (max - min) / 5) step *= 2;
    else if (step * 5 >= (max - min) / 5) step *= 5;
    else step *= 10;
    List<Double> ticks = new ArrayList<Double>();
    for (double tick = Math.ceil(min / step) * step; tick <= max + step * 1e-9; tick += step) ticks.add(tick);
    return ticks;
  }

  private static String label(double tick) {
    return tick == Math.rint(tick) ? String.valueOf((long) tick) : String.valueOf((float) tick);
  }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    FontMetrics metrics = g.getFontMetrics();
    int left = (int) toPixelX(minimumX), right = (int) toPixelX(maximumX);
    int top = (int) toPixelY(maximumY), bottom = (int) toPixelY(minimumY);
    g.setColor(Color.BLACK);
    g.drawRect(left, top, right - left, bottom - top);
    if (majorTicksX) for (double tick : ticks(minimumX, maximumX)) {
      int px = (int) toPixelX(tick);
      g.drawLine(px, bottom, px, bottom - 5);
      g.drawString(label(tick), px - metrics.stringWidth(label(tick)) / 2, bottom + metrics.getAscent() + 2);
    }
    if (majorTicksY) for (double tick : ticks(minimumY, maximumY)) {
      int py = (int) toPixelY(tick);
      g.drawLine(left, py, left + 5, py);
      g.drawString(label(tick), left - metrics.stringWidth(label(tick)) - 3, py + metrics.getAscent() / 2);
    }
    g.drawString(title, (left + right - metrics.stringWidth(title)) / 2, top - 8);
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, bottom + 2 * metrics.getHeight() + 4);
    Graphics2D vertical = (Graphics2D) g.create();
    vertical.rotate(-Math.PI / 2);
    vertical.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2, left - 30);
    vertical.dispose();
    Graphics2D inside = (Graphics2D) g.create();
    inside.clipRect(left, top, right - left, bottom - top);
    for (Set set : sets) set.draw(inside, this);
    inside.dispose();
    if (pressed != null) {
      String text = String.format("x = %.2f, y = %.2f", pressed[0], pressed[1]);
      int width = metrics.stringWidth(text) + 8, height = metrics.getHeight() + 4;
      g.setColor(Color.YELLOW);
      g.fillRect(0, getHeight() - height, width, height);
      g.setColor(Color.BLACK);
      g.drawRect(0, getHeight() - height, width - 1, height - 1);
      g.drawString(text, 4, getHeight() - 4 - metrics.getDescent());
    }
    g.dispose();
  }
}
