/*
 * Declares a single onClose notification method that takes no arguments.
 */
package app.web;

public interface Closable {
   void onClose();
}
