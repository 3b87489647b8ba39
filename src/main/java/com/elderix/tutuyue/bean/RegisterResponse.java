package com.elderix.tutuyue.bean;

/**
 * The answer to a registration: the new user id.
 */
public class RegisterResponse {

    private String userid;

    public String getUserid() {
        return userid;
    }
}
