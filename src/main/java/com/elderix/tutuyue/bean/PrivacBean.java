package com.elderix.tutuyue.bean;

import java.io.Serializable;

/**
 * The privacy switches of the account, as the settings screen reads them. It is passed on in a
 * Bundle, so it is Serializable.
 */
public class PrivacBean implements Serializable {

    private String user_login_state;
    private boolean user_close_message;
    private boolean send_location_addres;
    private boolean user_service_state;
    private boolean user_message_send_money;
    private String user_message_money;

    public String getUser_login_state() {
        return user_login_state;
    }

    public void setUser_login_state(String user_login_state) {
        this.user_login_state = user_login_state;
    }

    public boolean isUser_close_message() {
        return user_close_message;
    }

    public boolean isSend_location_addres() {
        return send_location_addres;
    }

    public boolean isUser_service_state() {
        return user_service_state;
    }

    public boolean isUser_message_send_money() {
        return user_message_send_money;
    }

    public String getUser_message_money() {
        return user_message_money;
    }

    public void setUser_message_money(String user_message_money) {
        this.user_message_money = user_message_money;
    }
}
