/*
 * Builds the like request frame through SocketFrame.build; toString gives the frame to send.
 */
package com.elderix.tutuyue.bean.socket;

/**
 * Likes the post orderId of toUserId (Z1).
 */
public class ZanCmd {

    private String fromUserId;
    private String toUserId;
    private String orderId;

    public ZanCmd(String fromUserId, String toUserId, String orderId) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // The field order is toUserId then orderId; swapping the arguments changes the frame.
        return SocketFrame.build(fromUserId, "Z1", toUserId, orderId);
    }
}
