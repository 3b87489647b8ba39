package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * Revokes the message uid sent to recUserId (C1). The server answers C2 and tells recUserId with
 * C1.
 */
public class RevokeSendData {

    private String sendUserId;
    private String recUserId;
    private String uid;

    public RevokeSendData(String sendUserId, String recUserId, String uid) {
        this.sendUserId = sendUserId;
        this.recUserId = recUserId;
        this.uid = uid;
    }

    @Override
    public String toString() {
        return SocketFrame.build(sendUserId, "C1", recUserId, uid);
    }
}
