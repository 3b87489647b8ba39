/*
 * Holds one order notice as six plain fields, set all at once by the full constructor or one by
 * one through setters after the no-argument constructor. Nothing is checked or copied, and each
 * getter returns exactly the reference last stored, null included.
 */
package com.elderix.tutuyue.bean;

/**
 * An order notice received over the socket, kept per user.
 */
public class OrderNews {

    /**
     * Boxed Long, so it reads null until set, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long _id;
    private String userId;
    /**
     * Kept as text; the class never parses, orders or checks it.
     */
    private String time;
    private String orderid;
    private String content;
    private String orderStatus;

    public OrderNews(Long _id, String userId, String time, String orderid, String content, String orderStatus) {
        this._id = _id;
        this.userId = userId;
        this.time = time;
        this.orderid = orderid;
        this.content = content;
        this.orderStatus = orderStatus;
    }

    public OrderNews() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
