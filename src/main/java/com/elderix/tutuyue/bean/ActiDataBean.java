/*
 * Plain holder for one prize, with a full constructor, an empty one and a getter and setter per
 * field, and no logic of its own.
 */
package com.elderix.tutuyue.bean;

/**
 * One lottery prize from the activity data, also used for a prize won: its gift, picture,
 * name, worth and the count won.
 */
public class ActiDataBean {

    /**
     * _id is a boxed Long, so it can be null; the count and worth fields are text, so callers must
     * parse them before doing any arithmetic.
     */
    private Long _id;
    private String gift_id;
    private String name;
    private String gfit_pic;
    private String number;
    private String moneyall;

    /**
     * Copies each argument into its field in the given order, with no checks or conversion.
     */
    public ActiDataBean(Long _id, String gift_id, String name, String gfit_pic, String number, String moneyall) {
        this._id = _id;
        this.gift_id = gift_id;
        this.name = name;
        this.gfit_pic = gfit_pic;
        this.number = number;
        this.moneyall = moneyall;
    }

    /**
     * Leaves every field null.
     */
    public ActiDataBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGfit_pic() {
        return gfit_pic;
    }

    public void setGfit_pic(String gfit_pic) {
        this.gfit_pic = gfit_pic;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMoneyall() {
        return moneyall;
    }

    public void setMoneyall(String moneyall) {
        this.moneyall = moneyall;
    }
}
