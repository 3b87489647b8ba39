/*
 * Logs in through the splash and signs in once from Main's sign dialog. It checks that the server
 * marks that day and puts that day's reward into the bag. It then opens the task centre from the
 * Mine tab and checks that each of its two web pages loads with the user id appended. Last, it
 * checks that a second Main on the same day shows no sign dialog.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.login.SplashActivity;
import com.elderix.tutuyue.mvpactivity.mine.TaskCenterActivity;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.TimeUtil;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 26: the daily sign-in dialog Main shows (once a day) and the task centre's two pages. */
public class TaskCenterTest extends AppTestBase {

    @Test
    public void signsInOnceADayAndShowsTaskPages() {
        State.User u = account("13800000261", "task261");
        saveLogin("13800000261", "task261");
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Intent toMain = waitForStart(splash, MainActivity.class);
        cacheBaseData();
        MainActivity main = open(MainActivity.class, toMain);
        // The sign button is null until the dialog is attached, so the test checks both that it
        // exists and that it is shown.
        waitUntil("sign dialog", () -> main.findViewById(R.id.btn_sign) != null && main.findViewById(R.id.btn_sign).isShown());
        assertEquals("您已经连续签到0天", ((android.widget.TextView) main.findViewById(R.id.tv_sig_day)).getText().toString());
        click(main, R.id.btn_sign);
        waitUntil("signed", () -> "签到成功".equals(lastToast()));
        // The day index is getWeekOfCount() − 1, the position used by both u.signed and
        // state.signRewards.
        int day = TimeUtil.getWeekOfCount() - 1;
        State.Item reward = state.signRewards.get(day);
        assertEquals(true, u.signed[day]);
        // The reward's price field is the count expected in the bag under the reward's id.
        assertEquals(Integer.valueOf(reward.price), u.bag.get(reward.id));

        MainActivity again = open(MainActivity.class, toMain);
        click(again, R.id.bar_item5);
        click(again, R.id.ll_task);
        TaskCenterActivity task = open(TaskCenterActivity.class, waitForStart(again, TaskCenterActivity.class));
        WebView web = task.findViewById(R.id.web_view);
        String base = http.baseUrl();
        // The expected URL cuts the UrlHelper.Url prefix off taskShouChong, puts the rest after
        // http.baseUrl(), then adds userid= and the id.
        assertEquals(base + UrlHelper.taskShouChong.substring(UrlHelper.Url.length()) + "userid=" + u.id, Shadows.shadowOf(web).getLastLoadedUrl());
        click(task, R.id.tv_yueka);
        // Tapping the second tab must load taskYueka, built the same way.
        assertEquals(base + UrlHelper.taskYueka.substring(UrlHelper.Url.length()) + "userid=" + u.id, Shadows.shadowOf(web).getLastLoadedUrl());
        View signAgain = again.findViewById(R.id.btn_sign);
        // again is a fresh Main for the same day, so the sign dialog's view must be missing.
        assertNull("signed today: no sign dialog", signAgain);
    }
}
