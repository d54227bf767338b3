/*
 * Saved state for a suspended call owned by an m_2. Resuming stores the result in c, sets the top
 * bit of e, and calls the owner's a with this object; a and b keep values across suspension.
 */
package db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class l_2 extends ContinuationImpl {
    public m_2 a;
    public eb.i_2 b;
    public Object c;
    public int e;
    public final m_2<Object> d;

    public l_2(m_2<Object> owner, Continuation<? super l_2> completion) {
        super((Continuation) completion);
        d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        e |= 0x80000000;
        return d.a(this);
    }
}
