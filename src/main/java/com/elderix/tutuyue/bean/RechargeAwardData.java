package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * The rewards of a recharge: gold, gifts, room head pictures, frames, memberships and pretty ids.
 */
public class RechargeAwardData {

    private String jb_money;
    private List<GiftBean> gift_all;
    private List<GoodsBean> goos_tx_room;
    private List<GoodsBean> goos_pic_xg;
    private List<GoodsBean> goos_vip_id;
    private List<GoodsBean> goos_login_id;

    public String getJb_money() {
        return jb_money;
    }

    public List<GiftBean> getGift_all() {
        return gift_all;
    }

    public List<GoodsBean> getGoos_tx_room() {
        return goos_tx_room;
    }

    public List<GoodsBean> getGoos_pic_xg() {
        return goos_pic_xg;
    }

    public List<GoodsBean> getGoos_vip_id() {
        return goos_vip_id;
    }

    public List<GoodsBean> getGoos_login_id() {
        return goos_login_id;
    }

    /**
     * One gift reward and its count.
     */
    public static class GiftBean {

        private String gift_id;
        private String gift_number;

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_number() {
            return gift_number;
        }
    }

    /**
     * One goods reward: its id and the days it lasts.
     */
    public static class GoodsBean {

        private String goods_id;
        private String goods_day;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_day() {
            return goods_day;
        }
    }
}
