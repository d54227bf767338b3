/*
 * Holds two shared key tables, of four names and one.
 */
package app.parser;

public final class StrokeParser {

    public static final y.c_2.a_2 STROKE_KEYS =
            y.c_2.a_2.a("fc", "sc", "sw", "t");
    public static final y.c_2.a_2 NAME_KEYS =
            y.c_2.a_2.a("a");
}
