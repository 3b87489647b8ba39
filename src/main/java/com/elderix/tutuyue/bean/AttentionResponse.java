/*
 * Carries one row of user data in fourteen private fields. Each field has a getter and a setter
 * that store and return the value unchanged, with no validation, copying or cross-field rules. No
 * accessor reads any field but its own, so fields can be set in any order. An instance is usable
 * straight after the implicit no-argument constructor, when int fields read 0 and String fields
 * read null.
 */
package com.elderix.tutuyue.bean;

public class AttentionResponse {

    /**
     * userid_see and see_userid are both int here, so an absent value reads as 0 rather than null.
     * BrowseResponse keeps see_userid as a String, so a value moved between the two beans needs
     * converting, for example Integer.parseInt, which throws on null or non-digit text.
     */
    private int userid_see;
    private int see_userid;
    private String name_nike;
    private String user_pic;
    private String user_vip_pic_addres;
    /**
     * name_color is a plain int that defaults to 0; nothing here limits its range.
     */
    private int name_color;
    private String user_sex_addres;
    private String user_employ_icon;
    private String user_employ_frame;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * user_Signature and user_login_state are free text, and no set of allowed values is enforced
     * on either.
     */
    private String user_Signature;
    private String user_login_state;
    /**
     * fans_number is an int, so an unset count reads 0 and no count above Integer.MAX_VALUE
     * (2147483647) can be stored.
     */
    private int fans_number;

    public int getUserid_see() {
        return userid_see;
    }

    public void setUserid_see(int userid_see) {
        this.userid_see = userid_see;
    }

    public int getSee_userid() {
        return see_userid;
    }

    public void setSee_userid(int see_userid) {
        this.see_userid = see_userid;
    }

    public String getName_nike() {
        return name_nike;
    }

    public void setName_nike(String name_nike) {
        this.name_nike = name_nike;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public int getName_color() {
        return name_color;
    }

    public void setName_color(int name_color) {
        this.name_color = name_color;
    }

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public void setUser_sex_addres(String user_sex_addres) {
        this.user_sex_addres = user_sex_addres;
    }

    public String getUser_employ_icon() {
        return user_employ_icon;
    }

    public void setUser_employ_icon(String user_employ_icon) {
        this.user_employ_icon = user_employ_icon;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public void setUser_employ_frame(String user_employ_frame) {
        this.user_employ_frame = user_employ_frame;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public void setUser_charm_lev_addres(String user_charm_lev_addres) {
        this.user_charm_lev_addres = user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public void setUser_treasure_lev_addres(String user_treasure_lev_addres) {
        this.user_treasure_lev_addres = user_treasure_lev_addres;
    }

    public String getUser_Signature() {
        return user_Signature;
    }

    public void setUser_Signature(String user_Signature) {
        this.user_Signature = user_Signature;
    }

    public String getUser_login_state() {
        return user_login_state;
    }

    public void setUser_login_state(String user_login_state) {
        this.user_login_state = user_login_state;
    }

    public int getFans_number() {
        return fans_number;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }
}
