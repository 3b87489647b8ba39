package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * Joins the chat room roomId with its password (S8). The server answers S8 with a status code.
 */
public class JoinRoomSendData {

    private String userId;
    private String password;
    private String roomId;

    public JoinRoomSendData(String userId, String password, String roomId) {
        this.userId = userId;
        this.password = password;
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "S8", roomId, password);
    }
}
