/*
 * Holds one comment record in seventeen private fields: the comment's own id, link and body
 * values, followed by the same nine user fields, name_nike through user_treasure_lev_addres, that
 * BrowseResponse also carries. Each getter and setter copies the value straight through with no
 * checks and no dependence on other fields. Only id and name_color are int; the rest are Strings.
 * So an unset record reads 0 for those two fields and null for everything else.
 */
package com.elderix.tutuyue.bean;

public class DynamicCommentBean {

    /**
     * id is an int while comment_id and dynamic_list_id are Strings, so comparing an id with them
     * needs a conversion; an unset id reads 0.
     */
    private int id;
    private String dynamic_list_id;
    /**
     * author_reply is free text with no enforced form, so callers cannot rely on a fixed set of
     * values.
     */
    private String author_reply;
    private String comment_id;
    /**
     * grade_sum is stored as a String, so summing or sorting by it means parsing first;
     * Integer.parseInt on null or non-digit text throws NumberFormatException.
     */
    private String grade_sum;
    private String comment_body_pic;
    private String comment_body_cont;
    /**
     * createtime is a String, as in BrowseResponse but not the long createtime of the money record
     * beans, so it cannot be compared numerically without parsing.
     */
    private String createtime;
    private String name_nike;
    private String user_pic;
    private String user_vip_pic_addres;
    /**
     * name_color is the only int among the user fields and reads 0 until set.
     */
    private int name_color;
    private String user_sex_addres;
    private String user_employ_icon;
    private String user_employ_frame;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDynamic_list_id() {
        return dynamic_list_id;
    }

    public void setDynamic_list_id(String dynamic_list_id) {
        this.dynamic_list_id = dynamic_list_id;
    }

    public String getAuthor_reply() {
        return author_reply;
    }

    public void setAuthor_reply(String author_reply) {
        this.author_reply = author_reply;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getGrade_sum() {
        return grade_sum;
    }

    public void setGrade_sum(String grade_sum) {
        this.grade_sum = grade_sum;
    }

    public String getComment_body_pic() {
        return comment_body_pic;
    }

    public void setComment_body_pic(String comment_body_pic) {
        this.comment_body_pic = comment_body_pic;
    }

    public String getComment_body_cont() {
        return comment_body_cont;
    }

    public void setComment_body_cont(String comment_body_cont) {
        this.comment_body_cont = comment_body_cont;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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
}
