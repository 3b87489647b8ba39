/*
 * Downloads a URL to a file named after the URL's md5 hash, resuming from the file's current
 * length. download wraps the whole transfer in an Observable that runs on the IO scheduler and
 * delivers snapshots on the main thread. downCalls maps each URL to its running call, so a new
 * request for that URL cancels the old one, and disposing a subscription also cancels its call.
 * Progress goes out as new DownloadInfo objects, limited to one per whole percent or one per 256
 * KiB.
 */
package com.elderix.tutuyue.utils.stopdownload;

import android.os.Environment;

import com.elderix.tutuyue.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 可续传的下载：文件存到 getFilesDir()，文件名为地址的 md5；已有部分文件时从断点接着下
 * （服务器不支持 Range 时从头下）。进度在主线程交给 DownLoadObserver。
 * 同一地址再次下载时，先前那次被取消（其 observer 收到 onError）。
 */
public class DownloadManagerNew {

    private static final DownloadManagerNew INSTANCE = new DownloadManagerNew();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * 进行中的请求，按地址
     */
    private final Map<String, Call> downCalls = new ConcurrentHashMap<>();

    private DownloadManagerNew() {
    }

    public static DownloadManagerNew getInstance() {
        return INSTANCE;
    }

    /**
     * 下载文件存放的目录
     */
    public static File getFilesDir() {
        // The directory sits under the external storage root, not in app-private storage.
        return new File(Environment.getExternalStorageDirectory(), "giftResourcezip");
    }

    public void download(final String url, DownLoadObserver observer) {
        Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadInfo> emitter) {
                Call call = null;
                try {
                    File dir = getFilesDir();
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    String fileName = CommonUtils.md5(url);
                    File file = new File(dir, fileName);
                    // The existing length is the resume offset. For example, 400,000 bytes on disk
                    // sends "Range: bytes=400000-".
                    long downloaded = file.exists() ? file.length() : 0;

                    Request.Builder builder = new Request.Builder().url(url);
                    if (downloaded > 0) {
                        builder.header("Range", "bytes=" + downloaded + "-");
                    }
                    call = client.newCall(builder.build());
                    Call old = downCalls.put(url, call);
                    if (old != null) {
                        old.cancel();
                    }
                    final Call current = call;
                    // Disposing the subscription cancels this call, which makes execute or read
                    // throw and ends in tryOnError.
                    emitter.setCancellable(current::cancel);

                    try (Response response = call.execute()) {
                        if (response.code() == 416 && downloaded > 0) {
                            // 断点处已是文件末尾：之前已下完
                            emitter.onNext(snapshot(fileName, downloaded, downloaded));
                            emitter.onComplete();
                            return;
                        }
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        // 206 means the server honoured Range, so the bytes are appended. Any
                        // other success status carries the full file, so the offset resets and the
                        // file is overwritten from the start.
                        boolean append = response.code() == 206;
                        if (!append) {
                            downloaded = 0;
                        }
                        long length = body.contentLength();
                        // contentLength counts only the remaining part, so the offset is added
                        // back. For example, 400,000 on disk plus 600,000 left gives 1,000,000 and
                        // a first snapshot at 40%. A length of −1 (unknown) gives total 0.
                        long total = length < 0 ? 0 : downloaded + length;
                        emitter.onNext(snapshot(fileName, downloaded, total));

                        byte[] buffer = new byte[8192];
                        int lastPercent = -1;
                        long lastEmitted = downloaded;
                        try (InputStream in = body.byteStream();
                             OutputStream out = new FileOutputStream(file, append)) {
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                                downloaded += len;
                                if (total > 0) {
                                    // Emits only when the whole percent changes, at most about 101
                                    // times. With a total of 1,000,000, a chunk that moves
                                    // downloaded from 409,000 to 417,192 goes from 40 to 41 and
                                    // emits.
                                    int percent = (int) (downloaded * 100 / total);
                                    if (percent != lastPercent) {
                                        lastPercent = percent;
                                        emitter.onNext(snapshot(fileName, downloaded, total));
                                    }
                                } else if (downloaded - lastEmitted >= 256 * 1024) {
                                    lastEmitted = downloaded;
                                    emitter.onNext(snapshot(fileName, downloaded, total));
                                }
                            }
                            out.flush();
                        }
                        if (total <= 0) {
                            // A final snapshot with total equal to progress, so subscribers see a
                            // finished size even without a length header.
                            emitter.onNext(snapshot(fileName, downloaded, downloaded));
                        }
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    // tryOnError drops the error if the subscriber has already disposed, as after
                    // a cancellation.
                    emitter.tryOnError(e);
                } finally {
                    if (call != null) {
                        downCalls.remove(url, call);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static DownloadInfo snapshot(String fileName, long progress, long total) {
        DownloadInfo info = new DownloadInfo();
        info.setFileName(fileName);
        info.setProgress(progress);
        info.setTotal(total);
        return info;
    }
}
