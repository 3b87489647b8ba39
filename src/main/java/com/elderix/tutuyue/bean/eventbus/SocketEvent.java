package com.elderix.tutuyue.bean.eventbus;

import com.elderix.tutuyue.bean.MsgBean;

/**
 * One socket happening, posted on the EventBus. eventId tells the kind: 1 connected, -1
 * disconnected, 2 a reply of the main socket, -2 a reply in the wrong form; the chat-room socket
 * posts 3 connected, 4 disconnected and 5 a reply. A reply frame reads x|userName|cmId|payload;
 * its payload is split into the fields below as the command needs, or kept whole in msg.
 */
public class SocketEvent implements java.io.Serializable {

    private int eventId;
    private String userName;
    /**
     * The command code of the reply, such as L1 or S1.
     */
    private String cmId;
    private String statusCode;
    private String useId;
    private String token;
    /**
     * "0" when the account has not completed its profile yet.
     */
    private String typeInfo;
    private String msg;
    private String roomId;
    private String chatIp;
    private String chatPort;
    /**
     * The parts of a chat message (S1).
     */
    private NewsBean newsBean;
    /**
     * The stored message row made from newsBean.
     */
    private MsgBean msgBean;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCmId() {
        return cmId;
    }

    public void setCmId(String cmId) {
        this.cmId = cmId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getUseId() {
        return useId;
    }

    public void setUseId(String useId) {
        this.useId = useId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(String typeInfo) {
        this.typeInfo = typeInfo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setChatIp(String chatIp) {
        this.chatIp = chatIp;
    }

    public void setChatPort(String chatPort) {
        this.chatPort = chatPort;
    }

    public NewsBean getNewsBean() {
        return newsBean;
    }

    public void setNewsBean(NewsBean newsBean) {
        this.newsBean = newsBean;
    }

    public void setMsgBean(MsgBean msgBean) {
        this.msgBean = msgBean;
    }

    /**
     * The Wn parts of a chat message. cmd is the kind (W1 to W6 text, W9 gift); the other fields
     * are the values of their parts, read as text.
     */
    public static class NewsBean implements java.io.Serializable {

        private String cmd;
        private String uid;
        private String giftId;
        private String time;
        private String giftCount;
        private String honourableUrl;
        private String headUrl;
        private String headFrameUrl;
        private String otherTip;
        private String isRedName;
        private String redPacDesc;
        private String redPacID;
        private String result;
        private String content;
        /**
         * The name of the gift receiver, where the message names one; null otherwise.
         */
        private String recName;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public String getHonourableUrl() {
            return honourableUrl;
        }

        public void setHonourableUrl(String honourableUrl) {
            this.honourableUrl = honourableUrl;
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

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRecName() {
            return recName;
        }

        public void setRecName(String recName) {
            this.recName = recName;
        }
    }
}
