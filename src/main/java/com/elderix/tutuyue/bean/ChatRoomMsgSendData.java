package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * A chat message to the chat room (S5); recUserId is "0" for everyone in it. The server answers S9
 * and hands the message on to the room as S5.
 */
public class ChatRoomMsgSendData {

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
        return SocketFrame.build(sendUserId, "S5", recUserId, uid, cmdType, content);
    }
}
