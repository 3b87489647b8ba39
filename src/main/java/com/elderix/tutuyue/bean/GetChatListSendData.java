package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * Asks for the users of a chat room (S6); roomId "0" is the room the user is in.
 */
public class GetChatListSendData {

    private String userId;
    private String roomId;

    public GetChatListSendData(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "S6", roomId);
    }
}
