/*
 * Keeps one conversation row: the sender and current user, how the sender is shown, the last
 * message and its time, the unread count and red packet details. The seventeen-argument
 * constructor sets every field in declaration order; there is also a no-argument constructor and a
 * getter and setter per field. No method checks or derives a value, so unReadCount and the two
 * send-time fields agree only if callers keep them so.
 */
package com.elderix.tutuyue.bean;

/**
 * One recent conversation: the latest message from a sender and the unread count.
 */
public class RecentConnectNews {

    /**
     * A boxed Long that may be null, unlike the primitive latestSendMillsecs and unReadCount,
     * which default to 0.
     */
    private Long _id;
    private String userSendId;
    private String currentUserId;
    private String userName;
    private String headUrl;
    private String headFrameUrl;
    private String honourableUrl;
    /**
     * A String rather than a boolean, so a test on it compares text, and an unset value is null,
     * not false.
     */
    private String otherTip;
    private String isRedName;
    private String cmd;
    private String giftCount;
    private String latestSendContent;
    /**
     * The send time is kept twice: latestSendTime as text and latestSendMillsecs as a long. Only
     * the long can be compared directly, for example to put the row with the larger value, the
     * later send, first.
     */
    private String latestSendTime;
    private long latestSendMillsecs;
    /**
     * A primitive int with no bounds check. setUnReadCount accepts any value, negative included,
     * so incrementing or clearing it is up to the caller.
     */
    private int unReadCount;
    /**
     * redPacDesc and redPacID are plain text with no link to cmd enforced here, and either may be
     * null.
     */
    private String redPacDesc;
    private String redPacID;

    /**
     * Arguments map to fields in declaration order. Many neighbouring parameters are Strings, so
     * two of them swapped by mistake still compile.
     */
    public RecentConnectNews(Long _id, String userSendId, String currentUserId, String userName, String headUrl, String headFrameUrl, String honourableUrl, String otherTip, String isRedName, String cmd, String giftCount, String latestSendContent, String latestSendTime, long latestSendMillsecs, int unReadCount, String redPacDesc, String redPacID) {
        this._id = _id;
        this.userSendId = userSendId;
        this.currentUserId = currentUserId;
        this.userName = userName;
        this.headUrl = headUrl;
        this.headFrameUrl = headFrameUrl;
        this.honourableUrl = honourableUrl;
        this.otherTip = otherTip;
        this.isRedName = isRedName;
        this.cmd = cmd;
        this.giftCount = giftCount;
        this.latestSendContent = latestSendContent;
        this.latestSendTime = latestSendTime;
        this.latestSendMillsecs = latestSendMillsecs;
        this.unReadCount = unReadCount;
        this.redPacDesc = redPacDesc;
        this.redPacID = redPacID;
    }

    public RecentConnectNews() {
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

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getLatestSendContent() {
        return latestSendContent;
    }

    public void setLatestSendContent(String latestSendContent) {
        this.latestSendContent = latestSendContent;
    }

    public String getLatestSendTime() {
        return latestSendTime;
    }

    public void setLatestSendTime(String latestSendTime) {
        this.latestSendTime = latestSendTime;
    }

    public long getLatestSendMillsecs() {
        return latestSendMillsecs;
    }

    public void setLatestSendMillsecs(long latestSendMillsecs) {
        this.latestSendMillsecs = latestSendMillsecs;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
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
}
