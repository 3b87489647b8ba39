/*
 * Tests the live tab against the test server. It covers the room lists with their lock icons and
 * password entry, the type and hot lists opened from the types row at the head of the list, paging
 * that fails and is retried, and the application to become a host. The static helpers tap,
 * okDialog, row and liveTab are also used by the room tests. row lays a list out before searching
 * it, because rows are bound only after a layout pass.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.live.ApplyZhuboActivity;
import com.elderix.tutuyue.mvpactivity.live.LiveHotActivity;
import com.elderix.tutuyue.mvpactivity.live.LivePlayActivity;
import com.elderix.tutuyue.mvpactivity.live.LivePushActivity;
import com.elderix.tutuyue.mvpactivity.live.LiveTypeActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: the live tab's room lists (all, by type, hot) and the application to become a host. */
public class LiveTabTest extends AppTestBase {

    /** A person's tap on a view (a moment after the last one). */
    static void tap(View v) {
        // Waits just over a second before each click, so taps in a row are spaced like a person's.
        // Idling the main looper afterwards lets the click's work run before the caller checks.
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the OK button of the alert dialog showing now. */
    static void okDialog() {
        // The latest dialog must be an AlertDialog, or the cast fails.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Lays the list out and returns the adapter position of the row showing the text (-1: none). */
    static int row(RecyclerView list, String text) {
        // Measured exactly 1080 wide and at most 1920 high, then laid out at that height, so
        // holders exist for the rows that fit before rowWith searches them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return rowWith(list, text);
    }

    static MainActivity liveTab(String phone, String password) {
        MainActivity main = loginToMain(phone, password);
        // Child 1 of the bottom bar is tapped as the live tab.
        tap(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1));
        return main;
    }

    /** Scrolls to the list's end, where the next page fails; once the server is back, a tap on the failed row loads it. */
    static void failsThenLoads(RecyclerView list, boolean[] down, String lastRoom) {
        // While down[0] is true the wrapped handlers fail, so the scroll ends on the failure row.
        // The flag is cleared before the tap, so the retry succeeds and the scroll can go on to
        // lastRoom.
        down[0] = true;
        scrollToRow(list, "加载失败，点击重试");
        down[0] = false;
        tap(list.findViewHolderForAdapterPosition(rowWith(list, "加载失败，点击重试")).itemView);
        scrollToRow(list, lastRoom);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void asksAgainForAFailedPage() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven hosts, i from 0 to 10, each get a type "4" room named 派单屋A to 派单屋K ('A' + i).
            // The test expects 派单屋K on the first page and 派单屋A only after the failing page.
            state.createRoom(account("138000009" + (60 + i), "host96" + i).id, "派单屋" + (char) ('A' + i), "hi", "", "4", "0");
        }
        // The server's private handler map is read by reflection so that the existing handler for
        // each path can be wrapped rather than replaced.
        java.lang.reflect.Field handlers = com.elderix.tutuyue.stubserver.HttpStub.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        // A one-element array, because the lambdas need an effectively final reference whose
        // contents the test can still change.
        boolean[] down = {false};
        for (String path : new String[]{"api/roomlist.aspx", "api/roomtypeone.aspx"}) {
            com.elderix.tutuyue.stubserver.HttpStub.Handler h = ((java.util.Map<String, com.elderix.tutuyue.stubserver.HttpStub.Handler>) handlers.get(http)).get(path);
            // While down[0] is set, the wrapper answers 500 with the busy message; otherwise it
            // returns the wrapped handler's answer.
            http.on(path, q -> {
                if (down[0]) throw new State.Fail(500, "服务器繁忙");
                return h.handle(q);
            });
        }
        try {
            pagesFailThenLoad(down);
        } finally {
            // Clears the flag and closes every live room even if the test failed, so these rooms
            // do not stay listed in the state.
            down[0] = false;
            for (State.Room r : state.liveRooms(null)) state.closeRoom(r.id);
        }
    }

    private void pagesFailThenLoad(boolean[] down) {
        MainActivity main = liveTab("13800000971", "me971");
        RecyclerView rooms = main.findViewById(R.id.recycle_room);
        waitUntil("first page", () -> row(rooms, "派单屋K") > 0);
        // Row 0 of the room list is the header that holds the room types.
        RecyclerView types = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_view);
        failsThenLoads(rooms, down, "派单屋A");

        // Scrolls back to the top and lays out again, so the header's types row is bound before
        // its items are clicked.
        rooms.scrollToPosition(0);
        row(rooms, "");
        clickItem(types, row(types, "派单"), 0);
        Activity byType = open(LiveTypeActivity.class, waitForStart(main, LiveTypeActivity.class));
        RecyclerView typeList = byType.findViewById(R.id.recycle_view);
        waitUntil("first page of the type", () -> row(typeList, "派单屋K") >= 0);
        failsThenLoads(typeList, down, "派单屋A");

