package com.elderix.tutuyue.bean;

/**
 * A reward of the gift boxes: typeid is the box, typeint the kind of reward, gift_box_int the
 * id of the gift, car or frame given and gift_expiry_date how long it lasts.
 */
public class SysGfitBoxBean {

    private Long _id;
    private int typeid;
    private int typeint;
    private String gift_box_int;
    private String gift_expiry_date;

    public SysGfitBoxBean(Long _id, int typeid, int typeint, String gift_box_int, String gift_expiry_date) {
        this._id = _id;
        this.typeid = typeid;
        this.typeint = typeint;
        this.gift_box_int = gift_box_int;
        this.gift_expiry_date = gift_expiry_date;
    }

    public SysGfitBoxBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getTypeint() {
        return typeint;
    }

    public void setTypeint(int typeint) {
        this.typeint = typeint;
    }

    public String getGift_box_int() {
        return gift_box_int;
    }

    public void setGift_box_int(String gift_box_int) {
        this.gift_box_int = gift_box_int;
    }

    public String getGift_expiry_date() {
        return gift_expiry_date;
    }

    public void setGift_expiry_date(String gift_expiry_date) {
        this.gift_expiry_date = gift_expiry_date;
    }
}
