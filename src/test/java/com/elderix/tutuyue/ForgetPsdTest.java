/*
 * Resets a password through the forgot-password screen reached from login. A wrong SMS code and a
 * mismatched confirmation must both leave the stored hash unchanged. Only the real code with
 * matching passwords changes it, and the login screen then accepts the new password.
 */
package com.elderix.tutuyue;

import android.content.Intent;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.ForgetPsdActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 4: reset the password with an SMS code (a wrong one first), then log in with the new one. */
public class ForgetPsdTest extends AppTestBase {

    @Test
    public void resetsPasswordWithCodeAndLogsInWithIt() {
        String phone = "13800000013";
        State.User u = account(phone, "old13pw");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        LoginActivity2 login = open(LoginActivity2.class, waitForStart(splash, LoginActivity2.class));
        click(login, R.id.tv_forget_psd);
        ForgetPsdActivity forget = open(ForgetPsdActivity.class, waitForStart(login, ForgetPsdActivity.class));

        type(forget, R.id.edit_phone, phone);
        click(forget, R.id.tv_get_code);
        // The code the server sent is read back from `state`.
        waitUntil("code sent", () -> "发送成功".equals(lastToast()));
        String code = state.smsCode(phone);
        // The typed code always differs from the real one: "222222" when the real code is
        // "111111", otherwise "111111".
        type(forget, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        type(forget, R.id.et_psd, "new13pw");
        type(forget, R.id.et_sure_psd, "new13pw");
        click(forget, R.id.tv_register);
        type(forget, R.id.et_sure_psd, "new13px");
        click(forget, R.id.tv_register); // a second later: the wrong code has been answered
        assertEquals("两次密码不一致，请重新输入！", lastToast());
        assertFalse(forget.isFinishing());
        // The server still holds the MD5 of the old password after both failed attempts.
        assertEquals(State.md5("old13pw"), u.password);

        type(forget, R.id.et_code, code);
        type(forget, R.id.et_sure_psd, "new13pw");
        click(forget, R.id.tv_register);
        // The forgot screen closes on success, leaving the login screen that opened it in front.
        waitUntil("password changed", () -> forget.isFinishing() && "修改成功！".equals(lastToast()));

        type(login, R.id.edit_phone, phone);
        type(login, R.id.et_psd, "new13pw");
        click(login, R.id.tv_login);
        waitForStart(login, MainActivity.class);
    }
}
