/*
 * Holds one room theme: a boxed Long _id, a separate int id and a selection flag, with only
 * constructors and accessors.
 */
package com.elderix.tutuyue.bean.baseKey;

/**
 * A theme for a new live room (room_type of the room base data).
 */
public class RoomTypeBean {

    private Long _id;
    /**
     * id is distinct from _id. _id can be null while id defaults to 0, so the two must not be
     * swapped.
     */
    private int id;
    /**
     * select is a stored flag, and no exclusivity across rows is enforced here.
     */
    private boolean select;

    public RoomTypeBean(Long _id, int id, boolean select) {
        this._id = _id;
        this.id = id;
        this.select = select;
    }

    public RoomTypeBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
