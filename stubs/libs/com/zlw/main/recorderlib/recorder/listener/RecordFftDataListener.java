/*
 * Plain stand-in for the recorder library (com.zlw.main.recorderlib), which is not served here,
 * written from this app's callers: told on the main thread of the spectrum of each stretch of sound: the magnitudes of
 * its lowest frequency bands, each scaled to 0..127.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {
    void onFftData(byte[] data);
}
