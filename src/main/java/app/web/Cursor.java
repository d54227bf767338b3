/*
 * Holds four mutable ints; delay starts at 0 because currentFrame is still 0 when delay's
 * initializer runs.
 */
package app.web;

public final class Cursor {
   public int currentFrame;
   public int width;
   public int height;
   public int delay = currentFrame;
}
