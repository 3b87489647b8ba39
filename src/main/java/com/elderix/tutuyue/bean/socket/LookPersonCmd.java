package com.elderix.tutuyue.bean.socket;

/**
 * Tells the server that fromUserId has looked at the page of toUserId (G3).
 */
public class LookPersonCmd {

    private String fromUserId;
    private String toUserId;

    public LookPersonCmd(String fromUserId, String toUserId) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }

    @Override
    public String toString() {
        return SocketFrame.build(fromUserId, "G3", toUserId);
    }
}
