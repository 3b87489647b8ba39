/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: the answer to an audio-room request, given on the main thread.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    /** code: -1 the audio engine is not enabled, 404 not in that room, 400 no room name. */
    void onFailed(int code);

    void onException(Throwable exception);
}
