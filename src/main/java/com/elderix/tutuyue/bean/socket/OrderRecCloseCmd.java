package com.elderix.tutuyue.bean.socket;

/**
 * Sets the order-taking switch of the settings screen (G14); the field is "1" when checked, "0"
 * when not.
 */
public class OrderRecCloseCmd {

    private String userId;
    private boolean checked;

    public OrderRecCloseCmd(String userId, boolean checked) {
        this.userId = userId;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "G14", checked ? "1" : "0");
    }
}
