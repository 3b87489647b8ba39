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
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Lays the list out and returns the adapter position of the row showing the text (-1: none). */
    static int row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return rowWith(list, text);
    }

    static MainActivity liveTab(String phone, String password) {
        MainActivity main = loginToMain(phone, password);
        tap(((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(1));
        return main;
    }

    @Test
    public void listsRoomsByTypeAndAppliesToHost() {
        State.User a = account("13800000901", "host901"), b = account("13800000902", "host902");
        state.createRoom(a.id, "交友小屋", "hi", "", "1", "0");
        state.createRoom(b.id, "深夜电台", "hi", "", "2", "123456");
        account("13800000903", "me903").realNameState = 3;
        MainActivity main = liveTab("13800000903", "me903");

        RecyclerView rooms = main.findViewById(R.id.recycle_room);
        waitUntil("both rooms listed", () -> row(rooms, "交友小屋") > 0 && row(rooms, "深夜电台") > 0);
        View open = rooms.findViewHolderForAdapterPosition(row(rooms, "交友小屋")).itemView;
        View locked = rooms.findViewHolderForAdapterPosition(row(rooms, "深夜电台")).itemView;
        assertEquals("lock icon of the open room / the room with a password", "false true",
                (open.findViewById(R.id.iv_room_lock).getVisibility() == View.VISIBLE) + " "
                        + (locked.findViewById(R.id.iv_room_lock).getVisibility() == View.VISIBLE));

        // a room with a password: a wrong one is refused, the right one opens the room
        clickItem(rooms, row(rooms, "深夜电台"), 0);
        type(main, R.id.edit_room_psd, "111111");
        click(main, R.id.tv_sure);
        assertEquals("房间密码错误", lastToast());
        type(main, R.id.edit_room_psd, "123456");
        click(main, R.id.tv_sure);
        assertEquals(b.id, ((com.elderix.tutuyue.bean.RoomListResponse) waitForStart(main, LivePlayActivity.class)
                .getSerializableExtra("data")).getRoom_compere());

        // the room types above the list: one type lists only its rooms, "热门" lists all
        RecyclerView types = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_view);
        clickItem(types, row(types, "电台"), 0);
        Activity byType = open(LiveTypeActivity.class, waitForStart(main, LiveTypeActivity.class));
        RecyclerView typeList = byType.findViewById(R.id.recycle_view);
        waitUntil("radio rooms", () -> row(typeList, "深夜电台") >= 0);
        assertEquals(-1, row(typeList, "交友小屋"));
        clickItem(types, row(types, "热门"), 0);
        Activity hot = open(LiveHotActivity.class, waitForStart(main, LiveHotActivity.class));
        RecyclerView hotList = hot.findViewById(R.id.recycle_view);
        waitUntil("hot rooms", () -> row(hotList, "深夜电台") >= 0 && row(hotList, "交友小屋") >= 0);

        // not a host yet: the app offers the application
        click(main, R.id.iv_publish_live);
        waitUntil("offer to apply", () -> dialogText().contains("您还不是主播哦"));
        okDialog();
        ApplyZhuboActivity apply = open(ApplyZhuboActivity.class, waitForStart(main, ApplyZhuboActivity.class));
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
