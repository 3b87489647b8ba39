package com.elderix.tutuyue.bean.baseKey;

/**
 * An order state of the base data (order_state).
 */
public class OrderStateBean {

    private Long _id;

    public OrderStateBean(Long _id) {
        this._id = _id;
    }

    public OrderStateBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
