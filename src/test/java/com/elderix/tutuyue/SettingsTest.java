/*
 * Covers the settings screen reached from the Mine tab: the blacklist, online state, message
 * price, about and privacy screens, logging out, cancelling the account, and two switches. Each
 * change is checked against the stub server's State.User, and, where relevant, against the app's
 * stored preferences or local database. The settings helper is the usual entry point; it returns
 * only once the online-state label reads "在线", which marks the settings as loaded.
 */
package com.elderix.tutuyue;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.mine.AboutUsActivity;
import com.elderix.tutuyue.mvpactivity.mine.BlackListActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditTalkPriceActivity;
import com.elderix.tutuyue.mvpactivity.mine.LoginStateActivity;
import com.elderix.tutuyue.mvpactivity.mine.LogoutActivity;
import com.elderix.tutuyue.mvpactivity.mine.PrivacyAndPrivilegesActivity;
import com.elderix.tutuyue.mvpactivity.mine.SettingActivity;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 24: the settings and their screens, log out and cancelling the account. */
public class SettingsTest extends AppTestBase {

    /**
     * Logs in, opens Mine and then Settings, and returns the settings screen once it has loaded.
     */
    private static SettingActivity settings(String phone, String password) {
        MainActivity main = loginToMain(phone, password);
        cacheBaseData();
        click(main, R.id.bar_item5);
        click(main, R.id.ll_setting);
        SettingActivity s = open(SettingActivity.class, waitForStart(main, SettingActivity.class));
        waitUntil("settings loaded", () -> "在线".equals(((TextView) s.findViewById(R.id.tv_online_state)).getText().toString()));
        return s;
    }

    @Test
    public void onlineStateOpensBeforeTheSettingsLoad() {
        MainActivity main = loginToMain("13800071703", "set7173");
        click(main, R.id.bar_item5);
        SettingActivity s;
        // The lock holds back the settings answer, so the online-state tap happens on an unloaded
        // screen and must still open LoginStateActivity.
        synchronized (state) { // the server is slow to answer the settings
            click(main, R.id.ll_setting);
            s = open(SettingActivity.class, waitForStart(main, SettingActivity.class));
            click(s, R.id.tv_online_state);
            waitForStart(s, LoginStateActivity.class);
        }
        // After the lock is released, the settings must still load into the same screen.
        waitUntil("settings loaded", () -> "在线".equals(((TextView) s.findViewById(R.id.tv_online_state)).getText().toString()));
    }

    @Test
    public void screensChangeWhatTheServerHoldsThenLogOut() {
        State.User other = account("13800000242", "set242");
        State.User u = account("13800000241", "set241");
        // The blacklist is seeded directly on the server's user record.
        u.blacks.add(other.id);
        SettingActivity s = settings("13800000241", "set241");

        click(s, R.id.tv_hmd);
        BlackListActivity black = open(BlackListActivity.class, waitForStart(s, BlackListActivity.class));
        RecyclerView blackList = black.findViewById(R.id.recycle_view);
        waitUntil("black list", () -> visibleText(blackList).contains(other.nick));
        // Taps the remove button in the first row, which is the only blocked user.
        clickItem(blackList, 0, R.id.btn_remove);
        waitUntil("removed", () -> u.blacks.isEmpty() && !visibleText(blackList).contains(other.nick));
        assertEquals("已移出黑名单", lastToast());

        click(s, R.id.tv_online_state);
        LoginStateActivity states = open(LoginStateActivity.class, waitForStart(s, LoginStateActivity.class));
        RecyclerView stateList = states.findViewById(R.id.recycle_view);
        waitUntil("states", () -> rowWith(stateList, "忙碌") >= 0);
        clickItem(stateList, rowWith(stateList, "忙碌"), 0);
        waitUntil("state set", states::isFinishing);
        // "忙碌" is stored as login state "2", and the settings label updates to match.
        assertEquals("2", u.loginState);
        assertEquals("忙碌", ((TextView) s.findViewById(R.id.tv_online_state)).getText().toString());

        click(s, R.id.ll_fee);
        EditTalkPriceActivity price = open(EditTalkPriceActivity.class, waitForStart(s, EditTalkPriceActivity.class));
        // A lone space must get the same toast as no price at all.
        type(price, R.id.edit_price, " ");
        click(price, R.id.tv_sure);
        assertEquals("请输入价格", lastToast());
        type(price, R.id.edit_price, "30");
        click(price, R.id.tv_sure);
        waitUntil("price set", price::isFinishing);
        // The price and the toast are joined so that one assertion covers both.
        assertEquals("30 设置成功", u.messagePrice + " " + lastToast());

        click(s, R.id.tv_about);
        AboutUsActivity about = open(AboutUsActivity.class, waitForStart(s, AboutUsActivity.class));
        // The about screen must show the app name followed by the version line.
        assertTrue(visibleText(about.getWindow().getDecorView()).contains(about.getString(R.string.app_name) + "\n版本号：1.2.6"));
        click(s, R.id.tv_yinsi);
        PrivacyAndPrivilegesActivity privacy = open(PrivacyAndPrivilegesActivity.class, waitForStart(s, PrivacyAndPrivilegesActivity.class));
        // The app's permission URL is rebased onto the test server by removing the UrlHelper.Url
        // prefix. The WebView must load that rebased address.
        assertEquals(http.baseUrl() + UrlHelper.permissionUrl.substring(UrlHelper.Url.length()),
                Shadows.shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());

        click(s, R.id.btn_exit_app);
        clickText(dialogView(), "确定");
        waitForStart(s, LoginActivity2.class);
        // The three values are joined, so the string is empty only if phone, password and user id
        // are all cleared.
        assertEquals("", SpUtils.getString("user_phone", "") + SpUtils.getString("user_psd", "") + SpUtils.getString("user_ID", ""));
    }

