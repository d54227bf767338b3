/*
 * Holds the saved state of a suspended call. Fields a to d keep a collector, a channel, an
 * iterator and a flag across suspension, and e holds the latest result. Resuming stores the result
 * in e and sets the top bit of f, so 1 becomes 0x80000001. It then re-enters ab.h.k, passing this
 * object as the continuation.
 */
package db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {36, 37}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class e_2<T> extends ContinuationImpl {
    public d_2 a;
    public ReceiveChannel b;
    public ChannelIterator c;
    public boolean d;
    public Object e;
    public int f;

    @Override
    public final Object invokeSuspend(Object result) {
        e = result;
        f |= 0x80000000;
        return ab.h.k(null, null, false, this);
    }

    public e_2(Continuation<? super e_2> completion) {
        super((Continuation) completion);
    }
}
