/*
 * Plain stand-in for the recorder library (com.zlw.main.recorderlib), which is not served here,
 * written from this app's callers: told on the main thread how loud the microphone is, in decibels.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
