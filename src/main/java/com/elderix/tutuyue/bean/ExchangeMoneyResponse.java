/*
 * Holds one money record row in five fields with pass-through accessors. m_id and userid are int
 * here, while ExpensesRecordResponse and IncomeRecordResponse keep them as Strings.
 */
package com.elderix.tutuyue.bean;

/**
 * 兑换币流水Response
 */
public class ExchangeMoneyResponse {

    private int m_id;
    private int userid;
    /**
     * Both amounts are Strings, so any arithmetic on them requires parsing first, and null text
     * fails at that step.
     */
    private String moneyall;
    private String king_money;
    /**
     * createtime is a long that reads 0 when it is never set.
     */
    private long createtime;

    public int getM_id() {
        return m_id;
    }

    public void setM_id(int m_id) {
        this.m_id = m_id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getMoneyall() {
        return moneyall;
    }

    public void setMoneyall(String moneyall) {
        this.moneyall = moneyall;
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
