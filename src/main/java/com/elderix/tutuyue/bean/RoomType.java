/*
 * Holds one room category as a nullable Long row id plus two text keys, filled by the
 * three-argument constructor in field order or by setters.
 */
package com.elderix.tutuyue.bean;

/**
 * A room category of the live tab (room_type of the base config).
 */
public class RoomType {

    private Long _id;
    /**
     * type_id and group_key are both Strings, so ids must be compared with equals, not ==.
     */
    private String type_id;
    private String group_key;

    public RoomType(Long _id, String type_id, String group_key) {
        this._id = _id;
        this.type_id = type_id;
        this.group_key = group_key;
    }

    public RoomType() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGroup_key() {
        return group_key;
    }

    public void setGroup_key(String group_key) {
        this.group_key = group_key;
    }
}
