/*
 * Tests another user's person page, opened from the home list through his skill row, against data
 * seeded in the shared `state`. The first test checks profile text, received gifts, follow, the
 * report screen and its input rule, and the chat intent's extras. `postsTab` switches to the posts
 * tab and returns its `DynamicView`, which the tests use to check like icons, dropping of deleted
 * posts on a pull refresh, and retrying a failed page. `frames` advances the main looper so
 * requested layouts run. The last test holds `state`'s monitor so the report menu is tapped before
 * the profile has loaded.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.DynamicView;
import com.elderix.tutuyue.mvpactivity.personpage.PersonMainPageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.ReportActivity;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.url.UrlHelper;

import org.junit.Test;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 6: a person's page from the home list: info, posts, gifts, follow, report and chat. */
public class PersonPageTest extends AppTestBase {

    @Test
    public void showsPersonFollowsReportsAndOpensChat() {
        State.User him = account("13812120061", "him61");
        him.signature = "爱打游戏";
        him.city = "杭州";
        state.addSkill(him.id, "3", "25", "英雄联盟陪练");
        state.publish(him.id, "", "2", "res/a.png", "今天上分了");
        State.User fan = account("13812120062", "fan62");
        fan.gold = 100;
        // The fan needs gold to send three of gift "2". The page shows them as "玫瑰" with "X3".
        state.sendGift(fan.id, him.id, "2", 3, false, null);
        State.User me = account("13812120063", "me63");

        MainActivity main = loginToMain("13812120063", "me63");
        RecyclerView list = main.findViewById(R.id.recycle_home);
        clickItem(list, scrollToRow(list, "英雄联盟陪练"), R.id.iv_head);
        Intent toPage = waitForStart(main, PersonMainPageActivity.class);
        assertEquals(him.id, toPage.getStringExtra("use_id"));

        PersonMainPageActivity page = open(PersonMainPageActivity.class, toPage);
        View root = page.getWindow().getDecorView();
        // The nick and the post must both appear before the rest of the text is checked.
        waitUntil("profile", () -> visibleText(root).contains("Nick0061") && visibleText(root).contains("今天上分了"));
        String shown = visibleText(root);
        assertTrue(shown, shown.contains("爱打游戏") && shown.contains("杭州") && shown.contains("玫瑰") && shown.contains("X3"));

        // The `lin_order` button is what follows him here. The toast, his id in `me.follows` and
        // the "已关注" label confirm it.
        click(page, R.id.lin_order);
        waitUntil("followed", () -> "关注成功".equals(lastToast()));
        assertTrue(me.follows.contains(him.id));
        assertEquals("已关注", ((android.widget.TextView) page.findViewById(R.id.tv_concern)).getText().toString());

        ((ViewGroup) page.findViewById(R.id.title_layout)).getChildAt(2).performClick();
        // Reached after the title bar's third child opens the menu that holds the report entry.
        root.findViewById(R.id.tv_report).performClick();
        ReportActivity report = open(ReportActivity.class, waitForStart(page, ReportActivity.class));
        RecyclerView reasons = report.findViewById(R.id.recycle_view);
        waitUntil("reasons", () -> rowWith(reasons, "广告骚扰") >= 0);
        click(report, R.id.tv_submit);
        // Submitting with no reason selected shows this toast, and nothing is sent.
        assertEquals("请选择举报原因", lastToast());
        clickItem(reasons, rowWith(reasons, "广告骚扰"), 0);
        type(report, R.id.edit_content, "一直发广告");
        click(report, R.id.tv_submit);
        waitUntil("report sent", () -> report.isFinishing());
        assertEquals("举报成功，我们会尽快处理", lastToast());
        // The newest feedback entry holds the sender's id at index 0 and the text at index 1. The
        // text has the form "<his id>：<reason>，<detail>".
        String[] sent = state.feedbacks.get(state.feedbacks.size() - 1);
        assertEquals(me.id, sent[0]);
        assertTrue(sent[1], sent[1].contains(him.id + "：广告骚扰，一直发广告"));

        click(page, R.id.lin_chat);
        Intent chat = waitForStart(page, SingleMessageActivity.class);
        // The chat is addressed by the extras "send_user_id" and "send_user_name".
        assertEquals(him.id, chat.getStringExtra("send_user_id"));
        assertEquals("Nick0061", chat.getStringExtra("send_user_name"));
    }

    /** Opens his page from the home list (by his skill) and shows the posts tab. */
    static DynamicView postsTab(MainActivity main, String skill) {
        RecyclerView list = main.findViewById(R.id.recycle_home);
        clickItem(list, scrollToRow(list, skill), R.id.iv_head);
        PersonMainPageActivity page = open(PersonMainPageActivity.class, waitForStart(main, PersonMainPageActivity.class));
        // Switches to the posts tab.
        click(page, R.id.tv_dongtai);
        ViewPager tabs = page.findViewById(R.id.viewpager);
        // The posts page may be the pager's first or second child. Child 1 is cast when child 0 is
        // not a `DynamicView`.
        return (DynamicView) (tabs.getChildAt(0) instanceof DynamicView ? tabs.getChildAt(0) : tabs.getChildAt(1));
    }

