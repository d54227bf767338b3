/*
 * Stores a block that takes a ProducerScope and a continuation, and hands the coroutine context,
 * capacity and overflow setting to the superclass unchanged. toString prints the block, then the
 * superclass's own text.
 */
package db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

public class b_2<T> extends eb.e_2<T> {
    public final Function2<ProducerScope<? super T>, Continuation<? super Unit>, Object> d;

    public b_2(Function2 block, CoroutineContext context, int capacity, int onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.d = block;
    }

    @Override
    public final String toString() {
        return "block[" + d + "] -> " + super.toString();
    }
}
