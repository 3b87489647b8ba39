package com.elderix.tutuyue.bean.eventbus;

/**
 * A change of the gift bag. Type 1 carries the gifts won, as "id:count" pairs separated by
 * commas in giftList, or one gift as giftId and num. Type 2 carries the new count num of one gift
 * giftId, "0" when it is gone.
 */
public class BagChange {

    private int type;
    private String giftList;
    private String giftId;
    private String num;

    public BagChange(int type, String giftList) {
        this.type = type;
        this.giftList = giftList;
    }

    public BagChange(int type, String giftId, String num) {
        this.type = type;
        this.giftId = giftId;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public String getGiftList() {
        return giftList;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getNum() {
        return num;
    }
}
