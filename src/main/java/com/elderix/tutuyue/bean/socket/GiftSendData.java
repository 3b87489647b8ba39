package com.elderix.tutuyue.bean.socket;

/**
 * Sends count of the gift giftId to a user, as a chat message of kind W9 (S1). uid is the send time
 * that names the message. type is 2 for a gift bought with gold and 4 for one from the bag; the
 * server answers S2 or F4 accordingly.
 */
public class GiftSendData {

    private String sendUserId;
    private String recUserId;
    private String uid;
    private int type;
    private String giftId;
    private int count;

    public GiftSendData(String sendUserId, String recUserId, String uid, int type, String giftId, int count) {
        this.sendUserId = sendUserId;
        this.recUserId = recUserId;
        this.uid = uid;
        this.type = type;
        this.giftId = giftId;
        this.count = count;
    }

    @Override
    public String toString() {
        return SocketFrame.build(sendUserId, "S1", recUserId, uid, "W9", giftId, count, type);
    }
}
