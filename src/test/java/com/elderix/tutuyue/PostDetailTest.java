/*
 * Two end-to-end scenarios on a post's detail screen run against the shared stub-server state.
 * Each test seeds a poster with a skill and a picture post, logs in as a separate account, and
 * walks to the detail screen through the poster's posts tab. Assertions check both the rendered
 * text and the server-side State.Post, so every tap is matched to what the server recorded. The
 * second test holds the lock on state while it acts, so its taps land before the detail screen has
 * any post data.
 */
package com.elderix.tutuyue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.main.ShowImageActivity;
import com.elderix.tutuyue.mvpactivity.personpage.DynamicDetailActivity;
import com.elderix.tutuyue.mvpactivity.personpage.DynamicView;
import com.elderix.tutuyue.mvpactivity.personpage.PersonMainPageActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 7: a post's detail from the poster's page: view, like, comment, gifts and the picture. */
public class PostDetailTest extends AppTestBase {

    @Test
    public void viewsLikesCommentsAndShowsPicture() {
        State.User poster = account("13812120071", "poster71");
        // The skill's title is the text that scrollToRow looks for on the home list, so the poster
        // is reached through this row.
        state.addSkill(poster.id, "5", "10", "唱歌给你听");
        State.Post post = state.publish(poster.id, "", "2", "res/sunset.png", "海边日落");
        State.User fan = account("13812120072", "fan72");
        fan.gold = 500;
        // The fan sends a gift of kind "3" with quantity 2, tied to the post's id, and the detail
        // screen later lists it. Gold is raised first so the sender has a balance to spend.
        state.sendGift(fan.id, poster.id, "3", 2, false, String.valueOf(post.id));
        State.User me = account("13812120073", "me73");

        MainActivity main = loginToMain("13812120073", "me73");
        RecyclerView home = main.findViewById(R.id.recycle_home);
        clickItem(home, scrollToRow(home, "唱歌给你听"), R.id.iv_head);
        PersonMainPageActivity page = open(PersonMainPageActivity.class, waitForStart(main, PersonMainPageActivity.class));
        click(page, R.id.tv_dongtai);
        ViewPager tabs = page.findViewById(R.id.viewpager);
        // Either of the pager's first two children can be the posts page, so whichever one is a
        // DynamicView is used.
        View postsTab = tabs.getChildAt(0) instanceof DynamicView ? tabs.getChildAt(0) : tabs.getChildAt(1);
        RecyclerView posts = postsTab.findViewById(R.id.recycle_view);
        // Rows arrive asynchronously, so the test waits first. Otherwise rowWith could hand
        // clickItem a negative index.
        waitUntil("posts", () -> rowWith(posts, "海边日落") >= 0);
        clickItem(posts, rowWith(posts, "海边日落"), 0);

        DynamicDetailActivity detail = open(DynamicDetailActivity.class, waitForStart(page, DynamicDetailActivity.class));
        View root = detail.getWindow().getDecorView();
        // The detail screen must show the gift's name with "x2", which matches the quantity of 2
        // sent above.
        waitUntil("gifts", () -> visibleText(root).contains("爱心") && visibleText(root).contains("x2"));
        // The trailing newline makes the match stop at the nickname's own line.
        assertTrue(visibleText(root).contains("Nick0071\n") && visibleText(root).contains("海边日落"));

        click(detail, R.id.lin_collect);
        // The like is checked on the server: the post's likes must come to hold the viewer's id.
        waitUntil("liked", () -> post.likes.contains(me.id));

        click(detail, R.id.lin_comment);
        // The comment box is a dialog, and the latest dialog is the one the tap just opened.
        Dialog box = ShadowDialog.getLatestDialog();
        // Sending an empty comment must be refused on the client with the empty-content toast.
        box.findViewById(R.id.tv_send).performClick();
        assertEquals("内容不能为空", lastToast());
        ((TextView) box.findViewById(R.id.et_comment)).setText("真美");
        box.findViewById(R.id.tv_send).performClick();
        waitUntil("comment shown", () -> visibleText(root).contains("真美"));
        assertEquals("评论成功，等待审核！", lastToast());
        // The toast says the comment awaits review, yet the first stored comment must already
        // belong to the viewer.
        assertEquals(me.id, post.comments.get(0).userId);

        click(detail, R.id.layout_nine_grid);
        Intent toImage = waitForStart(detail, ShowImageActivity.class);
        // Only the suffix of the first URL is compared, so whatever comes before the published
        // path does not matter.
        assertTrue(toImage.getStringArrayListExtra("urlList").get(0).endsWith("res/sunset.png"));
        ShowImageActivity image = open(ShowImageActivity.class, toImage);
        ViewPager pager = image.findViewById(R.id.view_pager_image);
        // A post with one picture gives the viewer exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        // Tapping the picture closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void tapsBeforeThePostArrivesDoNothing() {
        State.User poster = account("13812120741", "poster741");
        state.addSkill(poster.id, "5", "10", "陪你聊天");
        State.Post post = state.publish(poster.id, "", "2", "res/moon.png", "今晚的月亮");
        account("13812120742", "me742");

        // PersonPageTest.postsTab opens the posts tab of the poster whose home row reads "陪你聊天".
        DynamicView postsTab = PersonPageTest.postsTab(loginToMain("13812120742", "me742"), "陪你聊天");
        RecyclerView posts = postsTab.findViewById(R.id.recycle_view);
        clickItem(posts, scrollToRow(posts, "今晚的月亮"), 0);
        // The tab's context is the person page, so that activity is the one that starts the detail
        // screen.
        Intent toDetail = waitForStart((PersonMainPageActivity) postsTab.getContext(), DynamicDetailActivity.class);

        DynamicDetailActivity detail;
        // While this lock is held the stub server cannot answer, so every tap inside the block
        // reaches a detail screen with no post loaded.
        synchronized (state) { // the server is slow to answer
            detail = open(DynamicDetailActivity.class, toDetail);
            click(detail, R.id.layout_nine_grid);
            // Without post data, the picture tap must start nothing.
            assertNull(org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity());
            click(detail, R.id.lin_comment);
            Dialog box = ShadowDialog.getLatestDialog();
            ((TextView) box.findViewById(R.id.et_comment)).setText("好看");
            box.findViewById(R.id.tv_send).performClick();
        }
        // After the lock is released the post loads. Waiting for its text gives the server time to
        // answer before comments are checked.
        waitUntil("the post", () -> visibleText(detail.getWindow().getDecorView()).contains("今晚的月亮"));
        // The comment sent before the post arrived must not be recorded.
        assertTrue(post.comments.isEmpty());
    }
}
