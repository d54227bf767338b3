package app.web;

import app.download.DownloadCallback;

/**
 * Subclasses fetch url and save it as fileName, a file of fileType, reporting to callback.
 */
public abstract class Downloader {
    public abstract void download(String url, String fileName, int fileType, DownloadCallback callback);
}
