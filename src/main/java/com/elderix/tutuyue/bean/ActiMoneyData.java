/*
 * Plain holder for the three draw counts and their prices, one pair per lottery button, with
 * getters and setters and no logic.
 */
package com.elderix.tutuyue.bean;

/**
 * Draw counts and their gold prices for the three lottery buttons.
 */
public class ActiMoneyData {

    private Long _id;
    /**
     * Each button has a count field followed by its price field; one_acti pairs with
     * one_acti_money, and the two and three pairs follow the same pattern.
     */
    private String one_acti;
    /**
     * Prices are kept as text like the counts, so a caller must parse both before comparing a
     * price against a balance.
     */
    private String one_acti_money;
    private String two_acti;
    private String two_acti_money;
    private String three_acti;
    private String three_acti_money;

    /**
     * Arguments follow the field order, count then price for each button in turn; swapping two
     * arguments of the same type compiles but stores the wrong value.
     */
    public ActiMoneyData(Long _id, String one_acti, String one_acti_money, String two_acti, String two_acti_money, String three_acti, String three_acti_money) {
        this._id = _id;
        this.one_acti = one_acti;
        this.one_acti_money = one_acti_money;
        this.two_acti = two_acti;
        this.two_acti_money = two_acti_money;
        this.three_acti = three_acti;
        this.three_acti_money = three_acti_money;
    }

    /**
     * Leaves every field null, including _id.
     */
    public ActiMoneyData() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getOne_acti() {
        return one_acti;
    }

    public void setOne_acti(String one_acti) {
        this.one_acti = one_acti;
    }

    public String getOne_acti_money() {
        return one_acti_money;
    }

    public void setOne_acti_money(String one_acti_money) {
        this.one_acti_money = one_acti_money;
    }

    public String getTwo_acti() {
        return two_acti;
    }

    public void setTwo_acti(String two_acti) {
        this.two_acti = two_acti;
    }

    public String getTwo_acti_money() {
        return two_acti_money;
    }

    public void setTwo_acti_money(String two_acti_money) {
        this.two_acti_money = two_acti_money;
    }

    public String getThree_acti() {
        return three_acti;
    }

    public void setThree_acti(String three_acti) {
        this.three_acti = three_acti;
    }

    public String getThree_acti_money() {
        return three_acti_money;
    }

    public void setThree_acti_money(String three_acti_money) {
        this.three_acti_money = three_acti_money;
    }
}
