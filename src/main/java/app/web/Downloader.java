package app.web;

import app.download.DownloadCallback;

/**
 * Subclasses fetch url, given its content disposition and size, reporting to callback.
 */
public abstract class Downloader {
    public abstract void download(String url, String contentDisposition, int fileSize, DownloadCallback callback);
}
