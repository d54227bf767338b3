package androidx.profileinstaller;

import java.util.concurrent.CopyOnWriteArraySet;

import app.results.ResultDispatcher;

/**
 * Runnable whose mode picks the job: mode 0 forwards target, code and payload to
 * ResultLambdas.a, and any other mode delivers the payload event to a set of listener
 * holders.
 */
public final class a_2 implements Runnable {
    public final Object c;
    public final int b;
    public final Object d;
    public final int a;

    public a_2(Object target, int code, int mode, Object payload) {
        this.a = mode;
        this.c = target;
        this.b = code;
        this.d = payload;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object payload = this.d;
        int code = this.b;
        Object target = this.c;
        switch (mode) {
            case 0: {
                ResultLambdas.a(((DeviceProfileWriter) target), code, payload);
                return;
            }
            default: {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // during delivery do not disturb this loop.
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) target;
                ResultDispatcher.Event event = (ResultDispatcher.Event) payload;
                // Deliver the event to every holder that has not been released.
                for (ResultDispatcher.ListenerHolder holder : (CopyOnWriteArraySet<ResultDispatcher.ListenerHolder>) holders) {
                    if (!holder.released) {
                        // A code of -1 still marks the holder pending and invokes it, but records
                        // no flag.
                        if (code != -1) {
                            holder.flags.add(code);
                        }
                        holder.pending = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            }
        }
    }
}
