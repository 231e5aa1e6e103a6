/*
 * Example of a host program that embeds the simulation: it puts the main window's pane, from
 * getModelPane, in a frame of its own.
 */
package hosts;

import javax.swing.JFrame;

import users.bu.duffy.em.Point_Charge_Force_2D_pkg.Point_Charge_Force_2D;

public class PaneHost {

  public static void main(String[] args) {
    JFrame frame = new JFrame("Embedded simulation");
    frame.add(Point_Charge_Force_2D.getModelPane(args, frame));
    frame.setSize(743, 500);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
