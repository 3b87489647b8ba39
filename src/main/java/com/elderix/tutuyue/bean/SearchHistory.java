package com.elderix.tutuyue.bean;

/**
 * A search history row of the local store.
 */
public class SearchHistory {

    private Long _id;

    public SearchHistory(Long _id) {
        this._id = _id;
    }

    public SearchHistory() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
