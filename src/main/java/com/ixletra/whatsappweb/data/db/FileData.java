/*
 * LitePal model of a saved file: LitePal maps the private fields to columns and fills id itself,
 * and the accessors serve the rest of the code.
 */
package com.ixletra.whatsappweb.data.db;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal table of the files saved from the web page. fileType: 1 image, 2 video, 4 document,
 * 8 status photo, 16 status video. downloadSuc marks a finished save; hash is the file's MD5.
 */
public class FileData extends LitePalSupport {
    private int id;
    /**
     * The four strings start empty rather than null, so a new row reads as "" until a setter
     * changes it.
     */
    private String fileName = "";
    private String filePath = "";
    private String originFileName = "";
    private String mimeType = "";
    private long lastModifiedTime;
    /**
     * Each type is one bit, so the saved-files pages at positions 0, 1 and 2 reach 1, 2 and 4 by
     * shifting 1 left.
     */
    private int fileType;
    private long duration;
    private boolean downloadSuc;
    /**
     * Unlike the strings, hash starts null until setHash is called.
     */
    private String hash;

    public int getId() { return id; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getOriginFileName() { return originFileName; }

    public void setOriginFileName(String originFileName) { this.originFileName = originFileName; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public long getLastModifiedTime() { return lastModifiedTime; }

    public void setLastModifiedTime(long lastModifiedTime) { this.lastModifiedTime = lastModifiedTime; }

    public int getFileType() { return fileType; }

    public void setFileType(int fileType) { this.fileType = fileType; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public boolean getDownloadSuc() { return downloadSuc; }

    public void setDownloadSuc(boolean downloadSuc) { this.downloadSuc = downloadSuc; }

    public String getHash() { return hash; }

    public void setHash(String hash) { this.hash = hash; }
}
