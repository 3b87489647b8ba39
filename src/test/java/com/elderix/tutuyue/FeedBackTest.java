/*
 * Sends feedback from the settings screen: with no problem text it must be refused and nothing
 * stored, and with text the server must store the sender id, the text and the contact. It reaches
 * the feedback screen through the "mine" tab and settings, then reads the server's list of stored
 * feedback.
 */
package com.elderix.tutuyue;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.FeedBackActivity;
import com.elderix.tutuyue.mvpactivity.mine.SettingActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 23: feedback from the settings; an empty text is refused, a filled one is held by the server. */
public class FeedBackTest extends AppTestBase {

    @Test
    public void sendsProblemAndContact() {
        MainActivity main = loginToMain("13800000231", "feed231");
        State.User u = state.findByPhone("13800000231");
        click(main, R.id.bar_item5);
        click(main, R.id.ll_setting);
        SettingActivity setting = open(SettingActivity.class, waitForStart(main, SettingActivity.class));
        click(setting, R.id.tv_feed_back);
        FeedBackActivity f = open(FeedBackActivity.class, waitForStart(setting, FeedBackActivity.class));

        type(f, R.id.edit_account, "qq 20231");
        clickText(f.findViewById(R.id.feed_title), "提交");
        // The contact alone is not enough; nothing is stored for this user.
        assertEquals("反馈内容不能为空！", lastToast());
        assertEquals("", held(u));
        type(f, R.id.edit_content, "进房间后声音断断续续");
        clickText(f.findViewById(R.id.feed_title), "提交");
        waitUntil("feedback sent", f::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", lastToast());
        assertEquals(u.id + "|进房间后声音断断续续|qq 20231", held(u));
    }

    private static String held(State.User u) {
        // Gives the first stored feedback whose first field is this user's id, with its fields
        // joined by "|", or "" if there is none.
        for (String[] f : state.feedbacks) if (f[0].equals(u.id)) return String.join("|", f);
        return "";
    }
}
