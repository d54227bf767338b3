/*
 * Receives OkDownload progress callbacks for one avatar download and, on success, writes the
 * file's location into the shared LoginInfo session passed in at construction. The downloader
 * reports connection, block fetch and end events. The listener keeps no state of its own. Because
 * session is shared, whoever created it sees the updated url and avatarPath once taskEnd runs.
 */
package app.account

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

/**
 * Only taskEnd changes state; every other callback just reads values and leaves the session as it
 * is.
 */
class AvatarDownloadListener(
    val session: LoginInfo
) : DownloadListener {
    /**
     * Called when the download cannot resume and restarts from the first byte; cause gives the
     * reason.
     */
    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
        info.toString()
        Thread.currentThread().name
    }

    /**
     * e is nullable; calling toString on a null e yields the text "null" rather than throwing.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
        cause.toString()
        e.toString()
        Thread.currentThread().name
        // Only a completed download updates the session's url and the user's avatar path.
        if (cause != EndCause.COMPLETED) return
        session.apply {
            url = task.url
            // When userInfo is null, only url is updated and no avatar path is recorded.
            userInfo?.apply {
                // Joins the download directory and file name; for example, parent /data/files and
                // filename a.png give /data/files/a.png.
                avatarPath = "${task.parentFile.absolutePath}/${task.filename}"
            }
            userInfo
        }
    }

    /**
     * Reported per block, with progress as the byte count just fetched for that block.
     */
    override fun fetchProgress(task: DownloadTask, block: Int, progress: Long) {
        Thread.currentThread().name
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        info.toString()
        Thread.currentThread().name
    }

    override fun taskStart(task: DownloadTask) {
        Thread.currentThread().name
    }

    override fun fetchStart(task: DownloadTask, block: Int, size: Long) {
        Thread.currentThread().name
    }

    override fun connectStart(
        task: DownloadTask,
        block: Int,
        requestHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }

    override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }

    override fun fetchEnd(task: DownloadTask, block: Int, size: Long) {
        Thread.currentThread().name
    }

    override fun connectEnd(
        task: DownloadTask,
        block: Int,
        code: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }
}
