/*
 * Read-only row of the order list: order and skill fields, then two parallel sets of user display
 * fields, one plain and one with the accpet_ prefix, each holding nickname, picture, sex, vip,
 * charm-level and treasure-level values. It has only getters, so fields stay null unless set by
 * reflection. Every value, prices, counts and times included, is a String that must be parsed
 * before any arithmetic.
 */
package com.elderix.tutuyue.bean;

/**
 * One order in the order list, with the placing user and the accepting user (accpet_ fields).
 */
public class OrderListResponse {

    private String order_id;
    private String skill_pic;
    private String skill_base_id_exp;
    /**
     * all_price is carried apart from skill_price and skill_number; nothing here derives it from
     * them or checks that they agree.
     */
    private String skill_price;
    private String skill_number;
    private String skill_time;
    private String stop_time;
    private String all_price;
    private String order_state_exp;
    private String name_nike;
    private String user_pic;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    /**
     * The accpet_ fields mirror the plain user fields one for one and in the same order, so
     * display code for one party can serve the other by switching to the matching set of getters.
     */
    private String accpet_name_nike;
    private String accpet_user_pic;
    private String accpet_user_sex_addres;
    private String accpet_user_vip_pic_addres;
    private String accpet_user_charm_lev_addres;
    private String accpet_user_treasure_lev_addres;

    public String getOrder_id() {
        return order_id;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getSkill_base_id_exp() {
        return skill_base_id_exp;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getSkill_number() {
        return skill_number;
    }

    public String getSkill_time() {
        return skill_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public String getAll_price() {
        return all_price;
    }

    public String getOrder_state_exp() {
        return order_state_exp;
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

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public String getAccpet_name_nike() {
        return accpet_name_nike;
    }

    public String getAccpet_user_pic() {
        return accpet_user_pic;
    }

    public String getAccpet_user_sex_addres() {
        return accpet_user_sex_addres;
    }

    public String getAccpet_user_vip_pic_addres() {
        return accpet_user_vip_pic_addres;
    }

    public String getAccpet_user_charm_lev_addres() {
        return accpet_user_charm_lev_addres;
    }

    public String getAccpet_user_treasure_lev_addres() {
        return accpet_user_treasure_lev_addres;
    }
}
