package app.web;

/**
 * Getters only: count, width and height, with no setters.
 */
public interface Dimensions {
   int getCount();

   int getWidth();

   int getHeight();
}
