/*
 * Holds one shared key table built from five short names.
 */
package app.parser;

public final class NameKeys {
    public static final y.c_2.a_2 NAME_KEYS = y.c_2.a_2.a("nm", "p", "s", "hd", "d");
}
