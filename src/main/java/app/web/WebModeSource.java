/*
 * Lets code read a web mode's settings without being able to change them.
 */
package app.web;

/**
 * Getters only: the web mode, width, height and the mode's page script, with no setters.
 */
public interface WebModeSource {
   int getWebMode();

   int getWidth();

   int getHeight();

   String getJavascript();
}
