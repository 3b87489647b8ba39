/*
 * Drives the chat-room screen and the two socket check screens against the stub chat-room server,
 * with a second user connected through a raw LiveRoomTest.Client. The first test logs in through
 * LiveTabTest.liveTab and lets the other client join the room. It then uses the screen to connect,
 * try an unknown room, join, send an empty message and two real ones, and counts what the other
 * client got. The second test works the socket check screen's connect, login, send and revoke,
 * then the chat-room check screen. leaveChatRoom drops the chat-room socket after each test.
 */
package com.elderix.tutuyue;

import android.content.Intent;
import android.widget.TextView;

import com.elderix.tutuyue.mvpactivity.ChatRoomActivity;
import com.elderix.tutuyue.mvpactivity.ChatRoomTestActivity;
import com.elderix.tutuyue.mvpactivity.SocketTestActivity;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 12: the public chat room and the two socket check screens, with a second user in the room. */
public class ChatRoomTest extends AppTestBase {

    @org.junit.After
    public void leaveChatRoom() {
        com.elderix.tutuyue.utils.ChatRoomSocketManger.getInstance().disconnect();
    }


    /**
     * Splitting with limit -1 keeps trailing empty pieces, so "aXbX" on "X" gives 3 pieces and a
     * count of 2. Quoting takes characters such as "|" literally.
     */
    static int count(CharSequence all, String part) {
        return all.toString().split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void talksInThePublicRoomOnce() throws Exception {
        State.User other = account("13800001202", "other1202");
        LiveTabTest.liveTab("13800001201", "me1201");
        // The third entry of state.chatRoom() is the room id that is both sent with S8 and typed
        // into the screen.
        String publicRoom = state.chatRoom()[2];
        LiveRoomTest.Client h = new LiveRoomTest.Client(chatRoom.port());
        // L1 logs the second client in with the md5 of its password, S8 joins the room, and
        // "|S8|200" is the reply that confirms the join.
        h.send(other.phone, "L1", other.phone, State.md5("other1202"), "dev", "1.2.6");
        h.send(other.id, "S8", publicRoom, "0");
        h.await("|S8|200");

        ChatRoomActivity room = open(ChatRoomActivity.class, new Intent());
        click(room, R.id.tv_login);
        waitUntil("connected", () -> "聊天室连接状态：成功".equals(lastToast()));
        // An id the server does not know must be refused before the real room is tried.
        type(room, R.id.edit_room_id, "999999");
        click(room, R.id.tv_add);
        waitUntil("no such room", () -> "聊天室ID不存在".equals(lastToast()));
        type(room, R.id.edit_room_id, publicRoom);
        click(room, R.id.tv_add);
        // showedToast matches any toast shown so far, not only the latest one.
        waitUntil("joined", () -> ShadowToast.showedToast("加入房间成功"));
        // Empty content is refused on the screen itself, so the toast is checked at once without
        // waiting.
        click(room, R.id.tv_send);
        assertEquals("内容为空", lastToast());
        type(room, R.id.edit_content, "你好");
        click(room, R.id.tv_send);
        waitUntil("sent", () -> "发送消息成功".equals(lastToast()));
        type(room, R.id.edit_content, "再见");
        click(room, R.id.tv_send);
        // The first message was sent before the second, so the count below runs only after the
        // second message has reached the other client.
        h.await("W1β再见");
        // A repeated delivery of the first message would make this 2.
        assertEquals("copies of the first message the other user got", 1, count(h.got, "W1β你好"));
    }

    @Test
    public void socketCheckScreensConnectSendAndRevoke() throws Exception {
        // the check screens act as the fixed users 10014 and 10015
        for (int i = 0; state.user("10015") == null; i++) account("1380000130" + i, "check" + i);
        open(com.elderix.tutuyue.mvpactivity.login.SplashActivity.class, new Intent()); // the app's start stores the chat-room address
        // The check screen is opened only once the app's start has stored the chat-room port.
        waitUntil("chat-room address", () -> !com.elderix.tutuyue.utils.SpUtils.getString("chat_room_remote_port", "").isEmpty());
        SocketTestActivity check = open(SocketTestActivity.class, new Intent());
        click(check, R.id.btn_connect);
        waitUntil("connected", () -> "连接状态：成功".equals(((TextView) check.findViewById(R.id.tv_state)).getText().toString()));
        // Granted only now, just before the login button that needs it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        click(check, R.id.btn_login);
        waitUntil("placeholder account refused", () -> "第二次失败".equals(lastToast()));
        // The new message is expected at index before in state.messages.
        int before = state.messages.size();
        click(check, R.id.btn_send_msg);
        waitUntil("sent", () -> "发送消息成功".equals(lastToast()) && state.messages.size() == before + 1);
        assertEquals("10014 10015 hello_word", state.messages.get(before).from + " " + state.messages.get(before).to
                + " " + state.messages.get(before).content);
        click(check, R.id.btn_revoke_msg);
        waitUntil("revoked", () -> "撤回消息成功".equals(lastToast()));

        click(check, R.id.btn_chat_room);
        // Opened with the intent the check screen itself started.
        ChatRoomTestActivity chat = open(ChatRoomTestActivity.class, waitForStart(check, ChatRoomTestActivity.class));
        LiveRoomTest.Client h = new LiveRoomTest.Client(chatRoom.port());
        h.send("10015", "S8", state.chatRoom()[2], "0");
        h.await("|S8|200");
        click(chat, R.id.btn_connect);
        waitUntil("chat room connected", () -> "聊天室连接状态：成功".equals(((TextView) chat.findViewById(R.id.tv_state)).getText().toString()));
        click(chat, R.id.btn_send_msg);
        // Checked at once, because empty content is refused on the screen without a server reply.
        assertEquals("发送内容为空", lastToast());
        type(chat, R.id.edit_content, "测试消息");
        click(chat, R.id.btn_send_msg);
        waitUntil("sent to the room", () -> "发送消息成功".equals(lastToast()));
        click(chat, R.id.btn_exit_app);
        waitUntil("left", () -> "收到退出聊天室指令返回".equals(lastToast()));
    }
}
