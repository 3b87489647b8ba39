package com.elderix.tutuyue;

import android.content.Intent;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 2: log in with phone and password from the start, with its errors. */
public class LoginTest extends AppTestBase {

    @Test
    public void logsInFromSplashAndRejectsBadInput() {
        account("13800000001", "secret1");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Intent toLogin = waitForStart(splash, LoginActivity2.class);

        LoginActivity2 login = open(LoginActivity2.class, toLogin);
        click(login, R.id.tv_login);
        assertEquals("手机号码不能为空！", lastToast());
        type(login, R.id.edit_phone, "12345");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号码", lastToast());
        type(login, R.id.edit_phone, "13800000001");
        click(login, R.id.tv_login);
        assertEquals("密码不能为空！", lastToast());

        type(login, R.id.et_psd, "wrong-one");
        click(login, R.id.tv_login);
        waitUntil("wrong password dialog", () -> dialogText().contains("账号或密码错误"));

        type(login, R.id.et_psd, "secret1");
        click(login, R.id.tv_login);
        waitForStart(login, MainActivity.class);
    }
}

