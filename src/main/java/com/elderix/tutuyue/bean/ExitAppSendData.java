package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * Tells the server that the user leaves the app (Q1).
 */
public class ExitAppSendData {

    private String userId;

    public ExitAppSendData(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "Q1");
    }
}
