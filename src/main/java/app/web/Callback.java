/*
 * Declares a callback with a single dispatch method that takes no arguments and returns nothing.
 */
package app.web;

public interface Callback {
   void dispatch();
}
