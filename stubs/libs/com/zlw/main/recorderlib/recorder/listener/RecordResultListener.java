/*
 * Plain stand-in for the recorder library (com.zlw.main.recorderlib), which is not served here,
 * written from this app's callers: told on the main thread of the file a finished recording was written to.
 */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
