/*
 * Holds the full profile of one user as a mutable object: ids, nickname, picture and several image
 * addresses, personal text, charm and treasure values with their levels, two audit states, a push
 * flag, four counters and a list of detail addresses. It only stores data. The 31-argument
 * constructor or the setters fill it, the getters hand values back unchanged, and no field is
 * computed from another. Amount-like values such as charm and treasure are Strings while their
 * level numbers are ints, so callers comparing amounts must parse the Strings first.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * The signed-in user's profile as the server sends it, kept as one local row.
 */
public class UserData {

    /**
     * _id is a boxed Long and is null when the no-arg constructor is used.
     */
    private Long _id;
    /**
     * userid and userloginid are two separate strings that nothing here links, so callers must
     * pick the one their request expects.
     */
    private String userid;
    private String userloginid;
    /**
     * Field and accessor names are kept as they stand. Renaming one breaks any code that reads
     * fields or accessors by name.
     */
    private String name_nike;
    private String user_pic;
    private String user_sex_addres;
    /**
     * The birthday is a plain String, and no date format is enforced.
     */
    private String user_birthday;
    private String user_city;
    private String user_job;
    private String user_interest;
    private String user_Signature;
    /**
     * user_Sig_sound and user_Sig_void are Strings whose content this class never checks.
     */
    private String user_Sig_sound;
    private String user_Sig_void;
    private String user_true_name;
    private String user_employ_frame;
    private String user_vip_pic_addres;
    private String user_charm;
    private String user_charm_lev_addres;
    /**
     * user_treasure is text while user_treasure_lev_number is an int. For example, a treasure of
     * "1200" must be parsed before it can be compared with another amount.
     */
    private String user_treasure;
    private String user_treasure_lev_addres;
    /**
     * user_sex is a boolean, so only two values exist and an unset profile reads false. Which
     * value false stands for is not fixed in this class.
     */
    private boolean user_sex;
    private int user_charm_lev_number;
    private int user_treasure_lev_number;
    /**
     * audi_Authentication and audi_bank are int state codes with no range check, and both read 0
     * when unset.
     */
    private int audi_Authentication;
    private int audi_bank;
    /**
     * user_push_bit reads false until it is set.
     */
    private boolean user_push_bit;
    /**
     * The counters attention, fans, brow and comebrow are plain ints that start at 0. They are
     * never incremented here: setters overwrite them outright.
     */
    private int attention;
    private int fans;
    private int brow;
    private int comebrow;
    /**
     * The list is stored by reference and stays null until set.
     */
    private List<DetailAdress> user_detail;

    /**
     * The 31 positional parameters must match call sites exactly. Runs of neighbouring Strings
     * mean a swapped pair compiles without error.
     */
    public UserData(Long _id, String userid, String userloginid, String name_nike, String user_pic, String user_sex_addres, String user_birthday, String user_city, String user_job, String user_interest, String user_Signature, String user_Sig_sound, String user_Sig_void, String user_true_name, String user_employ_frame, String user_vip_pic_addres, String user_charm, String user_charm_lev_addres, String user_treasure, String user_treasure_lev_addres, boolean user_sex, int user_charm_lev_number, int user_treasure_lev_number, int audi_Authentication, int audi_bank, boolean user_push_bit, int attention, int fans, int brow, int comebrow, List<DetailAdress> user_detail) {
        this._id = _id;
        this.userid = userid;
        this.userloginid = userloginid;
        this.name_nike = name_nike;
        this.user_pic = user_pic;
        this.user_sex_addres = user_sex_addres;
        this.user_birthday = user_birthday;
        this.user_city = user_city;
        this.user_job = user_job;
        this.user_interest = user_interest;
        this.user_Signature = user_Signature;
        this.user_Sig_sound = user_Sig_sound;
        this.user_Sig_void = user_Sig_void;
        this.user_true_name = user_true_name;
        this.user_employ_frame = user_employ_frame;
        this.user_vip_pic_addres = user_vip_pic_addres;
        this.user_charm = user_charm;
        this.user_charm_lev_addres = user_charm_lev_addres;
        this.user_treasure = user_treasure;
        this.user_treasure_lev_addres = user_treasure_lev_addres;
        this.user_sex = user_sex;
        this.user_charm_lev_number = user_charm_lev_number;
        this.user_treasure_lev_number = user_treasure_lev_number;
        this.audi_Authentication = audi_Authentication;
        this.audi_bank = audi_bank;
        this.user_push_bit = user_push_bit;
        this.attention = attention;
        this.fans = fans;
        this.brow = brow;
        this.comebrow = comebrow;
        this.user_detail = user_detail;
    }

