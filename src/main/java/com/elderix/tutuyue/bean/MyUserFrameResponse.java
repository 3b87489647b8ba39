package com.elderix.tutuyue.bean;

/**
 * One owned head frame. checked and selected are view state and are not sent by the server.
 */
public class MyUserFrameResponse {

    private String id;
    private String frameUrl;
    private String frameName;
    private String day;
    private boolean checked;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public String getFrameName() {
        return frameName;
    }

    public String getDay() {
        return day;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
