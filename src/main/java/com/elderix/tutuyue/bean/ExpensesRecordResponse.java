/*
 * Holds one record row in six fields, each with a getter and setter that pass values through
 * unchanged. It has the same fields as IncomeRecordResponse except that it carries date_state
 * where that class has typemoney.
 */
package com.elderix.tutuyue.bean;

/**
 * 消费记录Response
 */
public class ExpensesRecordResponse {

    /**
     * m_id and userid are Strings here, so an unset id is null rather than the 0 of
     * ExchangeMoneyResponse's int ids.
     */
    private String m_id;
    private String userid;
    private String moneyall;
    /**
     * date_state is free text, and nothing here limits it to a fixed set of values.
     */
    private String date_state;
    private String king_money;
    /**
     * createtime is a long that defaults to 0, unlike the String createtime in BrowseResponse.
     */
    private long createtime;

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMoneyall() {
        return moneyall;
    }

    public void setMoneyall(String moneyall) {
        this.moneyall = moneyall;
    }

    public String getDate_state() {
        return date_state;
    }

    public void setDate_state(String date_state) {
        this.date_state = date_state;
    }

    public String getKing_money() {
        return king_money;
    }

    public void setKing_money(String king_money) {
        this.king_money = king_money;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
