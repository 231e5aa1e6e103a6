/*
 * Stand-in for the EJS runtime library's set of arrows: the same properties as the set of
 * shapes, each element drawn as an arrow from (x, y) with components sizeX and sizeY.
 */
package org.colos.ejs.library.control.drawing2d;

public class ControlArrowSet2D extends ControlShapeSet2D {

  public ControlArrowSet2D() {
    super(true);
  }
}
