/*
 * Models one entry that owns a list of nested GiftValueBean rows. The outer Gift holds five
 * fields, one of them that list, and each GiftValueBean holds thirteen fields of its own. An
 * instance comes either from the all-field constructor or from the no-argument one followed by
 * setters, and both paths store values as given. The list is held by reference, so changes made
 * through the list returned by getGift_value are seen through that same Gift.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * 礼物对象
 */
public class Gift {
    /**
     * _id is a boxed Long, so unlike the int ids elsewhere it can be null, and auto-unboxing a
     * null _id into a long throws NullPointerException.
     */
    private Long _id;
    private String gift_group_id;
    private String gift_type_name;
    private String gift_show;
    private List<GiftValueBean> gift_value;

    /**
     * Assigns every field in one step. gift_value keeps the caller's own list object, so later
     * edits to that list show through this Gift.
     */
    public Gift(Long _id, String gift_group_id, String gift_type_name, String gift_show, List<GiftValueBean> gift_value) {
        this._id = _id;
        this.gift_group_id = gift_group_id;
        this.gift_type_name = gift_type_name;
        this.gift_show = gift_show;
        this.gift_value = gift_value;
    }

    /**
     * Leaves all five fields null; each must be filled through its setter before a caller reads
     * it.
     */
    public Gift() {
    }

    public String getGift_group_id() {
        return gift_group_id;
    }

    public void setGift_group_id(String gift_group_id) {
        this.gift_group_id = gift_group_id;
    }

    public String getGift_type_name() {
        return gift_type_name;
    }

    public void setGift_type_name(String gift_type_name) {
        this.gift_type_name = gift_type_name;
    }

    public String getGift_show() {
        return gift_show;
    }

    public void setGift_show(String gift_show) {
        this.gift_show = gift_show;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers must check before
     * iterating.
     */
    public List<GiftValueBean> getGift_value() {
        return gift_value;
    }

    public void setGift_value(List<GiftValueBean> gift_value) {
        this.gift_value = gift_value;
    }

    /**
     * Unlike the other accessors, these use the underscore form get_id and set_id taken from the
     * field name _id.
     */
    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Declared static, so a GiftValueBean holds no reference to an enclosing Gift and can be built
     * alone as new Gift.GiftValueBean().
     */
    public static class GiftValueBean {

        /**
         * id is an int here while gift_id is a String, so the two cannot be compared without a
         * conversion; an unset id reads 0.
         */
        private int id;
        private String gift_name;
        private String gfit_pic;
        private String gift_iocn;
        private String gift_hint;
        private String gift_describe;
        private String gift_effects;
        /**
         * price_number, gift_money, gift_divide and gift_order are Strings. Any numeric use or
         * ordering needs parsing and fails on null or non-numeric text; compared as text, "10"
         * sorts before "9".
         */
        private String price_number;
        private String gift_id;
        private String gift_money;
        private String gift_type;
        private String gift_divide;
        private String gift_order;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getGift_hint() {
            return gift_hint;
        }

        public void setGift_hint(String gift_hint) {
            this.gift_hint = gift_hint;
        }

        public String getGift_describe() {
            return gift_describe;
        }

        public void setGift_describe(String gift_describe) {
            this.gift_describe = gift_describe;
        }

        public String getGift_effects() {
            return gift_effects;
        }

        public void setGift_effects(String gift_effects) {
            this.gift_effects = gift_effects;
        }

        public String getPrice_number() {
            return price_number;
        }

        public void setPrice_number(String price_number) {
            this.price_number = price_number;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_money() {
            return gift_money;
        }

        public void setGift_money(String gift_money) {
            this.gift_money = gift_money;
        }

        public String getGift_type() {
            return gift_type;
        }

        public void setGift_type(String gift_type) {
            this.gift_type = gift_type;
        }

        public String getGift_divide() {
            return gift_divide;
        }

        public void setGift_divide(String gift_divide) {
            this.gift_divide = gift_divide;
        }

        public String getGift_order() {
            return gift_order;
        }

        public void setGift_order(String gift_order) {
            this.gift_order = gift_order;
        }
    }
}
