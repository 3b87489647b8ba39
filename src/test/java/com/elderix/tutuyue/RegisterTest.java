/*
 * Registration from a cold start: splash, the login screen's register link, then an SMS code that
 * the stub server issues and state.smsCode reads back. An empty code and then a wrong code are
 * both refused, and no user is created. The real code registers the user and leads to profile
 * completion. There the nickname check, birthday picker and unknown invite code are exercised
 * before Main opens, and the saved User fields are checked.
 */
package com.elderix.tutuyue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.CompleteMaterialActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.RegisterActivity;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: register with an SMS code (a wrong one first), complete the profile and reach Main. */
public class RegisterTest extends AppTestBase {

    @Test
    public void registersWithCodeThenCompletesProfile() throws Exception {
        String phone = "13800000012";
        SplashActivity splash = open(SplashActivity.class, new Intent());
        LoginActivity2 login = open(LoginActivity2.class, waitForStart(splash, LoginActivity2.class));
        click(login, R.id.tv_jump);
        RegisterActivity reg = open(RegisterActivity.class, waitForStart(login, RegisterActivity.class));

        type(reg, R.id.edit_phone, phone);
        click(reg, R.id.tv_get_code);
        // The code is issued asynchronously, so the test waits until the server holds one for the
        // phone.
        waitUntil("code sent", () -> state.smsCode(phone) != null);
        String code = state.smsCode(phone);
        type(reg, R.id.et_psd, "reg12pw");
        type(reg, R.id.et_sure_psd, "reg12pw");
        click(reg, R.id.tv_register);
        assertEquals("验证码不能为空！", lastToast());
        // Chooses a code that cannot match: if the real code is "111111", "222222" is typed
        // instead.
        type(reg, R.id.et_code, code.equals("111111") ? "222222" : "111111");
        click(reg, R.id.tv_register);
        // The wrong code's answer arrives once the dialog closes, and by then no user may exist.
        waitUntil("wrong code answered", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(state.findByPhone(phone));

        type(reg, R.id.et_code, code);
        // The pause keeps this tap more than a second after the previous tap on the same button.
        Thread.sleep(1001);
        reg.findViewById(R.id.tv_register).performClick();
        stepUntil("log-in screen closed", login::isDestroyed);
        CompleteMaterialActivity cm = open(CompleteMaterialActivity.class, waitForStart(reg, CompleteMaterialActivity.class));
        // Stored preferences must not hold the plain password.
        assertFalse(SpUtils.getString("user_psd", "").contains("reg12pw"));
        TextView name = cm.findViewById(R.id.edit_name);
        // The screen fills in a suggested nickname. It is kept so it can be typed back after the
        // empty-name check.
        waitUntil("nickname suggested", () -> name.length() > 0);
        String nick = name.getText().toString();
        type(cm, R.id.edit_name, "");
        click(cm, R.id.tv_complete);
        assertEquals("请输入昵称", lastToast());
        type(cm, R.id.edit_name, nick);
        click(cm, R.id.rl_male);
        click(cm, R.id.ll_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March, shown below as "1998/3/7".
        picker.updateDate(1998, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView birth = cm.findViewById(R.id.tv_birth);
        waitUntil("birthday shown", () -> "1998/3/7".contentEquals(birth.getText()));
        type(cm, R.id.edit_code, "99999");
        click(cm, R.id.tv_complete);
        // An unknown inviter code is refused. The empty code that follows shows the invite is
        // optional.
        waitUntil("no such inviter", () -> "邀请人不存在".equals(lastToast()));
        type(cm, R.id.edit_code, "");
        click(cm, R.id.tv_complete);
        waitForStart(cm, MainActivity.class);

        State.User u = state.findByPhone(phone);
        // The password is stored as its MD5 hash, not in plain text.
        assertTrue(u.profileDone && u.male && State.md5("reg12pw").equals(u.password));
        assertEquals(nick, u.nick);
        Calendar c = Calendar.getInstance();
        // clear() resets every time field, so the value is local midnight of the date. The
        // birthday is stored as those seconds since the epoch.
        c.clear();
        c.set(1998, 2, 7);
        assertEquals(String.valueOf(c.getTimeInMillis() / 1000L), u.birthday);
    }
}
