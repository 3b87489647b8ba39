package com.elderix.tutuyue.bean;

import java.util.List;

/**
 * The lottery catalogue: the gifts that can be drawn and the draw prices. Both lists go straight
 * into their tables.
 */
public class LotteryGiftResponse {

    private List<ActiDataBean> acti_data;
    private List<ActiMoneyData> acti_money;

    public List<ActiDataBean> getActi_data() {
        return acti_data;
    }

    public List<ActiMoneyData> getActi_money() {
        return acti_money;
    }
}
