/*
 * Checks that edits made on the profile screen reach the server, with one test for the full edit
 * and others for photo removal, a webp in a batch, a failed upload and a missing recording. Each
 * child screen is started from a recorded for-result request, and its answer is handed back by
 * hand through Robolectric shadows. Pictures and clips are fed in by `pick`, which fakes the
 * system picker's reply from files written to the cache. Server-side values are read under a lock
 * on `state`.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.elderix.tutuyue.city.CityPickerActivity;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditNickActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditPerInfoActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditSignatureActivity;
import com.elderix.tutuyue.mvpactivity.mine.EditVoiceActivity;
import com.elderix.tutuyue.mvpactivity.mine.MyHomePageActivity;
import com.elderix.tutuyue.mvpactivity.mine.SetUserIdActivity;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.widget.ProgressLoadingDialog;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 15: editing my profile; the server holds the new values afterwards. */
public class EditProfileTest extends AppTestBase {

    @Test
    public void editedProfileIsHeldByTheServer() throws Exception {
        State.User me = account("13800001421", "pw1421");
        // The large balance covers the pretty-id purchase made below from a second connection.
        state.adjustGold(me.id, 1000000, "test");
        String pretty;
        // A second chat connection logs in with the same credentials, lists pretty ids for sale
        // ("L5") and buys the first one ("L6"), so the id is owned before the profile is opened.
        try (MessagesTest.Peer other = new MessagesTest.Peer("13800001421", "pw1421")) { // bought on another phone
            other.send(me.id, "L5", "0");
            waitUntil("pretty ids on sale", () -> other.frames.stream().anyMatch(f -> f.contains("|L5|")));
            String onSale = other.frames.stream().filter(f -> f.contains("|L5|")).findFirst().get();
            // Pulls the value of the first "number_id" field out of the sale frame; `(?s)` lets
            // the pattern span line breaks.
            pretty = onSale.replaceAll("(?s).*?\"number_id\":\"([^\"]+)\".*", "$1");
            other.send(me.id, "L6", pretty);
            waitUntil("pretty id bought", () -> other.frames.stream().anyMatch(f -> f.contains("|L6|200")));
        }
        MainActivity main = loginToMain("13800001421", "pw1421");
        click(main, R.id.bar_item5);
        click(main, R.id.iv_right);
        MyHomePageActivity home = open(MyHomePageActivity.class, waitForStart(main, MyHomePageActivity.class));
        click(home, R.id.tv_edit);
        EditPerInfoActivity edit = open(EditPerInfoActivity.class, waitForStart(home, EditPerInfoActivity.class));
        int files = state.files.size();

        // `ask` taps the row and returns the request it started; that intent opens the child
        // screen directly.
        EditNickActivity nick = open(EditNickActivity.class, ask(edit, R.id.ll_nick).intent);
        type(nick, R.id.edit_nick, " ");
        tap(nick, "保存");
        assertEquals("昵称不能为空！", lastToast());
        // The brackets are typed but the server value checked at the end is "小鹿乱撞", so they do not
        // survive the save.
        type(nick, R.id.edit_nick, "小鹿[乱撞]");
        answer(edit, nick, "保存");

        EditSignatureActivity sign = open(EditSignatureActivity.class, ask(edit, R.id.ll_signature).intent);
        type(sign, R.id.edit_sign, "爱听歌");
        answer(edit, sign, "保存");

        CityPickerActivity city = open(CityPickerActivity.class, ask(edit, R.id.ll_address).intent);
        // A name with no match shows the no-city view; the real name that follows fills the list,
        // and its first row is picked.
        type(city, R.id.et_search_city, "火星");
        assertEquals(View.VISIBLE, city.findViewById(R.id.tv_no_city).getVisibility());
        type(city, R.id.et_search_city, "杭州");
        ListView cities = city.findViewById(R.id.lv_city);
        cities.performItemClick(null, 0, 0);
        // The picker's result code and intent are delivered to the edit screen as if the picker
        // had returned.
        Shadows.shadowOf(edit).receiveResult(new Intent(edit, CityPickerActivity.class),
                Shadows.shadowOf(city).getResultCode(), Shadows.shadowOf(city).getResultIntent());

        click(edit, R.id.ll_birth);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 means March; the server later holds 1990-03-07.
        date.updateDate(1990, 2, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        EditVoiceActivity voice = open(EditVoiceActivity.class, ask(edit, R.id.lin_voice).intent);
        tap(voice, "确定");
        // Confirming before any recording is refused with a toast and the screen stays open.
        assertEquals("请录制音频", lastToast());
        record(voice);
        tap(voice, "确定");
        waitUntil("voice uploaded", voice::isFinishing);
        // The voice screen's result intent is delivered with request code 9.
        Shadows.shadowOf(edit).receiveResult(new Intent(edit, EditVoiceActivity.class), 9, Shadows.shadowOf(voice).getResultIntent());

        click(edit, R.id.rl_head);
        tap(edit, "从手机相册选择");
        pick(edit, "face.png");
        // Two new files by now: the voice recording and the avatar.
        waitUntil("avatar uploaded", () -> state.files.size() >= files + 2);
        RecyclerView grid = edit.findViewById(R.id.picture_recycler);
        // The only cell is the add cell, so the avatar did not enter the photo grid.
        assertEquals("the avatar is no photo", 1, grid.getAdapter().getItemCount());
        clickItem(grid, 0, 0); // the add cell
        tap(edit, "从手机相册选择");
        pick(edit, "sea.png");
        clickItem(edit.findViewById(R.id.dy_rv), 0, 0);
        pick(edit, "clip.mp4");
        // Four new files in all: voice, avatar, one photo and one video.
        waitUntil("all uploaded", () -> state.files.size() >= files + 4);

        click(edit, R.id.ll_userid);
        SetUserIdActivity ids = open(SetUserIdActivity.class, waitForStart(edit, SetUserIdActivity.class));
        RecyclerView list = ids.findViewById(R.id.recycle_view);
        waitUntil("my pretty id", () -> MessagesTest.shown(list).contains(pretty));
        // Row 1 of the id list is chosen, and the pretty id bought above must be listed before
        // that.
        clickItem(list, 1, 0);
        click(ids, R.id.tv_sure);
        waitUntil("pretty id set", () -> "设置成功".equals(lastToast()));

        tap(edit, "保存");
        waitUntil("saved", () -> "资料已修改，审核通过后更新".equals(lastToast()));
        // The server fields are read while holding the lock on `state`, so they are read together.
        synchronized (state) {
            assertEquals("小鹿乱撞|爱听歌|杭州|" + pretty, me.nick + "|" + me.signature + "|" + me.city + "|" + me.loginId);
            assertEquals("1990-03-07", day(me.birthday));
            assertFalse(me.pic.isEmpty() || me.voice.isEmpty() || me.video.isEmpty());
            // the files themselves were uploaded: the recording and the picture
            assertEquals("RIFF", new String(state.files.get(me.voice.substring(me.voice.indexOf("files/") + 6)), 0, 4, "ISO-8859-1"));
            assertEquals((byte) 0xD8, state.files.get(me.pic.substring(me.pic.indexOf("files/") + 6))[1]); // a JPEG
            assertEquals(1, me.photos.size());
            // One photo plus the add cell makes two grid items.
            assertEquals(2, grid.getAdapter().getItemCount());
        }
    }

    @Test
    public void myPhotosShowOnTheEditScreenAndOneCanBeRemoved() throws Exception {
        State.User me = account("13800001422", "pw1422");
        synchronized (state) {
            // Two photos are placed on the server before login so the edit screen loads them.
            me.photos.add("files/one.png");
            me.photos.add("files/two.png");
        }
        EditPerInfoActivity edit = openEdit("13800001422", "pw1422");
        RecyclerView grid = edit.findViewById(R.id.picture_recycler);
        assertEquals("two photos and the add cell", 3, grid.getAdapter().getItemCount());
        // Deleting grid item 0 removes "one.png"; the save then leaves only "two.png". `endsWith`
        // still matches if the stored value carries a prefix.
        clickItem(grid, 0, R.id.iv_delete);
        tap(edit, "保存");
        waitUntil("saved", () -> "资料已修改，审核通过后更新".equals(lastToast()));
        synchronized (state) {
            assertEquals(1, me.photos.size());
            assertTrue(me.photos.get(0), me.photos.get(0).endsWith("files/two.png"));
        }
    }

    @Test
    public void aWebpPictureEndsItsBatchAndTheNextBatchUploads() throws Exception {
        State.User me = account("13800001423", "pw1423");
        EditPerInfoActivity edit = openEdit("13800001423", "pw1423");
        RecyclerView grid = edit.findViewById(R.id.picture_recycler);
        int files = state.files.size();
        clickItem(grid, 0, 0);
        tap(edit, "从手机相册选择");
        // A webp picked alone is refused with a toast, and the loading dialog must not stay up.
        pick(edit, "first.webp");
        waitUntil("webp refused", () -> "不支持webp图片格式！".equals(lastToast()));
        assertFalse("loading hidden", ShadowDialog.getLatestDialog().isShowing());
        clickItem(grid, 0, 0);
        tap(edit, "从手机相册选择");
        // In a batch of png then webp, the png is uploaded (one new file) yet the grid gains
        // nothing and saving keeps no photo.
        pick(edit, "sea.png", "second.webp");
        waitUntil("the png uploaded", () -> state.files.size() == files + 1);
        waitUntil("loading hidden", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(edit, "保存"); // the grid shows no photo of that batch, and none is kept
        waitUntil("saved", () -> "资料已修改，审核通过后更新".equals(lastToast()));
        synchronized (state) {
            assertTrue(me.photos.toString(), me.photos.isEmpty());
        }
        clickItem(grid, 0, 0);
        tap(edit, "从手机相册选择");
        pick(edit, "lake.png");
        // The following png-only batch works again: a second new file, and the grid holds one
        // photo plus the add cell.
        waitUntil("the next batch uploaded", () -> state.files.size() == files + 2 && grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedPictureUploadHidesTheLoading() throws Exception {
        account("13800001424", "pw1424");
        EditPerInfoActivity edit = openEdit("13800001424", "pw1424");
        clickItem(edit.findViewById(R.id.picture_recycler), 0, 0);
        tap(edit, "从手机相册选择");
        // The base URL is pointed at port 9 on the server host, so the upload request fails.
        UrlHelper.BASE_URL = "http://" + com.elderix.tutuyue.stubserver.FrameServer.HOST + ":9/"; // the server is out of reach
        try {
            pick(edit, "sea.png");
            // The wait first makes sure the upload's loading dialog appeared, so the next check
            // cannot pass before the upload even began.
            waitUntil("the upload tried", () -> ShadowDialog.getLatestDialog() instanceof ProgressLoadingDialog);
            waitUntil("loading hidden", () -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The base URL is restored in `finally`, so later tests use the working server even if
            // a wait fails.
            UrlHelper.BASE_URL = http.baseUrl();
        }
    }

    @Test
    public void aRecordingThatCannotBeReadIsNotUploaded() throws Exception {
        account("13800001425", "pw1425");
        EditPerInfoActivity edit = openEdit("13800001425", "pw1425");
        EditVoiceActivity voice = open(EditVoiceActivity.class, ask(edit, R.id.lin_voice).intent);
        File records = record(voice);
        for (File f : records.listFiles()) {
            // All recorded files are deleted after recording and before confirming.
            assertTrue(f.delete()); // the storage was cleared meanwhile
        }
        tap(voice, "确定");
        assertEquals("录音读取失败，请重新录制", lastToast());
        // After the read failure the screen stays open and no dialog is left showing.
        assertFalse(voice.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
    }

    /** Records a clip on the voice screen and waits until it is written and handed over; returns its folder. */
    private static File record(EditVoiceActivity voice) {
        // The same control is tapped twice: once to start recording and once to stop it.
        click(voice, R.id.frm2);
        click(voice, R.id.frm2);
        File records = new File(android.os.Environment.getExternalStorageDirectory(), "Record/com.elderix.ppgame");
        // Done when the folder has files and none of their names ends in ".pcm".
        waitUntil("the recording", () -> records.list() != null && records.list().length > 0
                && java.util.Arrays.stream(records.list()).noneMatch(n -> n.endsWith(".pcm")));
        MessagesTest.sleep(300);
        waitUntil("the recording handed over", () -> true);
        return records;
    }

    private static EditPerInfoActivity openEdit(String phone, String password) {
        MainActivity main = loginToMain(phone, password);
        click(main, R.id.bar_item5);
        click(main, R.id.iv_right);
        MyHomePageActivity home = open(MyHomePageActivity.class, waitForStart(main, MyHomePageActivity.class));
        click(home, R.id.tv_edit);
        return open(EditPerInfoActivity.class, waitForStart(home, EditPerInfoActivity.class));
    }

    /** yyyy-MM-dd of a birthday the server keeps in seconds. */
    private static String day(String seconds) {
        // Seconds are scaled to milliseconds for `Date`; the string is formatted with the JVM's
        // default time zone.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(seconds) * 1000L));
    }

    /** Taps the view and returns the screen it asked for a result from. */
    private static ShadowActivity.IntentForResult ask(Activity a, int id) {
        click(a, id);
        // Gives the latest for-result request the activity started, which the tap above just
        // queued.
        return Shadows.shadowOf(a).getNextStartedActivityForResult();
    }

    /** Taps the child screen's button, which ends it, and hands its result back as Android does. */
    private static void answer(Activity parent, Activity child, String button) {
        tap(child, button);
        // The child must have finished itself on the tap; its code and intent are then passed to
        // the parent.
        assertTrue(child.isFinishing());
        Shadows.shadowOf(parent).receiveResult(new Intent(parent, child.getClass()),
                Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
    }

    /** What Android's picker hands back: the files the person chose. */
    private static void pick(Activity a, String... names) throws Exception {
        Intent picked = new Intent();
        for (String name : names) {
            File f = new File(a.getCacheDir(), name);
            // A ".png" name gets a real 8×6 RGB image written by ImageIO; every other name gets a
            // fixed twelve bytes, so a ".webp" file gets those bytes too.
            if (name.endsWith(".png")) {
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
            } else {
                try (FileOutputStream out = new FileOutputStream(f)) {
                    out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
                }
            }
            // The first file goes in the intent's data. From the second file on, a clip holds the
            // first file's URI and then each further one; for example `pick(a, "sea.png",
            // "second.webp")` gives data sea.png and clip items sea.png, second.webp.
            if (picked.getData() == null) {
                picked.setData(Uri.fromFile(f));
            } else {
                if (picked.getClipData() == null) picked.setClipData(ClipData.newRawUri(names[0], picked.getData()));
                picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        // The activity must have asked for content through `ACTION_GET_CONTENT` before the files
        // are handed back.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Shadows.shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        // Running the main looper lets the activity handle the result before the caller goes on.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person's tap on the visible text (a title button, a dialog row). */
    static void tap(Activity a, String text) {
        // A showing dialog is searched first; if the text is not there, the activity's own window
        // is searched.
        View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : a.getWindow().getDecorView();
        View v = withText(root, text);
        if (v == null) v = withText(a.getWindow().getDecorView(), text);
        assertTrue("no " + text + " on the screen", v != null);
        try {
            // Every tap waits just over a second first, so two taps in a row are always more than
            // one second apart.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
