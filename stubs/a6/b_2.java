// Stand-in for the download library's dispatcher under the obfuscated name a6.b_2: b holds the
// waiting tasks, c and d the running ones; a task is run by the served OkDownload.
package a6;


import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.liulishuo.okdownload.core.listener.DownloadListenerBunch;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    public final List<v5.b_2> b = new ArrayList<>();
    public final List<v5.b_2> c = new ArrayList<>();
    public final List<v5.b_2> d = new ArrayList<>();
    public final AtomicInteger h = new AtomicInteger();

    /** Starts the task; it leaves c when it ends. */
    public synchronized void a(final v5.b_2 task) {
        // Every task runs at once here and none ever waits in b, whereas OkDownload's dispatcher
        // holds tasks beyond its parallel running limit in its ready list.
        c.add(task);
        DownloadListenerBunch.Builder listeners = new DownloadListenerBunch.Builder();
        if (task.p != null) {
            listeners.append(task.p);
        }
        listeners.append(new DownloadListener2() {
            @Override
            public void taskStart(DownloadTask t) {
            }

            @Override
            public void taskEnd(DownloadTask t, EndCause cause, Exception realCause) {
                synchronized (b_2.this) {
                    c.remove(task);
                }
            }
        });
        task.task.enqueue(listeners.build());
    }

    /** Whether the task's file is already complete and the task may skip it. */
    public boolean c(v5.b_2 task) {
        File file = task.task.getFile();
        return task.task.isPassIfAlreadyCompleted() && file != null && file.exists();
    }

    /** Whether calls already holds a task for the same URL and file. */
    public boolean d(v5.b_2 task, List<v5.b_2> calls) {
        for (v5.b_2 call : calls) {
            if (call != task && call.task.getUrl().equals(task.task.getUrl())
                    && call.task.getParentFile().equals(task.task.getParentFile())
                    && String.valueOf(call.task.getFilename()).equals(String.valueOf(task.task.getFilename()))) {
                return true;
            }
        }
        return false;
    }
}
