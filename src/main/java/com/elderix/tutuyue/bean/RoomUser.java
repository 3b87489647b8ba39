/*
 * Holds one room member's display data and a select flag. There is no constructor, so every String
 * starts null and select starts false until a setter runs.
 */
package com.elderix.tutuyue.bean;

/**
 * One user in a room, as the room user lists show it. otherTip holds comma separated extras, the
 * nick name first.
 */
public class RoomUser {

    private String userId;
    private String nickName;
    private String headUrl;
    private String headFrameUrl;
    private String honourableUrl;
    /**
     * To get the nick name, split on commas and take part 0. A value with no comma yields the
     * whole string as that part, and nothing keeps it in step with nickName.
     */
    private String otherTip;
    /**
     * Not tied to any other field: setting it on one RoomUser leaves every other instance
     * unchanged, so a single choice across a list has to clear the rest.
     */
    private boolean select;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public String getHonourableUrl() {
        return honourableUrl;
    }

    public void setHonourableUrl(String honourableUrl) {
        this.honourableUrl = honourableUrl;
    }

    public String getOtherTip() {
        return otherTip;
    }

    public void setOtherTip(String otherTip) {
        this.otherTip = otherTip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
