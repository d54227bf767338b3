// Stand-in for the download library's task under the obfuscated name v5.b_2: it builds the served
// OkDownload task; p is the listener it reports to.
package v5;

import android.net.Uri;


import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

public class b_2 implements Comparable<b_2> {
    public final DownloadTask task;
    public DownloadListener p;

    public b_2(String url, Uri parent, int priority, int minIntervalMillis, String filename, boolean passIfAlreadyCompleted) {
        task = new DownloadTask.Builder(url, parent)
                .setPriority(priority)
                .setMinIntervalMillisCallbackProcess(minIntervalMillis)
                .setFilename(filename)
                .setPassIfAlreadyCompleted(passIfAlreadyCompleted)
                .build();
    }

    /** Higher priority first. */
    @Override
    public int compareTo(b_2 other) {
        return other.task.getPriority() - task.getPriority();
    }
}
