/*
 * Base observer for download progress. It keeps the subscription and the latest snapshot, logs
 * failures, and leaves onComplete to subclasses.
 */
package com.elderix.tutuyue.utils.stopdownload;

import com.elderix.tutuyue.utils.AppLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接收 DownloadManagerNew 的进度。onNext 记下最新的 downloadInfo，子类在 onComplete 里取用。
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    /**
     * Disposing this cancels the running HTTP call.
     */
    protected Disposable d;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        AppLog.e("DownLoadObserver", "download failed: " + e);
    }
}
