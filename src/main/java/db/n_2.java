/*
 * A collector whose emit never returns normally: throw null raises a NullPointerException.
 */
package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class n_2 implements d_2<Object> {
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