    @Test
    public void cancelledAccountCannotLogInAgain() {
        SettingActivity s = settings("13800000243", "set243");
        click(s, R.id.tv_zhuxiao);
        LogoutActivity cancel = open(LogoutActivity.class, waitForStart(s, LogoutActivity.class));
        click(cancel, R.id.tv_logout);
        // Cancelling is refused until the terms checkbox is ticked.
        assertEquals("请先阅读并同意注销须知", lastToast());
        click(cancel, R.id.cb_agree);
        click(cancel, R.id.tv_logout);
        clickText(dialogView(), "确定");
        LoginActivity2 login = open(LoginActivity2.class, waitForStart(cancel, LoginActivity2.class));
        assertEquals("", SpUtils.getString("user_phone", ""));

        type(login, R.id.edit_phone, "13800000243");
        type(login, R.id.et_psd, "set243");
        click(login, R.id.tv_login);
        // Logging in again with the same phone and password must be refused with a dialog saying
        // the account is gone.
        waitUntil("refused", () -> dialogText().contains("您帐号已注销，无法恢复"));
    }

    /** Each switch is a person's choice that outlives a restart of the app. */
    @Test
    public void switchesKeepTheirStateAfterRestart() {
        State.User u = account("13800000244", "set244");
        SettingActivity s = settings("13800000244", "set244");
        Switch order = s.findViewById(R.id.switch_order), sound = s.findViewById(R.id.switch_message_send);
        // Both switches start on.
        assertEquals("true true", order.isChecked() + " " + sound.isChecked());
        tap(order);
        tap(sound);
        // Turning both switches off must reach the server as acceptOrders false and pushBit false.
        waitUntil("switches sent", () -> !u.acceptOrders && !u.pushBit);
        // The single user row in the local database must also hold the new push bit.
        waitUntil("answer kept", () -> !MyApp.getInstances().getDaoSession().getUserDataDao().queryBuilder().unique().getUser_push_bit());
        // Reopening settings in the same session must read back the off state.
        SettingActivity reopened = open(SettingActivity.class, new android.content.Intent(s, SettingActivity.class));
        waitUntil("reopened", () -> "在线".equals(((TextView) reopened.findViewById(R.id.tv_online_state)).getText().toString()));
        assertEquals("false false", ((Switch) reopened.findViewById(R.id.switch_order)).isChecked() + " "
                + ((Switch) reopened.findViewById(R.id.switch_message_send)).isChecked());

        // A fresh login through the helper must still show both switches off.
        SettingActivity again = settings("13800000244", "set244");
        assertEquals("false false", ((Switch) again.findViewById(R.id.switch_order)).isChecked() + " "
                + ((Switch) again.findViewById(R.id.switch_message_send)).isChecked());
    }

    /**
     * Taps a switch as a person would: more than a second after the previous action, with the view
     * pressed for the duration of the click and released afterwards.
     */
    private static void tap(Switch s) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        s.setPressed(true);
        s.performClick();
        s.setPressed(false);
    }
}
