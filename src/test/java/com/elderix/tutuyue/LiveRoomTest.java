/*
 * Runs a listener through a live chat room while the host is played by Client, a second user on
 * its own chat-room socket that sends frames and keeps everything it receives. The long test
 * covers seats, mute, chat both ways, a quiet spell longer than the receive timeout, gifts, the
 * online lists, the float window and the room's end. The shorter tests use roomTapped,
 * joinAsListener and inRoom to reach a seated host and a joined listener, then check one gift or
 * invite case each. firstList, firstEdit and touch find and drive views inside dialogs.
 */
package com.elderix.tutuyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elderix.tutuyue.bean.socket.SocketFrame;
import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.live.LivePlayActivity;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.utils.floatpermisson.rom.FloatWindowService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static com.elderix.tutuyue.CreateRoomTest.chat;
import static com.elderix.tutuyue.LiveTabTest.okDialog;
import static com.elderix.tutuyue.LiveTabTest.row;
import static com.elderix.tutuyue.LiveTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: a listener joins a live room from the list and meets its host, a second user who talks
 * the chat-room protocol over a plain socket: seats, mute (own and by the host), chat, gifts, online users, leaving to
 * the float window and back, and the room's end.
 */
public class LiveRoomTest extends AppTestBase {

    /**
     * Runs after every test, so the app's chat-room connection does not carry into the next test.
     */
    @org.junit.After
    public void leaveChatRoom() {
        com.elderix.tutuyue.utils.ChatRoomSocketManger.getInstance().disconnect();
    }


    /** A second user on its own socket: sends frames, keeps all it receives. */
    static class Client {
        final Socket socket;
        /**
         * The reader thread appends to this buffer while await reads it on the test thread.
         * StringBuffer's synchronized methods keep the two from interleaving.
         */
        final StringBuffer got = new StringBuffer();

        Client(int port) throws IOException {
            socket = new Socket(FrameServer.HOST, port);
            Thread t = new Thread(() -> {
                try (Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) {
                    char[] buf = new char[4096];
                    // Stops when read returns -1 at end of stream, or when an IOException is
                    // thrown, for example because the socket was closed.
                    for (int n; (n = in.read(buf)) > 0; ) got.append(buf, 0, n);
                } catch (IOException ignored) {
                    // closed
                }
            });
            // As a daemon, the thread cannot keep the JVM alive if a socket is left open.
            t.setDaemon(true);
            t.start();
        }

        void send(String user, String cmd, Object... fields) throws IOException {
            // The frame from SocketFrame.build is written in a single call, as UTF-8.
            socket.getOutputStream().write(SocketFrame.build(user, cmd, fields).getBytes(StandardCharsets.UTF_8));
        }

        void await(String text) {
            // Passes once the text appears anywhere in everything received so far, so a match in
            // an earlier frame also counts.
            waitUntil("'" + text + "' at the second user", () -> got.indexOf(text) >= 0);
        }
    }

