package com.elderix.tutuyue.bean;

/**
 * Totals of a finished live room: audience, diamonds earned and new fans, all as text.
 */
public class LiveEndResponse {

    private String inroom_number;
    private String money_dm;
    private String fans_number;

    public String getInroom_number() {
        return inroom_number;
    }

    public String getMoney_dm() {
        return money_dm;
    }

    public String getFans_number() {
        return fans_number;
    }
}
