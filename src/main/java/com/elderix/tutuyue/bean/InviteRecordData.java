/*
 * Holds one record row in thirteen private fields, all Strings except the int name_color, each
 * with a getter and setter that store and return the value unchanged. It repeats the user fields
 * found in AttentionResponse, including user_Signature. Unlike that class, it holds userid as a
 * String, and it adds userloginid and ref_money.
 */
package com.elderix.tutuyue.bean;

public class InviteRecordData {

    /**
     * userid and userloginid are separate Strings; nothing here ties one to the other, and either
     * is null until set.
     */
    private String userid;
    private String userloginid;
    /**
     * ref_money is a String, so arithmetic on it needs parsing, and Integer.parseInt or new
     * BigDecimal throws on null or non-numeric text.
     */
    private String ref_money;
    private String name_nike;
    private String user_pic;
    private String user_vip_pic_addres;
    /**
     * name_color is the only primitive field and reads 0 when never set, while every other field
     * reads null.
     */
    private int name_color;
    private String user_sex_addres;
    private String user_employ_icon;
    private String user_employ_frame;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_Signature;

    /**
     * The ref_money accessors come first though the field is declared third; accessor order has no
     * effect on behaviour.
     */
    public String getRef_money() {
        return ref_money;
    }

    public void setRef_money(String ref_money) {
        this.ref_money = ref_money;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public void setUserloginid(String userloginid) {
        this.userloginid = userloginid;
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
}