    /** The screen's next frames: only views that asked for a new layout get one. */
    private static void frames() {
        // Advances the main looper by 500 ms so posted layouts and draws run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static int iconOf(View row) {
        // The resource id the like icon's drawable was created from.
        return Shadows.shadowOf(((ImageView) row.findViewById(R.id.img_zan)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void postsShowMyLikesAndARefreshDropsDeletedOnes() {
        State.User him = account("13812120641", "him641");
        state.addSkill(him.id, "3", "25", "王者荣耀带飞");
        State.Post liked = state.publish(him.id, "", "2", "res/a.png", "我赞过的");
        State.Post other = state.publish(him.id, "", "2", "res/b.png", "没赞过的");
        State.User me = account("13812120642", "me642");
        state.like(me.id, String.valueOf(liked.id));

        DynamicView tab = postsTab(loginToMain("13812120642", "me642"), "王者荣耀带飞");
        RecyclerView posts = tab.findViewById(R.id.recycle_view);
        assertEquals(R.drawable.collect_red, iconOf(posts.findViewHolderForAdapterPosition(scrollToRow(posts, "我赞过的")).itemView));
        assertEquals(R.drawable.collect_gray, iconOf(posts.findViewHolderForAdapterPosition(scrollToRow(posts, "没赞过的")).itemView));

        // `requestLayout` followed by `frames` lays the list out at its on-screen size before the
        // refresh.
        posts.requestLayout(); // laid out at its size on the screen
        frames();
        state.deletePost(him.id, String.valueOf(liked.id));
        state.deletePost(him.id, String.valueOf(other.id));
        SwipeRefreshLayout refresh = tab.findViewById(R.id.refresh);
        // Shows the spinner as a pull would, then calls the same refresh handler the pull calls.
        // The wait ends when the handler clears the spinner.
        refresh.setRefreshing(true); // the pull
        tab.onRefresh();
        waitUntil("the refresh", () -> !refresh.isRefreshing());
        frames();
        // Both deleted posts must leave the list after the refresh.
        assertTrue(visibleText(posts), rowWith(posts, "我赞过的") < 0 && rowWith(posts, "没赞过的") < 0);
    }

    @Test
    public void aFailedPageOfPostsCanBeTriedAgain() {
        State.User him = account("13812120643", "him643");
        state.addSkill(him.id, "3", "25", "绝地求生陪练");
        // Eleven posts, so the oldest arrive on a later page, loaded as the list scrolls.
        for (int i = 1; i <= 11; i++) state.publish(him.id, "", "2", "res/a.png", "第" + i + "条动态");
        account("13812120644", "me644");

        DynamicView tab = postsTab(loginToMain("13812120644", "me644"), "绝地求生陪练");
        RecyclerView posts = tab.findViewById(R.id.recycle_view);
        waitUntil("posts", () -> rowWith(posts, "第11条动态") >= 0);
        String server = UrlHelper.BASE_URL;
        // Port 1 on the stub host has no server, so the next page's request fails.
        UrlHelper.BASE_URL = "http://" + FrameServer.HOST + ":1/"; // the network goes down
        int retry = scrollToRow(posts, "加载失败，点击重试");
        // The address is restored before the retry row is tapped, so the retry reaches the server.
        UrlHelper.BASE_URL = server;
        clickItem(posts, retry, 0);
        // The retry must load the oldest post.
        scrollToRow(posts, "第1条动态");
    }

    @Test
    public void reportBeforeTheProfileArrivesDoesNothing() {
        State.User him = account("13812120645", "him645");
        state.addSkill(him.id, "3", "25", "和平精英双排");
        account("13812120646", "me646");
        MainActivity main = loginToMain("13812120646", "me646");
        RecyclerView list = main.findViewById(R.id.recycle_home);
        clickItem(list, scrollToRow(list, "和平精英双排"), R.id.iv_head);
        Intent toPage = waitForStart(main, PersonMainPageActivity.class);

        PersonMainPageActivity page;
        // While the test holds `state`'s monitor, the server cannot answer, so the profile has not
        // loaded when the report entry is tapped. That tap must start no activity.
        synchronized (state) { // the server is slow to answer
            page = open(PersonMainPageActivity.class, toPage);
            ((ViewGroup) page.findViewById(R.id.title_layout)).getChildAt(2).performClick();
            page.getWindow().getDecorView().findViewById(R.id.tv_report).performClick();
            assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        }
        // Once the monitor is released, the profile loads normally.
        waitUntil("profile", () -> visibleText(page.getWindow().getDecorView()).contains("Nick0645"));
    }
}
