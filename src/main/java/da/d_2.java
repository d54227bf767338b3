/*
 * Passes a delegate to its superclass and makes b() return the flag given at construction. d(key)
 * post-processes the result of field b's d. A non-null result is passed to a.a_2.O together with
 * key.z0().b(), which is cast to m0_2 when it is one and null otherwise. That call's result is
 * returned, and a null result passes through unchanged.
 */
package da;

import i9.g_2;
import i9.m0_2;

import pa.l_2;
import pa.o0_2;
import pa.r0_2;
import pa.x_2;

public final class d_2 extends l_2 {
    public final boolean c;

    public d_2(boolean enabled, r0_2 delegate) {
        super(delegate);
        this.c = enabled;
    }

    @Override
    public final boolean b() {
        return this.c;
    }

    @Override
    public final o0_2 d(x_2 key) {
        o0_2 projection = b.d(key);
        if (projection != null) {
            g_2 declaration = key.z0().b();
            m0_2 parameter = declaration instanceof m0_2 ? (m0_2) declaration : null;
            projection = a.a_2.O(parameter, projection);
        }

        return projection;
    }
}
