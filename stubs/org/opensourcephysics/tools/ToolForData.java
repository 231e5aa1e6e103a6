/*
 * Stand-in for the Open Source Physics data tool registry. No data tool is offered here: the
 * tool the model registers is accepted and not used.
 */
package org.opensourcephysics.tools;

public class ToolForData {

  public static void setTool(ToolForData tool) {
  }
}
