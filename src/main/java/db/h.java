package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Redeclares c_2's a(), with the same parameter types (a Continuation<?> would clash with it).
 */
public interface h<T> extends c_2<T> {
    @Override
    Object a(d_2<? super T> collector, Continuation<? super Unit> continuation);
}
