/*
 * Holds one banner entry: a picture, a jump target, a message id and a nullable Long row id. They
 * are set by the four-argument constructor in declaration order, or by setters after the empty
 * one.
 */
package com.elderix.tutuyue.bean;

/**
 * A banner of the live tab (room_ad of the base config).
 */
public class RoomAd {

    private Long _id;
    private String title_pic;
    /**
     * jump_http and message_id are both plain text; nothing in this class picks which one a tap
     * uses or checks that either is set.
     */
    private String jump_http;
    private String message_id;

    public RoomAd(Long _id, String title_pic, String jump_http, String message_id) {
        this._id = _id;
        this.title_pic = title_pic;
        this.jump_http = jump_http;
        this.message_id = message_id;
    }

    public RoomAd() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public String getJump_http() {
        return jump_http;
    }

    public void setJump_http(String jump_http) {
        this.jump_http = jump_http;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
