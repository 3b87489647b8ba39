/*
 * Mutable record of one seat: seat, occupant and status strings, three int fields, a ShaiziResult
 * reference and six boolean flags, each with a plain getter and setter that neither checks nor
 * derives anything. Because the status values are strings, they must be compared as text, such as
 * state "1", not as numbers. Setters write in place, so every holder of a shared instance sees a
 * change at once.
 */
package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.ShaiziResult;

/**
 * One mic seat of a voice room and the user on it. userid is "all" and weizi "-1" for the whole-
 * room entry of the gift dialog. state is "1" when the seat is taken; macsound "1" when the mic is
 * open.
 */
public class Micinfo {

    private String weizi;
    private String userid;
    private String usernmae;
    private String userpic;
    private String user_employ_frame;
    private String state;
    private String macsound;
    /**
     * A new instance starts with these ints at 0, the booleans false and every reference field
     * null, until a setter runs.
     */
    private int meiliCount;
    private int gameState;
    private int kaiPaiState;
    /**
     * setShaiziResult stores the given reference without copying, so later changes to that object
     * show through this seat.
     */
    private ShaiziResult shaiziResult;
    private boolean isboss;
    private boolean select;
    private boolean addTime;
    private boolean showCircle;
    private boolean showYaoanim;
    private boolean showGameResult;

    public String getWeizi() {
        return weizi;
    }

    public void setWeizi(String weizi) {
        this.weizi = weizi;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsernmae() {
        return usernmae;
    }

    public void setUsernmae(String usernmae) {
        this.usernmae = usernmae;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public void setUser_employ_frame(String user_employ_frame) {
        this.user_employ_frame = user_employ_frame;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMacsound() {
        return macsound;
    }

    public void setMacsound(String macsound) {
        this.macsound = macsound;
    }

    public int getMeiliCount() {
        return meiliCount;
    }

    public void setMeiliCount(int meiliCount) {
        this.meiliCount = meiliCount;
    }

    public int getGameState() {
        return gameState;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    public int getKaiPaiState() {
        return kaiPaiState;
    }

    public void setKaiPaiState(int kaiPaiState) {
        this.kaiPaiState = kaiPaiState;
    }

    public ShaiziResult getShaiziResult() {
        return shaiziResult;
    }

    public void setShaiziResult(ShaiziResult shaiziResult) {
        this.shaiziResult = shaiziResult;
    }

    /**
     * The getter of the boolean isboss is named isIsboss, so tools that map JavaBeans accessors by
     * name still see a property called isboss.
     */
    public boolean isIsboss() {
        return isboss;
    }

    public void setIsboss(boolean isboss) {
        this.isboss = isboss;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAddTime() {
        return addTime;
    }

    public void setAddTime(boolean addTime) {
        this.addTime = addTime;
    }

    public boolean isShowCircle() {
        return showCircle;
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public boolean isShowYaoanim() {
        return showYaoanim;
    }

    public void setShowYaoanim(boolean showYaoanim) {
        this.showYaoanim = showYaoanim;
    }

    public boolean isShowGameResult() {
        return showGameResult;
    }

    public void setShowGameResult(boolean showGameResult) {
        this.showGameResult = showGameResult;
    }
}
