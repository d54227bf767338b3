/*
 * Single-method callback that receives an i9.e_2 value named frame.
 */
package app.kotlin.metadata;

public interface Visitor<T> {
    void visit(i9.e_2 frame);
}
