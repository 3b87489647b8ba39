/*
 * Checks the protocol pages. On first start the splash leads to log-in with a rule dialog, and the
 * first clickable span in it must open the user protocol page. On the register screen, unticking
 * the agreement blocks registering, and the privacy link opens the privacy page. Each page's URL
 * is read from the web view of the WebActivity2 that is started.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.login.LoginActivity2;
import com.elderix.tutuyue.mvpactivity.login.RegisterActivity;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.mvpactivity.web.WebActivity2;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Job 27: the protocol pages, from the first-start rule dialog and from the register screen. */
public class WebTest extends AppTestBase {

    @Test
    public void opensUserAndPrivacyProtocols() throws Exception {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        LoginActivity2 login = open(LoginActivity2.class, waitForStart(splash, LoginActivity2.class));
        TextView rule = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The links are taken as ClickableSpans from the dialog text, and the first one is clicked
        // directly.
        ClickableSpan[] links = ((Spanned) rule.getText()).getSpans(0, rule.length(), ClickableSpan.class);
        Thread.sleep(1001);
        links[0].onClick(rule); // 《用户协议》
        assertEquals(state.url("pages/user.html"), loadedUrl(waitForStart(login, WebActivity2.class)));

        click(login, R.id.tv_jump);
        RegisterActivity reg = open(RegisterActivity.class, waitForStart(login, RegisterActivity.class));
        type(reg, R.id.edit_phone, "13800000027");
        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_psd, "web27pw");
        type(reg, R.id.et_sure_psd, "web27pw");
        click(reg, R.id.iv_check); // the person unticks the agreement
        click(reg, R.id.tv_register);
        // With the box unticked, the register click must be refused with the agree-first toast.
        assertEquals("请先阅读并同意用户、隐私等协议", lastToast());
        click(reg, R.id.tv_html_private);
        assertEquals(state.url("pages/privacy.html"), loadedUrl(waitForStart(reg, WebActivity2.class)));
    }

    /**
     * Opens the web screen from the given intent and returns the URL its web view loaded last.
     */
    private static String loadedUrl(Intent toWeb) {
        WebActivity2 web = open(WebActivity2.class, toWeb);
        return Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
