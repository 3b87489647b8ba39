package com.elderix.tutuyue.bean.socket;

/**
 * Sets the location switch of the settings screen (G16); the field is "1" when checked, "0" when
 * not.
 */
public class LocationCmd {

    private String userId;
    private boolean checked;

    public LocationCmd(String userId, boolean checked) {
        this.userId = userId;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "G16", checked ? "1" : "0");
    }
}
