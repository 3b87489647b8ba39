package com.elderix.tutuyue.bean;

/**
 * One red packet sent. createtime is epoch seconds.
 */
public class SendPkgData {

    private String typename;
    private long createtime;
    private String money_all;

    public String getTypename() {
        return typename;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getMoney_all() {
        return money_all;
    }
}
