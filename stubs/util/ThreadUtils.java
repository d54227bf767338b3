// Stand-in for a library's background thread helper under the name util.ThreadUtils.
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {}

    /** Runs task on a background thread. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
