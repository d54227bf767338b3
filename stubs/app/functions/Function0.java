// Stand-in for the standard library's function type of no argument under the name
// app.functions.Function0: the library's own Function0.
package app.functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
