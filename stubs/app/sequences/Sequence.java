// Stand-in for the standard library's sequence type under the name app.sequences.Sequence: the
// library's own Sequence.
package app.sequences;

public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
