/*
 * Stores one preset count as a string next to a boxed Long key, with nothing but constructors and
 * accessors.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * A preset gift count of the gift panel (gift_exp).
 */
public class GiftExpBean {

    private Long _id;
    /**
     * draw_number is text, so a count such as "99" must be parsed before it is used as a number.
     */
    private String draw_number;

    public GiftExpBean(Long _id, String draw_number) {
        this._id = _id;
        this.draw_number = draw_number;
    }

    public GiftExpBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getDraw_number() {
        return draw_number;
    }

    public void setDraw_number(String draw_number) {
        this.draw_number = draw_number;
    }
}
