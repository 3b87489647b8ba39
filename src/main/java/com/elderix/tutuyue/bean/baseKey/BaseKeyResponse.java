/*
 * Carries nine lists of bean types side by side, each read and written only through its own getter
 * and setter pair, with no copying, checks or defaults. The snake_case field names are kept as
 * they stand, so any mapping that works by field or accessor name sees exactly these spellings.
 */
package com.elderix.tutuyue.bean.baseKey;

import com.elderix.tutuyue.bean.Baoxiang;

import java.util.List;

public class BaseKeyResponse{

        /**
         * Every list starts as null and stays null until its setter runs, so a caller reading a
         * getter has to handle null as well as an empty list.
         */
        private List<UserMedalBean> medal;
        private List<LoginStateBean> login_state;
        private List<OrderStateBean> order_state;
        private List<SkillLevStateBean> skill_lev_state;
        private List<TagAllBean> tag_all;
        private List<GiftExpBean> gift_exp;
        private List<SharePicBean> share_pic;

        /**
         * Unlike the other lists, game_gift and game_baoxian hold GameGift and Baoxiang, neither
         * named with the Bean suffix. Baoxiang is imported from the parent bean package.
         */
        private List<GameGift> game_gift;

        private List<Baoxiang> game_baoxian;

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show up in
         * later getter calls.
         */
        public List<UserMedalBean> getMedal() {
            return medal;
        }

        public void setMedal(List<UserMedalBean> medal) {
            this.medal = medal;
        }

        public List<LoginStateBean> getLogin_state() {
            return login_state;
        }

        public void setLogin_state(List<LoginStateBean> login_state) {
            this.login_state = login_state;
        }


        public List<OrderStateBean> getOrder_state() {
            return order_state;
        }

        public void setOrder_state(List<OrderStateBean> order_state) {
            this.order_state = order_state;
        }


        public List<SkillLevStateBean> getSkill_lev_state() {
            return skill_lev_state;
        }

        public void setSkill_lev_state(List<SkillLevStateBean> skill_lev_state) {
            this.skill_lev_state = skill_lev_state;
        }



        public List<TagAllBean> getTag_all() {
            return tag_all;
        }

        public void setTag_all(List<TagAllBean> tag_all) {
            this.tag_all = tag_all;
        }
        public List<GiftExpBean> getGift_exp() {
            return gift_exp;
        }

        public void setGift_exp(List<GiftExpBean> gift_exp) {
            this.gift_exp = gift_exp;
        }
        public List<SharePicBean> getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(List<SharePicBean> share_pic) {
            this.share_pic = share_pic;
        }

        public List<GameGift> getGame_gift() {
            return game_gift;
        }

        public void setGame_gift(List<GameGift> game_gift) {
            this.game_gift = game_gift;
        }

        public List<Baoxiang> getGame_baoxian() {
            return game_baoxian;
        }

        public void setGame_baoxian(List<Baoxiang> game_baoxian) {
            this.game_baoxian = game_baoxian;
        }
    }
