package com.elderix.tutuyue.bean;

/**
 * One user found by a search. userloginid is the pretty id, "0" or empty when the user has none.
 */
public class SearUser {

    private String userid;
    private String userloginid;
    private String name_nike;
    private String user_pic;
    private String user_sex_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;

    public String getUserid() {
        return userid;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public String getName_nike() {
        return name_nike;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }
}
