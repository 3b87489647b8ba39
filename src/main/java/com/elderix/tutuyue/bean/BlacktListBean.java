/*
 * Read-only holder of one black-list user's id, picture, nickname and signature; with no setters
 * or constructor, fields stay null unless set by reflection.
 */
package com.elderix.tutuyue.bean;

/**
 * One user on the black list.
 */
public class BlacktListBean {

    private String userid;
    private String user_pic;
    private String name_nike;
    private String user_Signature;

    public String getUserid() {
        return userid;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getName_nike() {
        return name_nike;
    }

    public String getUser_Signature() {
        return user_Signature;
    }
}
