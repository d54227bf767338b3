/*
 * Runnable holding a target, an int code and a payload, with its mode fixed by whichever
 * constructor built it. Mode 0 hands a diagnostics callback, the code and the payload to
 * ResultLambdas.a. Mode 1 starts a session controller and then reports the event source's index
 * and key together with the code.
 */
package androidx.profileinstaller;

import session.SessionController;

public final class d_2 implements Runnable {
    public final Object c;
    public final int b;
    public final Object d;
    public final int a;

    public d_2(ProfileInstaller.DiagnosticsCallback callback, int code, Object payload) {
        this.a = 0;
        this.c = callback;
        this.b = code;
        this.d = payload;
    }

    public d_2(SessionController.EventSource source, SessionController controller, int code) {
        this.a = 1;
        this.c = source;
        this.d = controller;
        this.b = code;
    }

    @Override
    public final void run() {
        int mode = this.a;
        Object payload = this.d;
        int code = this.b;
        Object target = this.c;
        switch (mode) {
            case 0: {
                ResultLambdas.a(((ProfileInstaller.DiagnosticsCallback) target), code, payload);
                return;
            }
            default: {
                SessionController.EventSource source = (SessionController.EventSource) target;
                SessionController controller = (SessionController) payload;
                int index = source.index;
                // The controller is started before the update call passes it the source's index,
                // key and code.
                controller.onStart();
                controller.onUpdate(index, source.key, code);
            }
        }
    }
}
