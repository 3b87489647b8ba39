/*
 * Holds one day's entry of a sign-in list as a plain mutable object: display text for the day, the
 * gift's icon, name and count as strings, an int state and a selection flag. It has no logic.
 * Callers fill it through the full constructor or the setters and read values back through the
 * getters. Nothing here keeps signType within the states the class comment lists.
 */
package com.elderix.tutuyue.bean;

/**
 * One day of the weekly sign-in and its gift. signType: 0 to come, 1 signed, 2 missed.
 */
public class SysSignData {

    /**
     * _id is a boxed Long, so with the no-arg constructor it starts as null, while the int and
     * boolean fields start at 0 and false.
     */
    private Long _id;
    private String daynameshow;
    private String gift_icon;
    private String gift_name;
    /**
     * giftnumber is a String, not a number, so a caller that needs arithmetic must parse it first.
     */
    private String giftnumber;
    private int signType;
    /**
     * select is set apart from signType, and nothing here keeps the two consistent.
     */
    private boolean select;

    public SysSignData(Long _id, String daynameshow, String gift_icon, String gift_name, String giftnumber, int signType, boolean select) {
        this._id = _id;
        this.daynameshow = daynameshow;
        this.gift_icon = gift_icon;
        this.gift_name = gift_name;
        this.giftnumber = giftnumber;
        this.signType = signType;
        this.select = select;
    }

    public SysSignData() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDaynameshow() {
        return daynameshow;
    }

    public void setDaynameshow(String daynameshow) {
        this.daynameshow = daynameshow;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGiftnumber() {
        return giftnumber;
    }

    public void setGiftnumber(String giftnumber) {
        this.giftnumber = giftnumber;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
