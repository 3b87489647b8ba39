/*
 * Holds one online user as plain String fields, each with a getter and none with a setter or
 * constructor argument, so no code in this class ever gives a field a value.
 */
package com.elderix.tutuyue.mvpactivity.adapter;

/**
 * 直播间在线用户
 */
public class OnlineUserBean {

    private String userid;
    private String usernmae;
    private String userloginid;
    private String user_pic;
    private String user_employ_frame;
    private String user_sex;
    /**
     * VIP and both levels are text like every other field here, so a caller that needs a number
     * must parse it and handle null.
     */
    private String user_vip;
    private String user_charm_lev;
    private String user_treasure_lev;

    public String getUserid() {
        return userid;
    }

    public String getUsernmae() {
        return usernmae;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getUser_vip() {
        return user_vip;
    }

    public String getUser_charm_lev() {
        return user_charm_lev;
    }

    public String getUser_treasure_lev() {
        return user_treasure_lev;
    }
}
