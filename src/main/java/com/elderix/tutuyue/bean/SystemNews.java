/*
 * Plain holder for one notice row: a boxed Long key, then the owning user id, time, title, body,
 * command and target id, all as strings. Values go in through the seven-argument constructor or
 * the setters and come back unchanged from the getters. No parsing or checking happens here.
 */
package com.elderix.tutuyue.bean;

/**
 * A system notice received over the socket, kept per user. cmd is the socket command;
 * skipId the order it points to.
 */
public class SystemNews {

    private Long _id;
    private String userId;
    /**
     * time is kept as a String, so sorting or comparing by it is textual unless callers parse it.
     */
    private String time;
    private String title;
    private String content;
    private String cmd;
    /**
     * skipId stays null when the no-arg constructor is used and it is never set.
     */
    private String skipId;

    /**
     * Every argument after _id is a String, so swapping two of them still compiles and silently
     * misfiles the value.
     */
    public SystemNews(Long _id, String userId, String time, String title, String content, String cmd, String skipId) {
        this._id = _id;
        this.userId = userId;
        this.time = time;
        this.title = title;
        this.content = content;
        this.cmd = cmd;
        this.skipId = skipId;
    }

    public SystemNews() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getSkipId() {
        return skipId;
    }

    public void setSkipId(String skipId) {
        this.skipId = skipId;
    }
}
