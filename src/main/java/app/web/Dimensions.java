package app.web;

/**
 * Getters only: count (the web mode), width, height and the mode's page script, with no setters.
 */
public interface Dimensions {
   int getCount();

   int getWidth();

   int getHeight();

   String getJavascript();
}
