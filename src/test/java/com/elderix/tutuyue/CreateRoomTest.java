/*
 * Drives one host's whole show end to end against the in-process server `state` and chat `socket`.
 * It makes an approved account, fills the create-room form (name, cover, notice, theme), starts
 * the push screen and checks what the server then holds. It then sets a background from the room
 * menu and exits into the end screen. Steps run in order and share that one `room` object, so
 * later checks read fields the earlier steps filled.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.live.CreateRoomActivity;
import com.elderix.tutuyue.mvpactivity.live.LiveBgActivity;
import com.elderix.tutuyue.mvpactivity.live.LiveEndActivity;
import com.elderix.tutuyue.mvpactivity.live.LivePushActivity;
import com.elderix.tutuyue.service.CheckVersionService;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.elderix.tutuyue.LiveTabTest.row;
import static com.elderix.tutuyue.LiveTabTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Job 10: an approved host creates a room (name, cover, notice, theme), hosts it, changes its background and ends it. */
public class CreateRoomTest extends AppTestBase {

    @org.junit.After
    public void leaveChatRoom() {
        // The chat socket manager is a single shared instance; disconnecting after each test keeps
        // one test's room connection from reaching the next.
        com.elderix.tutuyue.utils.ChatRoomSocketManger.getInstance().disconnect();
    }

    /** The room's messages as the list shows them. */
    static String chat(Activity room) {
        android.widget.ListView list = room.findViewById(R.id.messageListView);
        StringBuilder sb = new StringBuilder();
        // Each row is built fresh through the adapter with no recycled view, so rows off screen
        // are counted too; their visible texts are joined with no separator.
        for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(visibleText(list.getAdapter().getView(i, null, list)));
        return sb.toString();
    }

    @Test
    public void createsHostsAndRedecoratesARoom() throws Exception {
        State.User me = account("13800001001", "host1001");
        // The account is marked with this real-name state and approved as host before login, so
        // the live tab shows the publish button for it.
        me.realNameState = 3;
        socket.approveHost(me.id);
        MainActivity main = LiveTabTest.liveTab("13800001001", "host1001");
        cacheBaseData();
        click(main, R.id.iv_publish_live);
        CreateRoomActivity create = open(CreateRoomActivity.class, waitForStart(main, CreateRoomActivity.class));

        // The form checks the name before the cover: an empty form reports the missing name, and
        // only once a name is typed does it ask for the cover.
        click(create, R.id.btn_begin);
        assertEquals("请输入房间名称", lastToast());
        type(create, R.id.edit_room_name, "周末唱歌房");
        click(create, R.id.btn_begin);
        assertEquals("请选择房间封面图", lastToast());

        // the cover: picked from the phone's pictures and uploaded
        click(create, R.id.iv_cover);
        clickText(dialogView(), "从手机相册选择");
        // The request the create screen started for a result; handing it back below stands in for
        // the person choosing a file.
        Intent picker = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        File f = new File(create.getCacheDir(), "cover.jpg");
        byte[] cover = "a cover picture".getBytes("UTF-8");
        Files.write(f.toPath(), cover);
        // Upload count before the pick, so the wait below sees exactly one new file on the server.
        int files = state.files.size();
        Shadows.shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        waitUntil("cover uploaded", () -> state.files.size() == files + 1);

        type(create, R.id.edit_room_desc, "来唱歌吧");
        click(create, R.id.tv_single); // a show for the host alone
        RecyclerView themes = create.findViewById(R.id.recycle_view);
        clickItem(themes, row(themes, "电台"), 0);
        click(create, R.id.btn_begin);
        LivePushActivity push = open(LivePushActivity.class, waitForStart(create, LivePushActivity.class));

        State.Room room = state.liveRooms(null).get(0);
        // Host id, name, notice and type are joined into one string so a single assertion shows
        // every mismatch at once.
        assertEquals(me.id + " 周末唱歌房 来唱歌吧 2", room.compere + " " + room.name + " " + room.notice + " " + room.type);
        // The cover URL's key follows "files/"; adding 6 skips those six characters. The bytes
        // stored there must equal the bytes written to cover.jpg.
        assertArrayEquals(cover, state.files.get(room.pic.substring(room.pic.indexOf("files/") + 6)));
        waitUntil("host in the room", () -> room.online.contains(me.id)
                && chat(push).contains("欢迎来到直播间"));
        assertEquals("周末唱歌房", ((TextView) push.findViewById(R.id.tv_nick_name)).getText().toString());
        waitUntil("host on the host seat", () -> me.nick.equals(((TextView) push.findViewById(R.id.tv_host_name)).getText().toString()));

        // a new background from the room menu
        click(push, R.id.img_menu);
        clickText(dialogView(), "更换背景");
        LiveBgActivity bg = open(LiveBgActivity.class, waitForStart(push, LiveBgActivity.class));
        // The same index 2 is used below to read the expected URL from `state.roomPics`, so the
        // list position and the server entry must stay aligned.
        clickItem(bg.findViewById(R.id.recycle_view), 2, 0);
        clickText(bg.findViewById(R.id.bg_title), "保存");
        String chosen = state.url(state.roomPics.get(2).pic);
        waitUntil("background set", () -> chosen.equals(room.bg));

        // leaving without the float window ends the show
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(false);
        click(push, R.id.img_exit);
        // The negative button of the exit dialog is tapped, which leads to the end screen.
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE));
        LiveEndActivity end = open(LiveEndActivity.class, waitForStart(push, LiveEndActivity.class));
        // The server marks the ended room with state "0"; the end screen still shows the room
        // name.
        waitUntil("room closed", () -> "0".equals(room.state));
        assertEquals("周末唱歌房", ((TextView) end.findViewById(R.id.tv_nick)).getText().toString());
    }
}
