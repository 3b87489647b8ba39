package com.elderix.tutuyue.bean;

/**
 * A chest of the game base data (game_baoxian).
 */
public class Baoxiang {

    private Long _id;

    public Baoxiang(Long _id) {
        this._id = _id;
    }

    public Baoxiang() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
