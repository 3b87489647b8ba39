/*
 * Holds one record row in six fields with pass-through accessors. It shares five of them with
 * ExpensesRecordResponse and adds the int typemoney.
 */
package com.elderix.tutuyue.bean;

/**
 * 收入记录Response
 */
public class IncomeRecordResponse {

    private String m_id;
    private String userid;
    /**
     * moneyall and king_money are Strings and must be parsed before any arithmetic, which fails on
     * null or non-numeric text.
     */
    private String moneyall;
    private String king_money;
    private long createtime;
    /**
     * typemoney is an int with default 0, so an unset record cannot be told apart from one
     * explicitly set to 0.
     */
    private int typemoney;

    /**
     * The typemoney accessors come before the others though the field is declared last; accessor
     * order has no effect on behaviour.
     */
    public int getTypemoney() {
        return typemoney;
    }

    public void setTypemoney(int typemoney) {
        this.typemoney = typemoney;
    }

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
