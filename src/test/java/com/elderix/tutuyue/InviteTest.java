/*
 * Drives the Mine tab's invite flow against the test server. It seeds one user with two referred
 * accounts and two gold grants, logs in, then goes from the invite entry to the share center, the
 * invite record list and the poster screen. Each screen is reached with waitForStart and open, so
 * each step depends on the one before. The share at the end is checked three ways: the sent
 * intent, the bytes written to the media store, and the poster's text.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.InviteActivity;
import com.elderix.tutuyue.mvpactivity.mine.InviteFriendActivity;
import com.elderix.tutuyue.mvpactivity.mine.InviteRecordActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShareCenterActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 21: invite and share from the Mine tab: the friends I invited, what they earned me, and the poster shared. */
public class InviteTest extends AppTestBase {

    @Test
    public void showsInvitedFriendsAndSharesThePoster() {
        State.User me = account("13800000155", "invite155");
        // Both friends name me as their referrer, so the share center should count 2 invites.
        account("13800000156", "friend156").referrerId = me.id;
        account("13800000157", "friend157").referrerId = me.id;
        // Two grants of 100 each give the 200 that the share center must show beside the count, as
        // "2 200".
        state.adjustGold(me.id, 100, "邀请奖励");
        state.adjustGold(me.id, 100, "邀请奖励");
        MainActivity main = loginToMain("13800000155", "invite155");
        cacheBaseData();
        // The three share posters must be cached before the poster screen is used near the end.
        waitUntil("posters cached", () -> MyApp.getInstances().getDaoSession().getSharePicBeanDao().count() == 3);
        click(main, R.id.bar_item5);

        // a double tap on the entry opens it once
        click(main, R.id.ll_yqjl);
        // A second click straight after the first. The assertion below requires that, once the
        // first start is taken, no further start is queued.
        main.findViewById(R.id.ll_yqjl).performClick();
        InviteFriendActivity friend = open(InviteFriendActivity.class, waitForStart(main, InviteFriendActivity.class));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());

        click(friend, R.id.iv_share);
        ShareCenterActivity center = open(ShareCenterActivity.class, waitForStart(friend, ShareCenterActivity.class));
        waitUntil("invite figures", () -> (text(center, R.id.tv_invite_number) + " " + text(center, R.id.tv_invite_money)).equals("2 200"));

        click(center, R.id.ll_record);
        InviteRecordActivity record = open(InviteRecordActivity.class, waitForStart(center, InviteRecordActivity.class));
        RecyclerView list = record.findViewById(R.id.recycle_view);
        waitUntil("invited friends listed", () -> {
            // On every poll the list is measured exactly 1080 wide and at most 1920 high, then
            // laid out. This binds rows that arrived since the last check so visibleText can see
            // them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            String shown = visibleText(list);
            return shown.contains("Nick0156") && shown.contains("Nick0157") && shown.contains("+100金币");
        });

        click(center, R.id.tv_share);
        InviteActivity invite = open(InviteActivity.class, waitForStart(center, InviteActivity.class));
        ViewPager pager = invite.findViewById(R.id.viewpager);
        // Page 1 of the pager is the one that gets shared. Idling the main looper lets the page
        // switch settle first.
        pager.setCurrentItem(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // the device's media store takes the poster the share hands on
        java.io.ByteArrayOutputStream poster = new java.io.ByteArrayOutputStream();
        // Whatever the app writes to this media store item goes into the poster buffer, so its
        // bytes can be checked after the share.
        Shadows.shadowOf(invite.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), poster);
        click(invite, R.id.menu_more);
        dialogView().findViewById(R.id.rb3).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent shared = Shadows.shadowOf(invite).getNextStartedActivity();
        // A chooser wraps the real send intent, so it is unwrapped; a plain send is compared as it
        // is.
        if (Intent.ACTION_CHOOSER.equals(shared.getAction())) shared = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1",
                shared.getAction() + " " + shared.getType() + " " + shared.getParcelableExtra(Intent.EXTRA_STREAM));
        // Bytes are signed, so each one is masked with 0xFF before they are joined. For 0xFF and
        // 0xD8 this gives 0xFF00 | 0xD8 = 0xFFD8, the two bytes that open a JPEG stream, which
        // matches the image/jpeg type above.
        assertEquals(0xFFD8, ((poster.toByteArray()[0] & 0xFF) << 8) | (poster.toByteArray()[1] & 0xFF));
        assertTrue(visibleText(pager).contains(me.id));
    }

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
