/*
 * Pairs a boxed Long key with a list of sticker entries, each entry holding a single string value.
 * The list reference is stored and returned as given, so changes made through the getter's result
 * show up in this bean.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * A sticker group with its stickers.
 */
public class TalkFaceBean {

    private Long _id;
    /**
     * Null until set when the no-arg constructor is used, so callers that iterate it must check
     * first.
     */
    private List<GiftValueBean> gift_value;

    public TalkFaceBean(Long _id, List<GiftValueBean> gift_value) {
        this._id = _id;
        this.gift_value = gift_value;
    }

    public TalkFaceBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public List<GiftValueBean> getGift_value() {
        return gift_value;
    }

    public void setGift_value(List<GiftValueBean> gift_value) {
        this.gift_value = gift_value;
    }

    /**
     * Static nested class, so entries can be created without an enclosing TalkFaceBean instance.
     */
    public static class GiftValueBean {

        private String group_values;

        public String getGroup_values() {
            return group_values;
        }

        public void setGroup_values(String group_values) {
            this.group_values = group_values;
        }
    }
}
