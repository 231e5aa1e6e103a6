/*
 * Stand-in for the EJS runtime library's view variable: the value the view holds under a name,
 * and the actions that run when the user changes it.
 */
package org.colos.ejs.library.control;

import java.util.ArrayList;
import java.util.List;

public class Variable {
  Object value;
  final List<String> listeners = new ArrayList<String>();

  public Object getObject() {
    return value;
  }
}
