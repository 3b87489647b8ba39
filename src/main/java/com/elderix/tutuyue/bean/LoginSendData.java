package com.elderix.tutuyue.bean;

import com.elderix.tutuyue.bean.socket.SocketFrame;

/**
 * Logs in on the socket (L1) with the phone, the md5 of the password, the device id and the app
 * version. The server answers L1 with code-userid-token-gold-diamond-type.
 */
public class LoginSendData {

    private String phone;
    private String password;
    private String deviceId;
    private String version;

    public LoginSendData(String phone, String password, String deviceId, String version) {
        this.phone = phone;
        this.password = password;
        this.deviceId = deviceId;
        this.version = version;
    }

    @Override
    public String toString() {
        return SocketFrame.build(phone, "L1", phone, password, deviceId, version);
    }
}
