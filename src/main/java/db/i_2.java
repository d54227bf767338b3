/*
 * Declares no members of its own; it only extends h.
 */
package db;

public interface i_2<T> extends h<T> {}
