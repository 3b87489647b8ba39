/*
 * Plain holder for one bag gift, with a full constructor, an empty one and a getter and setter per
 * field, and no logic of its own.
 */
package com.elderix.tutuyue.bean;

/**
 * One gift in the user's bag. price_number is the count held; gift_money the worth of one.
 */
public class BegResponse {

    private Long _id;
    private String gift_id;
    private String gift_name;
    private String gfit_pic;
    private String gift_iocn;
    private String gift_effects;
    /**
     * gift_money is the only primitive field, so it reads 0 when unset, while every other field
     * starts as null.
     */
    private int gift_money;
    /**
     * price_number is stored as text even though it is a count, so callers must parse it before
     * using it in arithmetic.
     */
    private String price_number;
    private String number;

    /**
     * Copies each argument into its field in the given order, with no checks or conversion.
     */
    public BegResponse(Long _id, String gift_id, String gift_name, String gfit_pic, String gift_iocn, String gift_effects, int gift_money, String price_number, String number) {
        this._id = _id;
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.gfit_pic = gfit_pic;
        this.gift_iocn = gift_iocn;
        this.gift_effects = gift_effects;
        this.gift_money = gift_money;
        this.price_number = price_number;
        this.number = number;
    }

    /**
     * Leaves every object field null and gift_money at 0.
     */
    public BegResponse() {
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

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGfit_pic() {
        return gfit_pic;
    }

    public void setGfit_pic(String gfit_pic) {
        this.gfit_pic = gfit_pic;
    }

    public String getGift_iocn() {
        return gift_iocn;
    }

    public void setGift_iocn(String gift_iocn) {
        this.gift_iocn = gift_iocn;
    }

    public String getGift_effects() {
        return gift_effects;
    }

    public void setGift_effects(String gift_effects) {
        this.gift_effects = gift_effects;
    }

    public int getGift_money() {
        return gift_money;
    }

    public void setGift_money(int gift_money) {
        this.gift_money = gift_money;
    }

    public String getPrice_number() {
        return price_number;
    }

    public void setPrice_number(String price_number) {
        this.price_number = price_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