        clickItem(types, row(types, "热门"), 0);
        Activity hot = open(LiveHotActivity.class, waitForStart(main, LiveHotActivity.class));
        RecyclerView hotList = hot.findViewById(R.id.recycle_view);
        waitUntil("first hot page", () -> row(hotList, "派单屋K") >= 0);
        failsThenLoads(hotList, down, "派单屋A");
    }

    @Test
    public void listsRoomsByTypeAndAppliesToHost() {
        State.User a = account("13800000901", "host901"), b = account("13800000902", "host902");
        // A type "1" room with password "0" shows no lock icon; the type "2" room below with
        // "123456" does.
        state.createRoom(a.id, "交友小屋", "hi", "", "1", "0");
        state.createRoom(b.id, "深夜电台", "hi", "", "2", "123456");
        State.User me = account("13800000903", "me903");
        me.realNameState = 3;
        // The user also owns a password room, and that one opens the host's screen instead of the
        // play screen.
        state.createRoom(me.id, "我的电台", "hi", "", "2", "654321");
        MainActivity main = liveTab("13800000903", "me903");

        RecyclerView rooms = main.findViewById(R.id.recycle_room);
        waitUntil("both rooms listed", () -> row(rooms, "交友小屋") > 0 && row(rooms, "深夜电台") > 0);
        View open = rooms.findViewHolderForAdapterPosition(row(rooms, "交友小屋")).itemView;
        View locked = rooms.findViewHolderForAdapterPosition(row(rooms, "深夜电台")).itemView;
        assertEquals("lock icon of the open room / the room with a password", "false true",
                (open.findViewById(R.id.iv_room_lock).getVisibility() == View.VISIBLE) + " "
                        + (locked.findViewById(R.id.iv_room_lock).getVisibility() == View.VISIBLE));

        // a room with a password: the server refuses a wrong one, the right one opens the room
        clickItem(rooms, row(rooms, "深夜电台"), 0);
        type(main, R.id.edit_room_psd, "111111");
        click(main, R.id.tv_sure);
        // With the wrong password the play screen still opens, and it closes only on the server's
        // refusal.
        LivePlayActivity refused = open(LivePlayActivity.class, waitForStart(main, LivePlayActivity.class));
        waitUntil("wrong password refused", () -> "房间密码错误".equals(lastToast()) && refused.isFinishing());
        clickItem(rooms, row(rooms, "深夜电台"), 0);
        type(main, R.id.edit_room_psd, "123456");
        click(main, R.id.tv_sure);
        // With the right password, the play screen starts for the room whose host is b.
        assertEquals(b.id, ((com.elderix.tutuyue.bean.RoomListResponse) waitForStart(main, LivePlayActivity.class)
                .getSerializableExtra("data")).getRoom_compere());
        // the host's own room with a password opens the host's screen
        clickItem(rooms, row(rooms, "我的电台"), 0);
        type(main, R.id.edit_room_psd, "654321");
        click(main, R.id.tv_sure);
        waitForStart(main, LivePushActivity.class);

        // the room types above the list: one type lists only its rooms, "热门" lists all
        RecyclerView types = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_view);
        clickItem(types, row(types, "电台"), 0);
        Activity byType = open(LiveTypeActivity.class, waitForStart(main, LiveTypeActivity.class));
        RecyclerView typeList = byType.findViewById(R.id.recycle_view);
        waitUntil("radio rooms", () -> row(typeList, "深夜电台") >= 0);
        // -1 means the type "1" room is missing from the radio list, as required.
        assertEquals(-1, row(typeList, "交友小屋"));
        clickItem(typeList, row(typeList, "我的电台"), 0);
        type(byType, R.id.edit_room_psd, "654321");
        click(byType, R.id.tv_sure);
        waitForStart(byType, LivePushActivity.class);
        clickItem(types, row(types, "热门"), 0);
        Activity hot = open(LiveHotActivity.class, waitForStart(main, LiveHotActivity.class));
        RecyclerView hotList = hot.findViewById(R.id.recycle_view);
        waitUntil("hot rooms", () -> row(hotList, "深夜电台") >= 0 && row(hotList, "交友小屋") >= 0);
        clickItem(hotList, row(hotList, "我的电台"), 0);
        type(hot, R.id.edit_room_psd, "654321");
        click(hot, R.id.tv_sure);
        waitForStart(hot, LivePushActivity.class);

        // not a host yet: the app offers the application
        click(main, R.id.iv_publish_live);
        waitUntil("offer to apply", () -> dialogText().contains("您还不是主播哦"));
        okDialog();
        ApplyZhuboActivity apply = open(ApplyZhuboActivity.class, waitForStart(main, ApplyZhuboActivity.class));
        // An empty reason is refused. A filled one is sent and the screen closes, and the publish
        // button then reports that the application is awaiting a decision.
        click(apply, R.id.btn_apply_submit);
        assertEquals("请填写申请说明", lastToast());
        type(apply, R.id.et_apply_reason, "我会唱歌，也会聊天");
        click(apply, R.id.btn_apply_submit);
        waitUntil("application sent", () -> "申请已提交，请耐心等待审核".equals(lastToast()));
        assertTrue(apply.isFinishing());
        click(main, R.id.iv_publish_live);
        waitUntil("under review", () -> "您已提交主播申请，正在审核中...".equals(lastToast()));
    }
}
