package com.elderix.tutuyue.bean;

/**
 * One red packet received. createtime is epoch seconds.
 */
public class ReceivcePkgData {

    private String typename;
    private long createtime;
    private String one_number;

    public String getTypename() {
        return typename;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getOne_number() {
        return one_number;
    }
}
