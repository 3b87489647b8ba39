/*
 * Plain holder for one progress snapshot; a fresh instance is made for each emission.
 */
package com.elderix.tutuyue.utils.stopdownload;

/**
 * 一个下载任务的进度：总大小、已下载大小（字节）和保存的文件名
 */
public class DownloadInfo {

    /**
     * Zero while the server gives no length. In that case the final snapshot sets it to the bytes
     * written.
     */
    private long total;
    private long progress;
    private String fileName;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
