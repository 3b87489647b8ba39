/*
 * Holds one row in thirty private fields: skill_* values, counters, the user fields shared with
 * the other beans, a list of UserTagResponse entries, and a few trailing String and double fields.
 * Each field has a pass-through getter and setter. Implementing Serializable lets whole instances
 * be written with Java serialization, which needs every field value, including the tag list and
 * its elements, to be serializable at runtime. No accessor reads another field, so fields can be
 * filled in any order.
 */
package com.elderix.tutuyue.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to load
 * with InvalidClassException.
 */
public class IndexDataResponse implements Serializable {

    /**
     * skill_id and skill_base_id are Strings while order_id and user_all_id are ints, so unset ids
     * read null and 0 respectively.
     */
    private String skill_id;
    private int order_id;
    private int user_all_id;
    private String skill_pic;
    private String skill_video;
    private String skill_body;
    private String skill_base_id;
    private String skill_vod_sound;
    private String skill_exp;
    /**
     * skill_price and skill_exp are Strings, so comparing or summing them needs parsing; as text,
     * "100" sorts before "20".
     */
    private String skill_price;
    /**
     * The three counters are ints defaulting to 0; incrementing one past Integer.MAX_VALUE wraps
     * to a negative number.
     */
    private int praise_number;
    private int forward_number;
    private int look_number;
    /**
     * Spelled name_nick, whereas the other beans in this package use name_nike. Its accessors are
     * therefore getName_nick and setName_nick, and code calling getName_nike on the other beans
     * has no counterpart of that name here.
     */
    private String name_nick;
    private String user_sex_addres;
    private String user_employ_icon;
    private String user_employ_frame;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_pic;
    private String user_vip_pic_addres;
    private int name_color;
    /**
     * start_bit is a primitive boolean, so it reads false until set and cannot represent an
     * unknown state. Its getter follows the isXxx form rather than getXxx.
     */
    private boolean start_bit;
    /**
     * The list is stored and returned by reference and is null when never set. Its elements must
     * be serializable for an instance to serialize.
     */
    private List<UserTagResponse> user_tag;
    private String video_pic;

    /**
     * scale is a double defaulting to 0.0, and nothing here checks its range. In Java, dividing a
     * nonzero double by an unset 0.0 gives Infinity, and 0.0 divided by 0.0 gives NaN; neither
     * throws.
     */
    private double scale;
    private String tag_all_show;
    private String skill_name_all;
    private String type_skill_lev;
    private String order_state_str;

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public boolean isStart_bit() {
        return start_bit;
    }

    public void setStart_bit(boolean start_bit) {
        this.start_bit = start_bit;
    }

    public List<UserTagResponse> getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(List<UserTagResponse> user_tag) {
        this.user_tag = user_tag;
    }

    public int getName_color() {
        return name_color;
    }

    public void setName_color(int name_color) {
        this.name_color = name_color;
    }

    /**
     * The user_vip_pic_addres getter and setter are split by the skill_base_id pair; declaration
     * order has no effect on behaviour.
     */
    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public String getSkill_base_id() {
        return skill_base_id;
    }

    public void setSkill_base_id(String skill_base_id) {
        this.skill_base_id = skill_base_id;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public String getSkill_exp() {
        return skill_exp;
    }

    public void setSkill_exp(String skill_exp) {
        this.skill_exp = skill_exp;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public void setSkill_price(String skill_price) {
        this.skill_price = skill_price;
    }

    public int getPraise_number() {
        return praise_number;
    }

    public void setPraise_number(int praise_number) {
        this.praise_number = praise_number;
    }

    public int getForward_number() {
        return forward_number;
    }

    public void setForward_number(int forward_number) {
        this.forward_number = forward_number;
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

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getUser_all_id() {
        return user_all_id;
    }

    public void setUser_all_id(int user_all_id) {
        this.user_all_id = user_all_id;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public void setSkill_pic(String skill_pic) {
        this.skill_pic = skill_pic;
    }

    public String getSkill_video() {
        return skill_video;
    }

    public void setSkill_video(String skill_video) {
        this.skill_video = skill_video;
    }

    public String getSkill_body() {
        return skill_body;
    }

    public void setSkill_body(String skill_body) {
        this.skill_body = skill_body;
    }

    public String getSkill_vod_sound() {
        return skill_vod_sound;
    }

    public void setSkill_vod_sound(String skill_vod_sound) {
        this.skill_vod_sound = skill_vod_sound;
    }

    public int getLook_number() {
        return look_number;
    }

    public void setLook_number(int look_number) {
        this.look_number = look_number;
    }

    public String getName_nick() {
        return name_nick;
    }

    public void setName_nick(String name_nick) {
        this.name_nick = name_nick;
    }


    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getTag_all_show() {
        return tag_all_show;
    }

    public void setTag_all_show(String tag_all_show) {
        this.tag_all_show = tag_all_show;
    }

    public String getSkill_name_all() {
        return skill_name_all;
    }

    public void setSkill_name_all(String skill_name_all) {
        this.skill_name_all = skill_name_all;
    }

    public String getType_skill_lev() {
        return type_skill_lev;
    }

    public void setType_skill_lev(String type_skill_lev) {
        this.type_skill_lev = type_skill_lev;
    }

    public String getOrder_state_str() {
        return order_state_str;
    }

    public void setOrder_state_str(String order_state_str) {
        this.order_state_str = order_state_str;
    }
}
