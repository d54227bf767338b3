// Stand-in for kotlinx.coroutines' undispatched coroutine under the obfuscated name app.util2.t_2:
// a completion that is told the thread context of its caller.
package app.util2;

import kotlin.coroutines.CoroutineContext;

public class t_2 {
    private CoroutineContext savedContext;
    private Object savedState;

    /**
     * The undispatched completion of continuation, told context and oldValue, or null when
     * continuation isn't one.
     */
    public static t_2 b(Object continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof t_2)) return null;
        t_2 completion = (t_2) continuation;
        completion.savedContext = context;
        completion.savedState = oldValue;
        return completion;
    }

    /** Forgets the saved context; true, as the stand-in leaves restoring it to the caller. */
    public boolean c0() {
        savedContext = null;
        savedState = null;
        return true;
    }
}
