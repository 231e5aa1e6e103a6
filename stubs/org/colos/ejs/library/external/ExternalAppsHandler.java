/*
 * Stand-in for the EJS runtime library's handler of external applications. The model connects
 * none, so there is no initial condition to reset.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {

  public ExternalAppsHandler(Model model) {
  }

  /** Resets the initial conditions of the connected applications: there are none. */
  public void resetIC() {
  }
}
