/*
 * Combines i_2, h and d_2 and adds a setter for one value.
 */
package db;

public interface f_2<T> extends i_2<T>, h<T>, d_2 {
    void setValue(T value);
}
