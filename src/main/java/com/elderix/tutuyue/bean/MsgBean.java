/*
 * Holds one chat message as a flat record: sender and user ids, the message uid, sender display
 * fields, the content and its newsType, read, self and show flags, a result string, gift fields
 * and red-packet fields. It can be built empty and filled through setters, or in one call through
 * the 25-argument constructor that copies each argument into the field of the same name. As a
 * MultiItemEntity it reports newsType as its item type, so a multi-type list adapter picks the row
 * layout from the same number that names the message kind; changing newsType on a message already
 * in a list changes the row type it is drawn as.
 */
package com.elderix.tutuyue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat message, private or in a room. newsType tells its kind (0 text, 1 picture, 7 gift,
 * 8 notice, 19 red packet...) and is also the row type of the multi-type list.
 */
public class MsgBean implements MultiItemEntity {

    /**
     * A boxed Long, so unlike the int and boolean fields it can be null, as it is after the no-arg
     * constructor.
     */
    private Long _id;
    private String userSendId;
    private String currentUserId;
    private String uid;
    private String userName;
    private String headUrl;
    private String headFrameUrl;
    private String honourableUrl;
    private String otherTip;
    private String isRedName;
    private String content;
    private int newsType;
    private String sendTime;
    private boolean isRead;
    private boolean isSelf;
    private boolean isShow;
    private String result;
    private String giftName;
    private String giftPic;
    private String giftEffect;
    /**
     * The gift count is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String giftCount;
    private String giftRecName;
    private String redPacDesc;
    private String redPacID;
    private int redPacketState;

    /**
     * Argument order must match the field order exactly; most parameters are String, so swapping
     * two neighbours such as headUrl and headFrameUrl still compiles and stores each value in the
     * other's field. Only _id (Long), newsType and redPacketState (int) and isRead, isSelf and
     * isShow (boolean) have other types.
     */
    public MsgBean(Long _id, String userSendId, String currentUserId, String uid, String userName, String headUrl, String headFrameUrl, String honourableUrl, String otherTip, String isRedName, String content, int newsType, String sendTime, boolean isRead, boolean isSelf, boolean isShow, String result, String giftName, String giftPic, String giftEffect, String giftCount, String giftRecName, String redPacDesc, String redPacID, int redPacketState) {
        this._id = _id;
        this.userSendId = userSendId;
        this.currentUserId = currentUserId;
        this.uid = uid;
        this.userName = userName;
        this.headUrl = headUrl;
        this.headFrameUrl = headFrameUrl;
        this.honourableUrl = honourableUrl;
        this.otherTip = otherTip;
        this.isRedName = isRedName;
        this.content = content;
        this.newsType = newsType;
        this.sendTime = sendTime;
        this.isRead = isRead;
        this.isSelf = isSelf;
        this.isShow = isShow;
        this.result = result;
        this.giftName = giftName;
        this.giftPic = giftPic;
        this.giftEffect = giftEffect;
        this.giftCount = giftCount;
        this.giftRecName = giftRecName;
        this.redPacDesc = redPacDesc;
        this.redPacID = redPacID;
        this.redPacketState = redPacketState;
    }

    /**
     * Leaves every reference field null, newsType and redPacketState at 0 and all flags false; a
     * message left at newsType 0 is therefore shown as row type 0, the text kind.
     */
    public MsgBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserSendId() {
        return userSendId;
    }

    public void setUserSendId(String userSendId) {
        this.userSendId = userSendId;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getIsRedName() {
        return isRedName;
    }

    public void setIsRedName(String isRedName) {
        this.isRedName = isRedName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * The boolean accessors are named unevenly: getIsRead and getIsShow, but isSelf() with setter
     * setIsSelf, so code that looks accessors up by name must use these exact forms.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getGiftEffect() {
        return giftEffect;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftRecName() {
        return giftRecName;
    }

    public void setGiftRecName(String giftRecName) {
        this.giftRecName = giftRecName;
    }

    public String getRedPacDesc() {
        return redPacDesc;
    }

    public void setRedPacDesc(String redPacDesc) {
        this.redPacDesc = redPacDesc;
    }

    public String getRedPacID() {
        return redPacID;
    }

    public void setRedPacID(String redPacID) {
        this.redPacID = redPacID;
    }

    public int getRedPacketState() {
        return redPacketState;
    }

    public void setRedPacketState(int redPacketState) {
        this.redPacketState = redPacketState;
    }

    /**
     * Returns newsType unchanged; for example a gift message, newsType 7, is drawn with whatever
     * layout the adapter binds to item type 7.
     */
    @Override
    public int getItemType() {
        return newsType;
    }
}
