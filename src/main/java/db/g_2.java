/*
 * Wraps an f_2 but offers only i_2 and c_2, forwarding a() to it. g_2 itself has no setValue.
 */
package db;

import kotlin.coroutines.Continuation;

public final class g_2<T> implements i_2<T>, c_2<T> {
    public final i_2<T> a;

    public g_2(f_2 delegate) {
        this.a = delegate;
    }

    @Override
    public final Object a(d_2 collector, Continuation continuation) {
        return a.a(collector, continuation);
    }
}