    public UserData() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public String getUser_sex_addres() {
        return user_sex_addres;
    }

    public void setUser_sex_addres(String user_sex_addres) {
        this.user_sex_addres = user_sex_addres;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_job() {
        return user_job;
    }

    public void setUser_job(String user_job) {
        this.user_job = user_job;
    }

    public String getUser_interest() {
        return user_interest;
    }

    public void setUser_interest(String user_interest) {
        this.user_interest = user_interest;
    }

    public String getUser_Signature() {
        return user_Signature;
    }

    public void setUser_Signature(String user_Signature) {
        this.user_Signature = user_Signature;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public void setUser_Sig_sound(String user_Sig_sound) {
        this.user_Sig_sound = user_Sig_sound;
    }

    public String getUser_Sig_void() {
        return user_Sig_void;
    }

    public void setUser_Sig_void(String user_Sig_void) {
        this.user_Sig_void = user_Sig_void;
    }

    public String getUser_true_name() {
        return user_true_name;
    }

    public void setUser_true_name(String user_true_name) {
        this.user_true_name = user_true_name;
    }

    public String getUser_employ_frame() {
        return user_employ_frame;
    }

    public void setUser_employ_frame(String user_employ_frame) {
        this.user_employ_frame = user_employ_frame;
    }

    public String getUser_vip_pic_addres() {
        return user_vip_pic_addres;
    }

    public void setUser_vip_pic_addres(String user_vip_pic_addres) {
        this.user_vip_pic_addres = user_vip_pic_addres;
    }

    public String getUser_charm() {
        return user_charm;
    }

    public void setUser_charm(String user_charm) {
        this.user_charm = user_charm;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public void setUser_charm_lev_addres(String user_charm_lev_addres) {
        this.user_charm_lev_addres = user_charm_lev_addres;
    }

    public String getUser_treasure() {
        return user_treasure;
    }

    public void setUser_treasure(String user_treasure) {
        this.user_treasure = user_treasure;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public void setUser_treasure_lev_addres(String user_treasure_lev_addres) {
        this.user_treasure_lev_addres = user_treasure_lev_addres;
    }

    /**
     * This boolean getter is named getUser_sex rather than isUser_sex, and code that looks
     * accessors up by name must use that form.
     */
    public boolean getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(boolean user_sex) {
        this.user_sex = user_sex;
    }

    public int getUser_charm_lev_number() {
        return user_charm_lev_number;
    }

    public void setUser_charm_lev_number(int user_charm_lev_number) {
        this.user_charm_lev_number = user_charm_lev_number;
    }

    public int getUser_treasure_lev_number() {
        return user_treasure_lev_number;
    }

    public void setUser_treasure_lev_number(int user_treasure_lev_number) {
        this.user_treasure_lev_number = user_treasure_lev_number;
    }

    public int getAudi_Authentication() {
        return audi_Authentication;
    }

    public void setAudi_Authentication(int audi_Authentication) {
        this.audi_Authentication = audi_Authentication;
    }

    public int getAudi_bank() {
        return audi_bank;
    }

    public void setAudi_bank(int audi_bank) {
        this.audi_bank = audi_bank;
    }

    public boolean getUser_push_bit() {
        return user_push_bit;
    }

    public void setUser_push_bit(boolean user_push_bit) {
        this.user_push_bit = user_push_bit;
    }

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getBrow() {
        return brow;
    }

    public void setBrow(int brow) {
        this.brow = brow;
    }

    public int getComebrow() {
        return comebrow;
    }

    public void setComebrow(int comebrow) {
        this.comebrow = comebrow;
    }

    /**
     * Returns the same list object the bean holds, so edits made by the caller change this
     * profile.
     */
    public List<DetailAdress> getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(List<DetailAdress> user_detail) {
        this.user_detail = user_detail;
    }

    /**
     * Static nested class holding a single address string per entry, created without any UserData
     * instance.
     */
    public static class DetailAdress {

        private String detail_addres;

        public String getDetail_addres() {
            return detail_addres;
        }

        public void setDetail_addres(String detail_addres) {
            this.detail_addres = detail_addres;
        }
    }
}
