/*
 * Stores one picture entry: a boxed Long key, the picture string and a check flag, with only
 * constructors and accessors.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * A background picture for a live room (room_pic).
 */
public class RoomPicBean {

    private Long _id;
    private String group_values;
    /**
     * check starts false and is only stored. Making sure just one picture is checked at a time is
     * left to the code that sets it.
     */
    private boolean check;

    public RoomPicBean(Long _id, String group_values, boolean check) {
        this._id = _id;
        this.group_values = group_values;
        this.check = check;
    }

    public RoomPicBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getGroup_values() {
        return group_values;
    }

    public void setGroup_values(String group_values) {
        this.group_values = group_values;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
