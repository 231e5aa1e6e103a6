/*
 * Stand-in for the Open Source Physics full data tool, only so that the model can register it.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
