package com.elderix.tutuyue.bean.socket;

/**
 * Asks for the gold total of the user (X6). type is "0" for gold.
 */
public class GetCoinCmd {

    private String userId;
    private String type;

    public GetCoinCmd(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "X6", type);
    }
}
