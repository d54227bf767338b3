package app.account

import download.DownloadListener
import download.DownloadTask
import download.info.DownloadInfo
import download.status.DownloadError
import download.status.DownloadStatus

/**
 * Only onFinish changes state; every other callback just reads values and leaves the session as it
 * is.
 */
class AvatarDownloadListener(
    val session: Session
) : DownloadListener {
    override fun onError(task: DownloadTask, info: DownloadInfo, cause: DownloadError) {
        info.toString()
        Thread.currentThread().name
    }

    override fun onFinish(task: DownloadTask, cause: DownloadStatus, e: Exception?) {
        cause.toString()
        e.toString()
        Thread.currentThread().name
        // Only a completed download updates the session's url and the user's avatar path.
        if (cause != DownloadStatus.COMPLETED) return
        // The url is set even when userInfo is null; only the avatar path update is skipped then.
        session.apply {
            url = task.url
            userInfo?.apply {
                // The path is the task's file path joined with the filename's name, e.g.
                // "/data/avatars" and "me.png" give "/data/avatars/me.png".
                avatarPath = "${task.file.absolutePath}/${task.filename.name}"
            }
            userInfo
        }
    }

    override fun onProgress(task: DownloadTask, block: Int, progress: Long) {
        Thread.currentThread().name
    }

    override fun onInfoReady(task: DownloadTask, info: DownloadInfo) {
        info.toString()
        Thread.currentThread().name
    }

    override fun onTaskStart(task: DownloadTask) {
        Thread.currentThread().name
    }

    override fun onBlockStart(task: DownloadTask, block: Int, size: Long) {
        Thread.currentThread().name
    }

    override fun onRequestHeaders(
        task: DownloadTask,
        block: Int,
        requestHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }

    override fun onResponseHeaders(
        task: DownloadTask,
        block: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }

    override fun onConnectHeaders(
        task: DownloadTask,
        requestHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }

    override fun onBlockEnd(task: DownloadTask, block: Int, size: Long) {
        Thread.currentThread().name
    }

    override fun onResponseHeadersCode(
        task: DownloadTask,
        block: Int,
        code: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
        Thread.currentThread().name
    }
}
