/*
 * Stand-in for the EJS runtime library's translator. No translation ships with this simulation,
 * so Simulation.translateString gives each default and this class holds nothing.
 */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
