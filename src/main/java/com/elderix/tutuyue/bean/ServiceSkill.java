/*
 * Holds one skill listing as read-only data: who offers it and how they are shown, the skill's
 * picture, level, price and counts, and the offerer's tags. With no constructor or setters, an
 * instance made with new keeps every field null unless filled by other means.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * One skill a user offers, as the skill lists show it.
 */
public class ServiceSkill {

    private String skill_id;
    private String skill_base_id;
    /**
     * A String here, unlike the int user_all_id of PersonInfoBean.UserDynamicBean, so the two
     * compare only after conversion.
     */
    private String user_all_id;
    private String name_nike;
    private String user_pic;
    private String user_sex_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_login_state_exp;
    private String city_like;
    private String skill_pic;
    private String skill_base_id_exp;
    private String skill_lev_exp;
    /**
     * Price, order count and score are text, not numbers, so sorting or adding them needs parsing
     * and handling of null or non-numeric values.
     */
    private String skill_price;
    private String accpet_order_number;
    private String user_score;
    private String user_Sig_sound;
    /**
     * Returned as stored, with no copy, so a caller's changes show in this bean; it is null when
     * never filled.
     */
    private List<UserTagResponse> user_tag;

    public String getSkill_id() {
        return skill_id;
    }

    public String getSkill_base_id() {
        return skill_base_id;
    }

    public String getUser_all_id() {
        return user_all_id;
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

    public String getUser_login_state_exp() {
        return user_login_state_exp;
    }

    public String getCity_like() {
        return city_like;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getSkill_base_id_exp() {
        return skill_base_id_exp;
    }

    public String getSkill_lev_exp() {
        return skill_lev_exp;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getAccpet_order_number() {
        return accpet_order_number;
    }

    public String getUser_score() {
        return user_score;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public List<UserTagResponse> getUser_tag() {
        return user_tag;
    }
}
