package com.elderix.tutuyue.bean;

import java.io.Serializable;

/**
 * One tag of a user, shown by its picture. It is kept inside Serializable beans, so it is
 * Serializable too.
 */
public class UserTagResponse implements Serializable {

    private String tag_url;

    public String getTag_url() {
        return tag_url;
    }
}
