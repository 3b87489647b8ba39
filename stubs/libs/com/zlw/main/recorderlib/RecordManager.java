/*
 * Plain stand-in for the recorder library's RecordManager (com.zlw.main.recorderlib), which is not
 * served here, written from this app's callers: the entry point that keeps the recording settings
 * and hands start and stop to the RecordHelper.
 */
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {

    private static volatile RecordManager instance;

    private final RecordHelper recordHelper = new RecordHelper();
    private final RecordConfig currentConfig = new RecordConfig();
    private Application context;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    /** The default record directory is the app's cache directory until changeRecordDir. */
    public void init(Application application, boolean showLog) {
        // The showLog argument is ignored in this stub; the library uses it to switch its own
        // logging on or off.
        this.context = application;
        if (currentConfig.getRecordDir() == null) {
            currentConfig.setRecordDir(application.getCacheDir().getAbsolutePath());
        }
    }

    public void changeFormat(RecordConfig.RecordFormat recordFormat) {
        currentConfig.setFormat(recordFormat);
    }

    public void changeRecordDir(String recordDir) {
        currentConfig.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        recordHelper.setRecordStateListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        recordHelper.setRecordSoundSizeListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordHelper.setRecordResultListener(listener);
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        recordHelper.setRecordFftDataListener(listener);
    }

    public void start() {
        if (context == null) {
            throw new IllegalStateException("RecordManager.init was not called");
        }
        recordHelper.start(currentConfig);
    }

    public void stop() {
        recordHelper.stop();
    }
}
