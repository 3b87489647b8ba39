package com.elderix.tutuyue.bean.socket;

/**
 * Sets the message switch of the settings screen (G15); the field is "1" when checked, "0" when
 * not.
 */
public class MessageCloseCmd {

    private String userId;
    private boolean checked;

    public MessageCloseCmd(String userId, boolean checked) {
        this.userId = userId;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "G15", checked ? "1" : "0");
    }
}
