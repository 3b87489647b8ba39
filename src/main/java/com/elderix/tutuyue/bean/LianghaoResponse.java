package com.elderix.tutuyue.bean;

/**
 * One pretty id on sale: the id and its price, both as text.
 */
public class LianghaoResponse {

    private String number_id;
    private String number_money;

    public String getNumber_id() {
        return number_id;
    }

    public String getNumber_money() {
        return number_money;
    }
}
