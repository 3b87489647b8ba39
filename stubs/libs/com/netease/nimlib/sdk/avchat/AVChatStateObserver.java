/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: told on the main thread when this client joins or leaves an audio room.
 */
package com.netease.nimlib.sdk.avchat;

public interface AVChatStateObserver {
    /** code 200 means joined. */
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onLeaveChannel();
}
