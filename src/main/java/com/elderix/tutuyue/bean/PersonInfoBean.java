/*
 * Describes one user's page as read-only data: flat profile fields plus three lists of nested
 * types for banner pictures, posts and gifts. The outer class declares no constructor and no
 * setters. An instance made with new therefore keeps every field at its Java default, null for
 * references and 0 for userid, unless filled by other means. Only UserDynamicBean can be changed
 * after creation, and only through its iszan flag.
 */
package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * A user's page: profile, banner pictures, posts and gifts received. userid is an int and reads 0
 * when the user was not found.
 */
public class PersonInfoBean {

    /**
     * A primitive int, unlike the String userloginid beside it, so it is never null and defaults
     * to 0.
     */
    private int userid;
    private String userloginid;
    private String name_nick;
    private String user_pic;
    private String user_sex_addres;
    private String user_vip_lev;
    private String user_charm_lev_addres;
    private String user_treasure_lev_addres;
    private String user_treasure;
    private String user_charm;
    private String attention;
    private String user_Sig_sound;
    private String user_Signature;
    private String user_birthday;
    private String user_city;
    private String user_job;
    private String user_interest;
    /**
     * The three lists are returned as stored, with no copy and no null guard. A caller that adds
     * to or clears a returned list changes this bean, and a loop over one must handle null.
     */
    private List<UserDetailBean> user_detail;
    private List<UserDynamicBean> user_dynamic;
    private List<UserGiftBean> user_gift;

    public int getUserid() {
        return userid;
    }

    public String getUserloginid() {
        return userloginid;
    }

    public String getUser_Signature() {
        return user_Signature;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getUser_city() {
        return user_city;
    }

    public String getUser_job() {
        return user_job;
    }

    public String getUser_interest() {
        return user_interest;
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

    public String getUser_vip_lev() {
        return user_vip_lev;
    }

    public String getUser_charm_lev_addres() {
        return user_charm_lev_addres;
    }

    public String getUser_treasure_lev_addres() {
        return user_treasure_lev_addres;
    }

    public String getUser_treasure() {
        return user_treasure;
    }

    public String getUser_charm() {
        return user_charm;
    }

    public String getAttention() {
        return attention;
    }

    public String getUser_Sig_sound() {
        return user_Sig_sound;
    }

    public List<UserDetailBean> getUser_detail() {
        return user_detail;
    }

    public List<UserDynamicBean> getUser_dynamic() {
        return user_dynamic;
    }

    public List<UserGiftBean> getUser_gift() {
        return user_gift;
    }

    /**
     * One banner picture of the page.
     */
    public static class UserDetailBean {

        /**
         * The only value per banner; an entry whose field was never filled returns null here.
         */
        private String detail_addres;

        public String getDetail_addres() {
            return detail_addres;
        }
    }

    /**
     * One post. order_id is the post id; create_time is epoch seconds as text; iszan is whether the
     * viewer liked it.
     */
    public static class UserDynamicBean {

        /**
         * A primitive int, so an unfilled id reads 0, never null.
         */
        private int order_id;
        private int user_all_id;
        private String user_pic;
        private String user_nick;
        private String name_nike;
        private String skill_id;
        private String skill_base_exp;
        private String skill_price;
        private String skill_body;
        private String skill_pic;
        private String skill_video;
        private String skill_vod_sound;
        /**
         * Text, not a number, so it must be parsed before use: "1700000000" parses to the long
         * 1700000000, which becomes 1700000000000 when multiplied by 1000 for millisecond APIs.
         * Non-numeric text makes Long.parseLong throw.
         */
        private String create_time;
        /**
         * The three counters are primitive ints that default to 0, while the gift count of
         * UserGiftBean is a String.
         */
        private int gift_number;
        private int comment_number;
        private int praise_number;
        private String audi_state;
        /**
         * The only field in this file with a setter, so the liked state of a post can change in
         * place. praise_number has no setter and does not move with it.
         */
        private boolean iszan;

        public int getOrder_id() {
            return order_id;
        }

        public int getUser_all_id() {
            return user_all_id;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getName_nike() {
            return name_nike;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_base_exp() {
            return skill_base_exp;
        }

        public String getSkill_price() {
            return skill_price;
        }

        public String getSkill_body() {
            return skill_body;
        }

        public String getSkill_pic() {
            return skill_pic;
        }

        public String getSkill_video() {
            return skill_video;
        }

        public String getSkill_vod_sound() {
            return skill_vod_sound;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getGift_number() {
            return gift_number;
        }

        public int getComment_number() {
            return comment_number;
        }

        public int getPraise_number() {
            return praise_number;
        }

        public String getAudi_state() {
            return audi_state;
        }

        public boolean isIszan() {
            return iszan;
        }

        public void setIszan(boolean iszan) {
            this.iszan = iszan;
        }
    }

    /**
     * One gift received: icon, name and count.
     */
    public static class UserGiftBean {

        private String gift_iocn;
        private String gift_name;
        /**
         * A String, unlike the int counters of UserDynamicBean, so summing gift counts needs
         * parsing first.
         */
        private String gift_number;

        public String getGift_iocn() {
            return gift_iocn;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_number() {
            return gift_number;
        }
    }
}
