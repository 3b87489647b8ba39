package com.elderix.tutuyue.bean.baseKey;

/**
 * A gift of the game base data (game_gift).
 */
public class GameGift {

    private Long _id;

    public GameGift(Long _id) {
        this._id = _id;
    }

    public GameGift() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
