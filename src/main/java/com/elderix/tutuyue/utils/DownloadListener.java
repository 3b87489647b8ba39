package com.elderix.tutuyue.utils;

import java.io.File;

/**
 * DownloadManager.downloadAPK 的进度与结果，都在主线程回调
 */
public interface DownloadListener {

    /**
     * @param progress 0~100
     */
    void onCheckerDownloading(int progress);

    void onCheckerDownloadSuccess(File file);

    void onCheckerDownloadFail();
}
