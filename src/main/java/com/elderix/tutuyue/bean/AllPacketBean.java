package com.elderix.tutuyue.bean;

/**
 * One grab of a red packet, as the packet detail list shows it. createtime is epoch milliseconds as
 * text.
 */
public class AllPacketBean {

    private String accpetuser_pic;
    private String accpetusernmae;
    private String one_number;
    private String createtime;

    public String getAccpetuser_pic() {
        return accpetuser_pic;
    }

    public String getAccpetusernmae() {
        return accpetusernmae;
    }

    public String getOne_number() {
        return one_number;
    }

    public String getCreatetime() {
        return createtime;
    }
}
