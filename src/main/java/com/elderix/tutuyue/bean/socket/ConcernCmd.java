package com.elderix.tutuyue.bean.socket;

/**
 * fromUserId follows toUserId (G1), or stops following with the frame of toCancelString (G2).
 */
public class ConcernCmd {

    private String fromUserId;
    private String toUserId;

    public ConcernCmd(String fromUserId, String toUserId) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }

    public String toCancelString() {
        return SocketFrame.build(fromUserId, "G2", toUserId);
    }

    @Override
    public String toString() {
        return SocketFrame.build(fromUserId, "G1", toUserId);
    }
}
