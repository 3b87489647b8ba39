/*
 * Covers the mine tab and the screens reached from it. Each test seeds the shared `state`, logs in
 * through `AppTestBase` and taps entries on the main activity. The first checks profile fields,
 * counts and the home page against server data, and that the real-name entry opens nothing while
 * under review. The second delays `ShadowMediaPlayer` preparation until the home page is gone and
 * requires no RxJava error. The third fills visitors, follows, fans and browse history with a stub
 * peer and walks each list through `check`. `check` requires the other user exactly once and his
 * page to be the only activity opened.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.AttentionActivity;
import com.elderix.tutuyue.mvpactivity.mine.BrowseActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyHomePageActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShimingrenzhengActivity;
import com.elderix.tutuyue.mvpactivity.mine.VisitorsActivity;
import com.elderix.tutuyue.mvpactivity.personpage.PersonMainPageActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 14: the mine tab and my home page; job 16: visitors, browse history, follows and fans. */
public class MineTest extends AppTestBase {

    /**
     * All visible text of the activity's window.
     */
    private static String screen(Activity a) {
        return visibleText(a.getWindow().getDecorView());
    }

    @Test
    public void mineTabAndMyHomePageShowWhatTheServerHolds() {
        State.User me = account("13800001411", "pw1411");
        State.User fan = account("13800001412", "pw1412");
        // These fields are set together while the test holds `state`'s monitor.
        synchronized (state) {
            me.signature = "今天也要开心";
            // A `realNameState` of 1 shows as "审核中", under review.
            me.realNameState = 1;
            me.charm = 5; // gifts received
            me.treasure = 300; // gifts given
        }
        // One follower, so the fans count reads "1".
        state.follow(fan.id, me.id, true);
        MainActivity main = loginToMain("13800001411", "pw1411");
        click(main, R.id.bar_item5);
        waitUntil("my data", () -> screen(main).contains("ID号：" + me.id));
        String text = screen(main);
        assertTrue(text, text.contains(me.nick) && text.contains("今天也要开心") && text.contains("审核中"));
        assertEquals("1", visibleText(main.findViewById(R.id.tv_fans_num)).trim());
        // the real-name check under review opens nothing
        click(main, R.id.tv_shiming);
        Intent next;
        // Drains every activity the tap started. None may be the real-name screen.
        while ((next = Shadows.shadowOf(main).getNextStartedActivity()) != null) {
            assertTrue(!next.getComponent().getClassName().equals(ShimingrenzhengActivity.class.getName()));
        }

        click(main, R.id.iv_right);
        MyHomePageActivity home = open(MyHomePageActivity.class, waitForStart(main, MyHomePageActivity.class));
        text = screen(home);
        assertTrue(text, text.contains("签名：今天也要开心") && text.contains("粉丝1") && text.contains("生日：1995-05-05"));
        // Spaces are removed because the label and number may be rendered with spaces between
        // them.
        assertTrue(text, text.replace(" ", "").contains("财富300") && text.replace(" ", "").contains("魅力5"));
    }

    @Test
    public void leavingMyHomePageWhileMyVoiceClipPreparesIsQuiet() throws Exception {
        State.User me = account("13800001416", "pw1416");
        synchronized (state) {
            me.voice = "files/voice.mp3";
        }
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        // Preparing the clip blocks until `left` is counted down, or up to 10 s. The result is a
        // clip 7000 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> { // a slow network: the clip loads after the page is left
            try {
                left.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            return new ShadowMediaPlayer.MediaInfo(7000, 0);
        });
        java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Collects RxJava errors that would otherwise go to the default handler, so the assertion
        // can list them.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            MainActivity main = loginToMain("13800001416", "pw1416");
            click(main, R.id.bar_item5);
            click(main, R.id.iv_right);
            MyHomePageActivity home = open(MyHomePageActivity.class, waitForStart(main, MyHomePageActivity.class));
            home.onBackPressed();
            waitUntil("my home page closed", home::isDestroyed);
            // The page is already destroyed when the clip finishes loading.
            left.countDown();
            MessagesTest.sleep(500);
            waitUntil("the clip's end", () -> true);
            assertTrue(errors.toString(), errors.isEmpty());
        } finally {
            // Releases the provider and restores RxJava's default handler even when the test
            // fails, so later tests are unaffected.
            left.countDown();
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void visitorsBrowseFollowsAndFansListTheOtherUsers() throws Exception {
        State.User me = account("13800001413", "pw1413");
        State.User visitor = account("13800001414", "pw1414");
        State.User seen = account("13800001415", "pw1415");
        MainActivity main = loginToMain("13800001413", "pw1413");
        click(main, R.id.bar_item5);
        // no fans yet: the list says so
        click(main, R.id.rl_fans);
        AttentionActivity fans = open(AttentionActivity.class, waitForStart(main, AttentionActivity.class));
        waitUntil("empty fans", () -> MessagesTest.shown(fans.findViewById(R.id.recycle_view)).contains("暂无内容"));

        state.follow(me.id, seen.id, true);
        state.follow(visitor.id, me.id, true);
        try (MessagesTest.Peer peer = new MessagesTest.Peer("13800001414", "pw1414")) {
            // G3 reports the visitor opening my page, which fills my visitors list.
            peer.send(visitor.id, "G3", me.id); // the visitor's app opens my page
        }
        check(main, R.id.rl_visitors, VisitorsActivity.class, visitor);
        // I open his page (the app reports that visit twice: personal.aspx and G3); my history lists it once
        open(PersonMainPageActivity.class, check(main, R.id.rl_concern, AttentionActivity.class, seen));
        // Waits until the server has recorded my visit before the browse history is opened.
        waitUntil("my visit", () -> state.visits.stream().anyMatch(v -> v.from.equals(me.id) && v.to.equals(seen.id)));
        check(main, R.id.rl_browse, BrowseActivity.class, seen);
        check(main, R.id.rl_fans, AttentionActivity.class, visitor);
    }

    /** Opens the list from the mine tab, finds the other user in it and taps him: his page opens. */
    private static Intent check(MainActivity main, int entry, Class<? extends Activity> screen, State.User other) {
        // Opens the list from the given mine-tab entry and waits for the other user's nick.
        click(main, entry);
        Activity list = open(screen, waitForStart(main, screen));
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        waitUntil(other.nick + " in " + screen.getSimpleName(), () -> MessagesTest.shown(rows).contains(other.nick));
        // Counts occurrences through `split` with limit -1: "a N b N" split on N gives 3 parts, so
        // 2 occurrences. The nick must appear exactly once.
        assertEquals(1, MessagesTest.shown(rows).split(other.nick, -1).length - 1);
        clickItem(rows, 0, 0);
        Intent page = waitForStart(list, PersonMainPageActivity.class);
        // The person page must be opened for the other user's id, passed as "use_id".
        assertEquals(other.id, page.getStringExtra("use_id"));
        // No second activity may have been started by the tap.
        assertNull(Shadows.shadowOf(list).getNextStartedActivity());
        return page;
    }
}
