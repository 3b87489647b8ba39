/*
 * Tests the real-name check screen, which is reached from the Mine tab once its label shows the
 * unverified state. A test fills in a name and an id number and picks both id photos through the
 * album choice in the app's dialog and Android's picker. It then submits and checks the
 * State.User: review state 1, the stored name and number, and each side's uploaded bytes. The
 * second test taps the back side without waiting for the front upload, so the two uploads overlap.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.ShimingrenzhengActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Job 22: the real-name check from the Mine tab: name, id number and both id photos go to the server for review. */
public class RealNameTest extends AppTestBase {

    private static ShimingrenzhengActivity realNameScreen(String phone) {
        // The password is "real" plus the phone's characters from index 8, so "13800000221" gives
        // "real221".
        MainActivity main = loginToMain(phone, "real" + phone.substring(8));
        click(main, R.id.bar_item5);
        TextView shiming = main.findViewById(R.id.tv_shiming);
        // Tapping only after the label has loaded ensures the screen opens from a populated Mine
        // tab.
        waitUntil("mine tab loaded", () -> "未认证".equals(shiming.getText().toString()));
        click(main, R.id.tv_shiming);
        return open(ShimingrenzhengActivity.class, waitForStart(main, ShimingrenzhengActivity.class));
    }

    @Test
    public void sendsNameIdNumberAndBothPhotos() throws Exception {
        ShimingrenzhengActivity a = realNameScreen("13800000221");
        State.User u = state.findByPhone("13800000221");
        click(a, R.id.tv_submit);
        // An empty form must be refused with the first validation toast, before anything is sent.
        assertEquals("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01", lastToast());
        type(a, R.id.edit_name, "张小明");
        type(a, R.id.edit_sfz, "11010519491231002X");
        byte[] front = pick(a, R.id.iv_zm, "front-side", true);
        byte[] back = pick(a, R.id.iv_fm, "back-side", true);
        click(a, R.id.tv_submit);
        // Both conditions are required: the server marks the user as under review, and the screen
        // closes.
        waitUntil("sent for review", () -> u.realNameState == 1 && a.isFinishing());
        assertEquals("张小明 11010519491231002X", u.trueName + " " + u.idNumber);
        assertPhotos(u, front, back);
    }

    /** Rule: a photo's upload goes to the side it was picked for, even when the other side is tapped before it is done. */
    @Test
    public void quickPicksKeepTheirSides() throws Exception {
        ShimingrenzhengActivity a = realNameScreen("13800000222");
        State.User u = state.findByPhone("13800000222");
        type(a, R.id.edit_name, "李四");
        type(a, R.id.edit_sfz, "110105194912310037");
        // False here, so the back side is tapped while the front upload may still be running.
        byte[] front = pick(a, R.id.iv_zm, "quick-front", false);
        byte[] back = pick(a, R.id.iv_fm, "quick-back", true);
        click(a, R.id.tv_submit);
        waitUntil("sent for review", () -> u.realNameState == 1);
        assertPhotos(u, front, back);
    }

    private static void assertPhotos(State.User u, byte[] front, byte[] back) {
        // Each photo's key comes from the text after "files/". The stored bytes must equal that
        // side's picked file exactly, so swapped sides fail.
        assertArrayEquals(front, state.files.get(u.frontPic.substring(u.frontPic.indexOf("files/") + 6)));
        assertArrayEquals(back, state.files.get(u.reversePic.substring(u.reversePic.indexOf("files/") + 6)));
    }

    /** Taps a side, chooses the album in the dialog and hands back a picture from Android's picker; waits for its upload when asked. */
    private static byte[] pick(Activity a, int side, String content, boolean waitUpload) throws Exception {
        // The file count before the tap lets a finished upload be detected as a rise in the count.
        int before = state.files.size();
        click(a, side);
        clickText(dialogView(), "\u4ece\u624b\u673a\u76f8\u518c\u9009\u62e9");
        Intent picker = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(a.getCacheDir(), content + ".jpg");
        // Each side's file holds the UTF-8 bytes of its own distinct label, so its upload can be
        // told apart from the other side's.
        byte[] bytes = content.getBytes("UTF-8");
        Files.write(f.toPath(), bytes);
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // An upload counts as finished when the server holds one more file and the latest dialog
        // is no longer showing.
        if (waitUpload) waitUntil("photo uploaded", () -> state.files.size() > before && !ShadowDialog.getLatestDialog().isShowing());
        return bytes;
    }
}
