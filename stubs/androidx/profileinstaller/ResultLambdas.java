// Stand-in for the obfuscated static entry points of the profile installer's result jobs (run on
// its executor): each hands on to the served DiagnosticsCallback's onResultReceived.
package androidx.profileinstaller;

import java.lang.reflect.Method;

public final class ResultLambdas {
    private ResultLambdas() {}

    /** Tells writer's diagnostics callback the result code and data. */
    public static void a(DeviceProfileWriter writer, int code, Object data) {
        // An exception thrown inside the lambda arrives wrapped in IllegalStateException, unlike a
        // direct call, which throws it as is.
        try {
            Method method = DeviceProfileWriter.class.getDeclaredMethod("lambda$result$0", int.class, Object.class);
            method.setAccessible(true);
            method.invoke(writer, code, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tells callback the result code and data. */
    public static void a(ProfileInstaller.DiagnosticsCallback callback, int code, Object data) {
        callback.onResultReceived(code, data);
    }
}
