package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * Leaves the chat room the user is in (S7).
 */
public class ExitChatRoomSendData {

    private String userId;

    public ExitChatRoomSendData(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "S7");
    }
}
