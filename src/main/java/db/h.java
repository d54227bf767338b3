package db;

import kotlin.coroutines.Continuation;

/**
 * Redeclares a() with Continuation<?>; its erasure matches c_2.a.
 */
public interface h<T> extends c_2<T> {
    @Override
    Object a(d_2<? super T> collector, Continuation<?> continuation);
}