    static RecyclerView firstList(View v) {
        // Searches depth-first in child order. It returns the view itself if it is a RecyclerView,
        // otherwise the first one found below it, or null if there is none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** A finger's tap (down, up) at the middle of the view, given to the view or the list that holds it. */
    static void touch(View target, float x, float y) {
        // Both events use t as their down time. The up event comes 50 ms later at the same point,
        // so the pair is a tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil("tap handled", () -> true);
    }

    @Test
    public void listenerJoinsTalksGivesLeavesAndSeesTheEnd() throws Exception {
        State.User host = account("13800001101", "host1101");
        State.User me = account("13800001102", "me1102");
        me.gold = 100;
        State.Room room = state.createRoom(host.id, "聊天小屋", "欢迎", "", "1", "0");
        Client h = new Client(chatRoom.port());
        // The host logs in with its phone and the md5 of its password, enters the room and takes
        // the host seat. Waiting for the "|A7|200" reply ensures the host is seated before the
        // listener arrives.
        h.send(host.phone, "L1", host.phone, State.md5("host1101"), "dev", "1.2.6");
        h.send(host.id, "S8", room.id, "0");
        h.send(host.id, "A7", 1);
        h.await("|A7|200");

        com.elderix.tutuyue.utils.SocketManger.getInstance().disconnect(); // as a log-out before this log-in
        MainActivity main = LiveTabTest.liveTab("13800001102", "me1102");
        cacheBaseData();
        RecyclerView rooms = main.findViewById(R.id.recycle_room);
        waitUntil("room listed", () -> row(rooms, "聊天小屋") > 0);
        clickItem(rooms, row(rooms, "聊天小屋"), 0);
        LivePlayActivity play = open(LivePlayActivity.class, waitForStart(main, LivePlayActivity.class));
        // The host's socket sees the listener's id and nick, joined by a dash, once the app has
        // entered the room.
        h.await("|S4|" + me.id + "-" + me.nick);
        waitUntil("host on the host seat", () -> host.nick.equals(((TextView) play.findViewById(R.id.tv_host_name)).getText().toString()));

        // a seat, then the microphone off
        clickItem(play.findViewById(R.id.recycle_mic), 0, 0);
        okDialog();
        // After the confirm dialog, row 0 of the seat list reaches the host as weizi 2 with the
        // listener's id. That is the seat the host's A25 mutes below.
        h.await("\"weizi\":\"2\",\"userid\":\"" + me.id + "\"");
        // Two taps turn the microphone off and back on, each confirmed by its own toast.
        click(play, R.id.img_mic);
        assertEquals("已关闭麦克风", lastToast());
        click(play, R.id.img_mic);
        assertEquals("已打开麦克风", lastToast());
        h.send(host.id, "A25", 2, 1); // the host mutes that seat
        waitUntil("muted by the host", () -> "您已被管理员禁麦".equals(lastToast()));
        // The host's mute must reach the audio layer, not only the toast.
        assertTrue(com.netease.nimlib.sdk.avchat.AVChatManager.getInstance().isMicrophoneMute());

        // chat both ways
        click(play, R.id.lin_text);
        // A send with an empty field is refused before anything goes out.
        clickText(dialogView(), "发送");
        assertEquals("内容为空", lastToast());
        firstEdit(dialogView()).setText("大家好-|晚上好");
        clickText(dialogView(), "发送");
        // On the wire the text follows "W1β", with '-' sent as 'η' and '|' as 'ζ'. The host's own
        // '|' below must reach the screen unchanged.
        h.await("W1β大家好ηζ晚上好");
        h.send(host.id, "S5", "0", "u1", "W1", "欢迎|光临");
        waitUntil("host's message shown", () -> chat(play).contains("欢迎|光临"));

        // quiet past the sockets' 120 s receive timeout: both stay up, and a room line and a private message arrive
        java.util.List<FrameServer.Conn> app = socket.connsOf(me.id), inRoom = chatRoom.connsOf(me.id);
        // Runs about 125 s of wall time, 5 s past the timeout. The main looper is idled every 20
        // ms so the app's handlers and timers keep running meanwhile.
        for (long end = System.currentTimeMillis() + 125000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        h.send(host.id, "S5", "0", "u2", "W1", "还在吗");
        waitUntil("room line after the quiet", () -> chat(play).contains("还在吗"));
        // A second connection for the host sends a private S1 message. Finding it stored among the
        // recent contacts shows that private messages still arrive after the quiet spell.
        try (MessagesTest.Peer peer = new MessagesTest.Peer(host.phone, "host1101")) {
            peer.send(host.id, "S1", me.id, "u3", "W1", "私聊一句");
            waitUntil("private message after the quiet", () -> MyApp.getInstances().getDaoSession().getRecentConnectNewsDao().queryBuilder()
                    .where(com.bralaren.gen.RecentConnectNewsDao.Properties.LatestSendContent.eq("私聊一句")).count() > 0);
        }
        // These lists were taken before the quiet spell. Equal lists mean the same connection
        // objects, so the app logged in again on neither socket.
        assertEquals("no new log-in", app, socket.connsOf(me.id));
        assertEquals("no new room log-in", inRoom, chatRoom.connsOf(me.id));

        // a gift to the host on the seat; every gift is announced to all as a danmaku
        StringBuilder danmaku = new StringBuilder();
        ((ViewGroup) play.findViewById(R.id.barrageView)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Records the text of each view as it is added, so the check below does not depend
                // on that view still being in the barrage.
                danmaku.append(visibleText(child));
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        click(play, R.id.img_gift);
        View gifts = dialogView();
        // With nothing picked, the send is refused for want of a gift; after the rose is picked,
        // it is refused for want of a recipient. The gift is checked before the target.
        tap(gifts.findViewById(R.id.btn_send));
        assertEquals("请选择礼物~", lastToast());
        RecyclerView grid = firstList(gifts.findViewById(R.id.pager));
        int rose = row(grid, "玫瑰");
        View cell = grid.findViewHolderForAdapterPosition(rose).itemView;
        // A real touch dispatched to the grid at the cell's centre. For example, left 0 and right
        // 270 give x = 135.
        touch(grid, (cell.getLeft() + cell.getRight()) / 2f, (cell.getTop() + cell.getBottom()) / 2f);
        tap(gifts.findViewById(R.id.btn_send));
        assertEquals("请选择送礼物对象~", lastToast());
        RecyclerView onMic = gifts.findViewById(R.id.anchor_rv_avatar);
        clickItem(onMic, row(onMic, "主持"), 0);
        tap(gifts.findViewById(R.id.btn_send));
        waitUntil("gift shown", () -> chat(play).contains("送给 " + host.nick + " 玫瑰 x1"));
        // Gift "2" counts once on the host, and the listener's gold drops from 100 to 90, so one
        // rose costs 10 here.
        assertEquals(Integer.valueOf(1), host.giftsReceived.get("2"));
        assertEquals(90, state.gold(me.id));
        waitUntil("gift danmaku", () -> danmaku.indexOf("玫瑰") >= 0);

        // who is online
        click(play, R.id.ll_online_count);
        RecyclerView online = firstList(dialogView());
        waitUntil("online users", () -> row(online, host.nick) >= 0 && row(online, me.nick) >= 0);
        // The online dialog is dismissed before the next screen opens.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // the members screen over the chat-room socket (no screen of the app opens it now): the others only
        Activity members = open(com.elderix.tutuyue.mvpactivity.main.ChatRoomUsersActivity.class, new Intent());
        RecyclerView memberList = members.findViewById(R.id.recycle_room_users);
        waitUntil("members listed", () -> row(memberList, host.nick) >= 0);
        // A row of -1 means no row, so the listener is not listed among its own members.
        assertEquals(-1, row(memberList, me.nick));

        // leaving keeps the room in a float window; a tap on it goes back
        ShadowSettings.setCanDrawOverlays(true);
        // The overlay permission is granted just before, so leaving can open the float window.
        click(play, R.id.img_exit);
        assertTrue(play.isFinishing());
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatWindowService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the service start. buildService creates the service from the
        // recorded intent and calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(FloatWindowService.class, service).create().startCommand(0, 1);
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        View window = null;
        // Keeps the last window-manager view that has a room name field. If none has one, window
        // stays null and the check below fails.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.findViewById(R.id.float_tv_name) != null) window = v;
        }
        assertEquals("聊天小屋", ((TextView) window.findViewById(R.id.float_tv_name)).getText().toString());
        // Leaving the screen is not leaving the room: the server still lists the listener as
        // online.
        assertTrue(room.online.contains(me.id));
        touch(window, 5, 5);
        Intent back = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen reopened from the float window is marked with isFromWindow.
        assertTrue(back.getBooleanExtra("isFromWindow", false));
        LivePlayActivity again = open(LivePlayActivity.class, back);

        // the host closes the room
        h.send(host.id, "S7");
        // After the host's S7, the listener sees the end toast, the screen finishes, and the
        // server's room state becomes "0".
        waitUntil("room end seen", () -> "直播已结束".equals(lastToast()) && again.isFinishing());
        assertEquals("0", room.state);
        // Closing the socket ends the reader thread.
        h.socket.close();
    }

    /** The host on its own socket opens a room and takes the host seat; the listener taps it on the live tab. */
    private static Intent roomTapped(State.User host, State.User me, String hostPassword, Client h, boolean cache) throws IOException {
        // The room name carries the listener's id, so each test finds its own room in the list.
        State.Room room = state.createRoom(host.id, "小屋" + me.id, "欢迎", "", "1", "0");
        h.send(host.phone, "L1", host.phone, State.md5(hostPassword), "dev", "1.2.6");
        h.send(host.id, "S8", room.id, "0");
        h.send(host.id, "A7", 1);
        h.await("|A7|200");
        com.elderix.tutuyue.utils.SocketManger.getInstance().disconnect(); // as a log-out before this log-in
        MainActivity main = LiveTabTest.liveTab(me.phone, "pw");
        // Only when cache is true is the base data cached before the room is listed.
        if (cache) cacheBaseData();
        RecyclerView rooms = main.findViewById(R.id.recycle_room);
        waitUntil("room listed", () -> row(rooms, "小屋" + me.id) > 0);
        clickItem(rooms, row(rooms, "小屋" + me.id), 0);
        // Returns the start intent unopened, so callers can open it or run it under their own
        // controller.
        return waitForStart(main, LivePlayActivity.class);
    }

    private static LivePlayActivity joinAsListener(State.User host, State.User me, String hostPassword, Client h, boolean cache) throws IOException {
        return inRoom(open(LivePlayActivity.class, roomTapped(host, me, hostPassword, h, cache)), host, me, h);
    }

    /**
     * Waits until the host sees the listener join and the host's name is on the host seat, then
     * returns the same screen.
     */
    private static LivePlayActivity inRoom(LivePlayActivity play, State.User host, State.User me, Client h) {
        h.await("|S4|" + me.id + "-" + me.nick);
        waitUntil("host on the host seat", () -> host.nick.equals(((TextView) play.findViewById(R.id.tv_host_name)).getText().toString()));
        return play;
    }

    @Test
    public void anInviteWhoseSeatIsNoNumberIsIgnored() throws Exception {
        State.User host = account("13800001111", "host1111"), me = account("13800001112", "pw");
        Client h = new Client(chatRoom.port());
        LivePlayActivity play = joinAsListener(host, me, "host1111", h, true);
        // An invite whose seat field is "x". The room line sent after it on the same socket shows
        // up later, so once that line is on screen the invite has been handled, and no invite
        // dialog may be showing.
        h.send(host.id, "A22", me.id, "x", host.nick);
        h.send(host.id, "S5", "0", "u1", "W1", "邀请之后");
        waitUntil("room line after the invite", () -> chat(play).contains("邀请之后"));
        assertFalse(dialogText().contains("邀请您上麦"));
        h.socket.close();
    }

    @Test
    public void aGiftPickedOnACatalogueTabIsNotSentFromTheBag() throws Exception {
        State.User host = account("13800001121", "host1121"), me = account("13800001122", "pw");
        Client h = new Client(chatRoom.port());
        LivePlayActivity play = joinAsListener(host, me, "host1121", h, true);
        click(play, R.id.img_gift);
        View gifts = dialogView();
        RecyclerView grid = firstList(gifts.findViewById(R.id.pager));
        View cell = grid.findViewHolderForAdapterPosition(row(grid, "玫瑰")).itemView;
        touch(grid, (cell.getLeft() + cell.getRight()) / 2f, (cell.getTop() + cell.getBottom()) / 2f);
        RecyclerView onMic = gifts.findViewById(R.id.anchor_rv_avatar);
        clickItem(onMic, row(onMic, "主持"), 0);
        clickText(gifts, "我的背包");
        // The switch to the bag tab came after a rose was picked from the catalogue. The pick must
        // not carry over, so the send is refused for want of a gift.
        tap(gifts.findViewById(R.id.btn_send));
        assertEquals("请选择礼物~", lastToast());
        h.socket.close();
    }

    @Test
    public void aGiftNewInTheBagShowsTheCountTheServerSent() throws Exception {
        State.User host = account("13800001131", "host1131"), me = account("13800001132", "pw");
        // The bag starts with one gift, id "3", so one row is stored once the bag loads.
        me.bag.put("3", 1);
        Client h = new Client(chatRoom.port());
        LivePlayActivity play = joinAsListener(host, me, "host1131", h, true);
        click(play, R.id.img_gift);
        View gifts = dialogView();
        com.bralaren.gen.BegResponseDao bag = MyApp.getInstances().getDaoSession().getBegResponseDao();
        waitUntil("bag loaded", () -> bag.count() == 1);
        // The server state is set before the M34 push, so the push and anything the app fetches
        // afterwards agree on 3 of gift "2".
        me.bag.put("2", 3);
        socket.notifyUser(me.id, "M34", "2:3"); // the server: now 3 roses in the bag
        waitUntil("rose in the bag", () -> bag.count() == 2);
        clickText(gifts, "我的背包");
        RecyclerView grid = firstList(gifts.findViewById(R.id.pager));
        int rose = row(grid, "玫瑰");
        assertTrue(visibleText(grid.findViewHolderForAdapterPosition(rose).itemView).contains("x3"));
        h.socket.close();
    }

    @Test
    public void giftsClosedBeforeTheirListArrivesStillStoreIt() throws Exception {
        State.User host = account("13800001141", "host1141"), me = account("13800001142", "pw");
        Client h = new Client(chatRoom.port());
        LivePlayActivity play = joinAsListener(host, me, "host1141", h, false);
        // the person closes the gifts at once, before the gift list has come
        play.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(android.support.v4.app.FragmentManager fm, android.support.v4.app.Fragment f, View v, android.os.Bundle state) {
                // The callback is registered recursively, so it sees the shop fragment nested in
                // the gift dialog. The dialog is dismissed as soon as that fragment's view exists.
                if (f instanceof com.elderix.tutuyue.widget.GiftShopDialog.GiftShopFragment) {
                    ((com.elderix.tutuyue.widget.GiftShopDialog) f.getParentFragment()).dismiss();
                }
            }
        }, true);
        click(play, R.id.img_gift);
        // The gift table must still fill after the dialog has gone.
        waitUntil("gift list stored", () -> MyApp.getInstances().getDaoSession().getGiftDao().count() > 0);
        h.socket.close();
    }

