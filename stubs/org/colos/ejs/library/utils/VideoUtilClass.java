/*
 * Stand-in for the EJS runtime library's video capture helper. Nothing plays in time here, so
 * there is nothing to record and the class holds nothing.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
