package com.elderix.tutuyue.bean.socket;

/**
 * Puts toUserId on the black list of fromUserId (G4), or takes it off with the frame of
 * toCancelString (G6).
 */
public class BlackPersonCmd {

    private String fromUserId;
    private String toUserId;

    public BlackPersonCmd(String fromUserId, String toUserId) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }

    public String toCancelString() {
        return SocketFrame.build(fromUserId, "G6", toUserId);
    }

    @Override
    public String toString() {
        return SocketFrame.build(fromUserId, "G4", toUserId);
    }
}
