/*
 * Holds a companion's skill page as read-only data: profile and level pictures, the skill with
 * price and order count, a score, a follow flag, and two nested lists, of tags with counts and of
 * comments. Neither the outer nor the nested classes declare constructors or setters. An instance
 * made with new therefore keeps null, 0, 0.0 and false in its fields unless filled by other means.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * A companion's skill page: profile, skill, tags and comments. user_score is a number;
 * userattention is 0 when the viewer does not follow.
 */
public class SkillUserDetailBean {

    private String user_all_id;
    private String name_nick;
    private String user_pic;
    private String user_sex_addres;
    private String user_vip_pic_addres;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_Signature;
    private String user_login_state_exp;
    private String login_time;
    private String skill_name;
    private String skill_base_id_exp;
    private String skill_lev_exp;
    private String skill_pic;
    private String skill_price;
    private String accpet_order_number;
    /**
     * A double, unlike the String user_score of ServiceSkill, so it defaults to 0.0 and can be
     * compared without parsing.
     */
    private double user_score;
    /**
     * Defaults to 0 as well, so an unfilled bean and the not-followed state look the same.
     */
    private int userattention;
    private String service_time;
    private String user_Sig_sound;
    /**
     * A primitive boolean, so an unfilled bean reads false here.
     */
    private boolean start_bit;
    private List<UserTagBean> user_tag;
    /**
     * Both lists are returned as stored, with no copy; each is null when never filled, so loops
     * must check for null first.
     */
    private List<UserComment> user_comment;

    public String getUser_all_id() {
        return user_all_id;
    }

    public String getName_nick() {
        return name_nick;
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

    public String getUser_Signature() {
        return user_Signature;
    }

    public String getUser_login_state_exp() {
        return user_login_state_exp;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getSkill_base_id_exp() {
        return skill_base_id_exp;
    }

    public String getSkill_lev_exp() {
        return skill_lev_exp;
    }

    public String getSkill_pic() {
        return skill_pic;
    }

    public String getSkill_price() {
        return skill_price;
    }

    public String getAccpet_order_number() {
        return accpet_order_number;
    }

    public double getUser_score() {
        return user_score;
    }

    public int getUserattention() {
        return userattention;
    }

    public String getService_time() {
        return service_time;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public boolean isStart_bit() {
        return start_bit;
    }

    public List<UserTagBean> getUser_tag() {
        return user_tag;
    }

    public List<UserComment> getUser_comment() {
        return user_comment;
    }

    /**
     * One tag with the number of times it was given.
     */
    public static class UserTagBean {

        private String tag_url;
        /**
         * A String count such as "12". Using it as a number needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String tag_number;

        public String getTag_url() {
            return tag_url;
        }

        public String getTag_number() {
            return tag_number;
        }
    }

    /**
     * One comment. grade_sum is the star count as text; createtime is epoch seconds as text;
     * comment_body_pic holds picture addresses separated by ";".
     */
    public static class UserComment {

        private String comment_user_pic;
        private String comment_name_nick;
        /**
         * Parsing "4" gives 4, but a null or blank value makes Integer.parseInt throw, so it needs
         * a guard before parsing.
         */
        private String grade_sum;
        private String createtime;
        private String comment_body_cont;
        /**
         * Split on ";" to get the addresses: "a;b" gives two parts, an empty string gives one
         * empty part, and a trailing ";" adds nothing because String.split drops trailing empty
         * parts. A null value must be checked first.
         */
        private String comment_body_pic;

        public String getComment_user_pic() {
            return comment_user_pic;
        }

        public String getComment_name_nick() {
            return comment_name_nick;
        }

        public String getGrade_sum() {
            return grade_sum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getComment_body_cont() {
            return comment_body_cont;
        }

        public String getComment_body_pic() {
            return comment_body_pic;
        }
    }
}
