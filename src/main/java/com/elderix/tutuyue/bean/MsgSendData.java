package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * A chat message to one user (S1). The server answers S2 and hands the message on to recUserId as
 * S1.
 */
public class MsgSendData {

    /**
     * The kind of the message, W1 for text.
     */
    private String cmdType;
    private String content;
    private String sendUserId;
    private String recUserId;
    /**
     * Names the message, so that it can be told apart and revoked.
     */
    private String uid;

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return SocketFrame.build(sendUserId, "S1", recUserId, uid, cmdType, content);
    }
}
