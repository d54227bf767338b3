/*
 * Declares a collector whose suspending emit accepts one value per call.
 */
package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface d_2<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
