/*
 * Plain stand-in for the NetEase IM and audio SDK (com.netease.nimlib.sdk), which is not served
 * here, written from this app's callers: the room joined, its chat id and its name.
 */
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {

    private final long chatId;
    private final String account;

    public AVChatData(long chatId, String account) {
        this.chatId = chatId;
        this.account = account;
    }

    public long getChatId() {
        return chatId;
    }

    /** The room name given to joinRoom2. */
    public String getAccount() {
        return account;
    }
}
