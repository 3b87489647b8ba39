/*
 * Holds one row of user data plus a creation time in twelve private fields. Each field has a
 * getter and a setter that pass the value through unchanged and touch no other field. There is no
 * declared constructor, so a new instance has null Strings and 0 ints until they are set.
 */
package com.elderix.tutuyue.bean;

public class BrowseResponse {

    /**
     * see_userid is a String while userid_see is an int, so their empty values differ (null versus
     * 0) and comparing them needs a conversion. AttentionResponse holds both as int.
     */
    private String see_userid;
    private int userid_see;
    private String name_nike;
    private String user_pic;
    private String user_vip_pic_addres;
    /**
     * name_color defaults to 0 when it is never set, and that cannot be told apart from an
     * explicit 0.
     */
    private int name_color;
    private String user_sex_addres;
    private String user_employ_icon;
    private String user_employ_frame;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * createtime is a String here, unlike the long createtime of the money record beans. Ordering
     * or date arithmetic needs parsing first, and a null or malformed value only fails at that
     * point.
     */
    private String createtime;

    public String getSee_userid() {
        return see_userid;
    }

    public void setSee_userid(String see_userid) {
        this.see_userid = see_userid;
    }

    public int getUserid_see() {
        return userid_see;
    }

    public void setUserid_see(int userid_see) {
        this.userid_see = userid_see;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
