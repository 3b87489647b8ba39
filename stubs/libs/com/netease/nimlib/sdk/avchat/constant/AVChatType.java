/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: the kind of a call or room.
 */
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
