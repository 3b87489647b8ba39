package com.elderix.tutuyue.bean;

/**
 * One withdrawal. createtime is epoch seconds; date_state is the state text shown as is.
 */
public class WithdrawResponse {

    private long createtime;
    private String moneyall;
    private String date_state;

    public long getCreatetime() {
        return createtime;
    }

    public String getMoneyall() {
        return moneyall;
    }

    public String getDate_state() {
        return date_state;
    }
}
