package com.elderix.tutuyue.bean.socket;

/**
 * Sets the paid-message switch of the settings screen (G19); the field is "1" when checked, "0"
 * when not.
 */
public class TalkFeeCloseCmd {

    private String userId;
    private boolean checked;

    public TalkFeeCloseCmd(String userId, boolean checked) {
        this.userId = userId;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "G19", checked ? "1" : "0");
    }
}
