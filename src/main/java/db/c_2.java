/*
 * Declares a source whose a() takes a d_2 collector, written in suspending-function form.
 */
package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface c_2<T> {
    Object a(d_2<? super T> collector, Continuation<? super Unit> continuation);
}
