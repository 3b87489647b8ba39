package com.elderix.tutuyue.bean.socket;

/**
 * Completes the profile of a new account (L2): sex (1 or 0), nick name, birthday and the invite
 * code, "0" when none was given.
 */
public class EditInfoCmd {

    private String userId;
    private int sex;
    private String name;
    private String birth;
    private String code;

    public EditInfoCmd(String userId, int sex, String name, String birth, String code) {
        this.userId = userId;
        this.sex = sex;
        this.name = name;
        this.birth = birth;
        this.code = code;
    }

    @Override
    public String toString() {
        return SocketFrame.build(userId, "L2", sex, name, birth, code);
    }
}
