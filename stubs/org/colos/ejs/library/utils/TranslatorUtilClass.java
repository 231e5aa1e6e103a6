/*
 * Stand-in for the EJS runtime library's translator bound to a simulation. No translation ships,
 * so it adds nothing to TranslatorUtil.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {

  public TranslatorUtilClass(Simulation simulation) {
  }
}
