/*
 * Stand-in for the EJS runtime library's external application type. No external application
 * is connected to this simulation, so the type is only named, as the model's hooks name it.
 */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
