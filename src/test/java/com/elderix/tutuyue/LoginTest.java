/*
 * Logs in from the splash screen. It checks the order of the input checks, a wrong password, and
 * then a right password that the server is slow to answer. The synchronized block keeps that
 * answer back so the test can confirm the app waits for it rather than failing early. After log-in
 * it checks what the app keeps: no plain password in storage, and the phone prefilled on a new
 * log-in screen.
 */
package com.elderix.tutuyue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Job 2: log in with phone and password from the start, with its errors. */
public class LoginTest extends AppTestBase {

    @Test
    public void logsInFromSplashAndRejectsBadInput() throws InterruptedException {
        account("13800000001", "secret1");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Intent toLogin = waitForStart(splash, LoginActivity2.class);

        LoginActivity2 login = open(LoginActivity2.class, toLogin);
        // The checks run in order: empty phone, malformed phone, empty password. Each is passed by
        // typing a little more.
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
        synchronized (state) { // the server is slow to answer this log-in
            // Spaced just over a second from the previous click, like a person's tap.
            Thread.sleep(1001);
            login.findViewById(R.id.tv_login).performClick(); // the socket closed after the wrong one: it connects first
            // The dialog showing right after the click. A different one appearing once the clock
            // moves on 1 s marks the log-in as sent.
            Dialog first = ShadowDialog.getLatestDialog();
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            waitUntil("log-in sent once connected", () -> ShadowDialog.getLatestDialog() != first);
            // The main looper runs 1.5 s more, and the failure toast must not appear while the
            // answer is held back.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertNotEquals("登陆失败，请重试", lastToast());
        }
        // Once the block releases the state, the answer arrives and the main screen starts.
        waitForStart(login, MainActivity.class);

        assertFalse(SpUtils.getString("user_psd", "").contains("secret1"));
        LoginActivity2 again = open(LoginActivity2.class, new Intent());
        // A new log-in screen fills in the phone but leaves the password empty.
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("", ((TextView) again.findViewById(R.id.et_psd)).getText().toString());
    }
}