    @Test
    public void giftsShowOnePanelAfterTheScreenTurns() throws Exception {
        State.User host = account("13800001151", "host1151"), me = account("13800001152", "pw");
        Client h = new Client(chatRoom.port());
        org.robolectric.android.controller.ActivityController<LivePlayActivity> screen =
                Robolectric.buildActivity(LivePlayActivity.class, roomTapped(host, me, "host1151", h, true)).setup();
        try {
            // The screen runs under an ActivityController so that recreate can simulate the turn.
            click(inRoom(screen.get(), host, me, h), R.id.img_gift);
            screen.recreate(); // the screen turns
            waitUntil("turned", () -> true);
            android.support.v4.app.Fragment gifts = screen.get().getSupportFragmentManager().findFragmentByTag("gift");
            // Counts the bag tab labels. Split with limit -1 keeps trailing empty parts, so k
            // labels give k+1 pieces. One label, as in "a我的背包b", gives 2 pieces and a count of 1;
            // a doubled panel would give 2.
            assertEquals(1, visibleText(gifts.getView()).split("我的背包", -1).length - 1);
        } finally {
            // Takes the activity through to destroyed whether or not the checks passed.
            screen.pause().stop().destroy();
        }
        h.socket.close();
    }

    /**
     * The same depth-first search as firstList, but for the first EditText.
     */
    static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
