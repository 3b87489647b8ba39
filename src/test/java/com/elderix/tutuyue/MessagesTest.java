/*
 * Drives the messages tab end to end. `Peer` is a second user on a raw socket to the stub's app
 * port: a daemon thread splits incoming text into frames at 'γ', and `send` writes escaped frames.
 * The tests have peers and the shared `state` produce chats, follows, comments and orders. They
 * then check the conversation list, the chat screen, the system and order news entries and the
 * system-news list. `shown` lays out a RecyclerView at phone size before reading its text, because
 * rows are not bound until then. `sleep` is also used by MineTest.
 */
package com.elderix.tutuyue;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralaren.gen.MsgBeanDao;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.messages.SysNewsActivity;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.mvpactivity.personpage.PersonMainPageActivity;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.SocketStub;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 13: the messages tab, private chat with a second user, system and order news. */
public class MessagesTest extends AppTestBase {

    /** A second user: a plain socket client speaking stubs/SOCKET_PROTOCOL.md. */
    static class Peer implements AutoCloseable {
        /**
         * The socket is opened in the constructor and closed by `close`, so use `Peer` in
         * try-with-resources.
         */
        final Socket socket;
        /**
         * A copy-on-write list, because the reader thread appends while the test thread streams
         * over it.
         */
        final List<String> frames = new CopyOnWriteArrayList<>();

        /**
         * Connects, starts the reader, sends the L1 log-in and blocks until a frame containing
         * "|L1|200-" arrives. A failed log-in therefore fails in `waitUntil`.
         */
        Peer(String phone, String password) throws Exception {
            socket = new Socket(FrameServer.HOST, SocketStub.APP_PORT);
            Thread t = new Thread(() -> {
                try (Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) {
                    StringBuilder sb = new StringBuilder();
                    for (int c; (c = in.read()) != -1; ) {
                        // 'γ' ends a frame. The text collected so far becomes one entry, and the
                        // terminator itself is dropped.
                        if (c == 'γ') {
                            frames.add(sb.toString());
                            sb.setLength(0);
                        } else {
                            sb.append((char) c);
                        }
                    }
                } catch (Exception ignored) {
                    // closed
                }
            });
            // A daemon thread, so a read still blocked at the end of the run does not keep the JVM
            // alive.
            t.setDaemon(true);
            t.start();
            // The L1 fields are the phone number, the MD5 of the password, a device name and "1".
            send(phone, "L1", phone, State.md5(password), "peer-device", "1");
            waitUntil("peer log-in", () -> frames.stream().anyMatch(f -> f.contains("|L1|200-")));
        }

        void send(String user, String cmd, String... fields) throws Exception {
            // A frame is "α|user-0|cmd|" plus the fields joined by "-", then "|γ". Inside a field,
            // '|' becomes 'ζ' and '-' becomes 'η' so they cannot split the frame. For example,
            // `send("5", "S1", "a-b", "c")` writes "α|5-0|S1|aηb-c|γ".
            StringBuilder sb = new StringBuilder("α|" + user + "-0|" + cmd + "|");
            for (int i = 0; i < fields.length; i++) {
                sb.append(i == 0 ? "" : "-").append(fields[i].replace("|", "ζ").replace("-", "η"));
            }
            socket.getOutputStream().write((sb + "|γ").getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }

    /** What the list shows once laid out on a phone screen. */
    static String shown(RecyclerView list) {
        // Until measured and laid out, a RecyclerView has no bound rows and shows no text. Only
        // rows within the 1920-pixel height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return visibleText(list);
    }

    @Test
    public void chatWithAnotherUserAndNewsAreStoredAndShown() throws Exception {
        State.User friend = account("13800001402", "pw1402");
        MainActivity main = loginToMain("13800001401", "pw1401");
        String me = state.findByPhone("13800001401").id;
        String base = state.skillTypes.get(0).id;
        // According to its comment, the skill's review passing produces a skill notice. It counts
        // toward the four system notices checked later.
        state.addSkill(me, base, "10", "陪玩"); // its review passes: a skill notice
        try (Peer peer = new Peer("13800001402", "pw1402")) {
            click(main, R.id.bar_item4);
            RecyclerView list = main.findViewById(R.id.recycle_messages);
            // The text contains a '-', which `send` escapes. The list must still show it
            // unchanged.
            peer.send(friend.id, "S1", me, "u1", "W1", "在吗-晚上见");
            waitUntil("the conversation", () -> shown(list).contains("在吗-晚上见"));
            assertTrue(shown(list).contains(friend.nick));

            // Opens the conversation in row 0, the only one at this point.
            clickItem(list, 0, 0);
            SingleMessageActivity chat = open(SingleMessageActivity.class, waitForStart(main, SingleMessageActivity.class));
            RecyclerView messages = chat.findViewById(R.id.messageListView);
            assertTrue(shown(messages).contains("在吗-晚上见"));
            click(chat, R.id.btn_send_message);
            // Sending with an empty input shows a toast instead of sending.
            assertEquals("内容为空", lastToast());
            type(chat, R.id.et_message, "好的，七点");
            click(chat, R.id.btn_send_message);
            // The peer's copy must arrive as an S1 frame carrying "W1β" followed by the text.
            waitUntil("the peer gets it", () -> peer.frames.stream().anyMatch(f -> f.contains("|S1|") && f.contains("W1β好的，七点")));
            // The newest entry in the server's message list is taken to be the one just sent.
            State.Message sent = state.messages.get(state.messages.size() - 1);
            assertEquals(me + ">" + friend.id + ":好的，七点", sent.from + ">" + sent.to + ":" + sent.content);

            // This time the text contains a '|', the other character `send` escapes.
            peer.send(friend.id, "S1", me, "u2", "W1", "七点见|不见不散");
            waitUntil("the answer", () -> shown(messages).contains("七点见|不见不散"));
            // My reply must sit above the peer's later answer in the chat.
            assertTrue(shown(messages).indexOf("好的，七点") < shown(messages).indexOf("七点见|不见不散"));
            // A G1 frame naming me gives the follow notice on the messages tab.
            peer.send(friend.id, "G1", me);
            waitUntil("the follow notice", () -> visibleText(main.findViewById(R.id.ll_sys_news)).contains("关注消息提醒：" + friend.nick + "关注了你"));
        }
        sleep(1100);
        state.comment(String.valueOf(state.publish(me, "2", "2", "res/p.png", "周末").id), friend.id, "0", "5", "拍得好");
        waitUntil("the comment notice", () -> visibleText(main.findViewById(R.id.ll_sys_news)).contains("评论通知：" + friend.nick + "评论了你的动态"));

        // system news: the friend orders my skill, a notice that opens the order; order news: I order his
        state.addSkill(friend.id, base, "10", "陪玩");
        state.adjustGold(me, 100, "test");
        state.adjustGold(friend.id, 100, "test");
        sleep(1100);
        State.Order order = state.placeOrder(friend.id, me, base, "2026-12-18 20:00", "2", "");
        waitUntil("the order notice", () -> visibleText(main.findViewById(R.id.ll_sys_news)).contains("订单消息提醒：" + friend.nick + "向您下了"));
        // Four system notices by now: skill review, follow, comment and order.
        assertEquals("4", visibleText(main.findViewById(R.id.tv_sys_news_count)).trim());
        // This order goes the other way, from me to the friend. It shows under order news, not
        // system news.
        state.placeOrder(me, friend.id, base, "2026-12-18 20:00", "1", "");
        waitUntil("the order news", () -> visibleText(main.findViewById(R.id.ll_order_news)).contains("【确认接单】" + friend.nick + "已接单"));

        click(main, R.id.ll_sys_news);
        SysNewsActivity news = open(SysNewsActivity.class, waitForStart(main, SysNewsActivity.class));
        RecyclerView list = news.findViewById(R.id.recycle_view);
        String text = shown(list);
        // The order notice comes before the earlier follow notice, and the other two kinds must
        // also be listed.
        assertTrue(text, text.indexOf("订单消息提醒") < text.indexOf("关注消息提醒") && text.contains("技能审核通知") && text.contains("评论通知"));
        // Tapping the bottom part of row 0, the order notice, opens that order's detail.
        clickItem(list, 0, R.id.lin_bottom);
        OrderDetailActivity detail = open(OrderDetailActivity.class, waitForStart(news, OrderDetailActivity.class));
        waitUntil("the order", () -> visibleText(detail.getWindow().getDecorView()).contains("订单号：" + order.id));
        // The detail shows the quantity 2 and the booked start time with its end, as rendered by
        // the app.
        assertTrue(visibleText(detail.getWindow().getDecorView()).contains("数量x2\n预约时间：2026-12-18 20:00至2026-12-18 21:00"));
    }

    @Test
    public void eachMessageSitsOnItsSideAndOnlyThisChatIsMarkedShown() throws Exception {
        State.User friend = account("13800001412", "pw1412");
        State.User other = account("13800001413", "pw1413");
        String me = account("13800001411", "pw1411").id;
        MainActivity main = loginToMain("13800001411", "pw1411");
        click(main, R.id.bar_item4);
        RecyclerView list = main.findViewById(R.id.recycle_messages);
        // Both peers are closed when the try block ends, after both conversations have reached the
        // list.
        try (Peer one = new Peer("13800001413", "pw1413"); Peer two = new Peer("13800001412", "pw1412")) {
            one.send(other.id, "S1", me, "u31", "W1", "另一个会话");
            two.send(friend.id, "S1", me, "u32", "W1", "晚上好");
            waitUntil("both conversations", () -> shown(list).contains("另一个会话") && shown(list).contains("晚上好"));
        }
        // `rowWith` finds the row holding the text, so the test does not depend on list order.
        clickItem(list, rowWith(list, "晚上好"), 0);
        SingleMessageActivity chat = open(SingleMessageActivity.class, waitForStart(main, SingleMessageActivity.class));
        type(chat, R.id.et_message, "你也好");
        click(chat, R.id.btn_send_message);

        RecyclerView messages = chat.findViewById(R.id.messageListView);
        // Called for its layout side effect, so the view holders looked up next exist.
        shown(messages);
        View his = messages.findViewHolderForAdapterPosition(rowWith(messages, "晚上好")).itemView;
        View mine = messages.findViewHolderForAdapterPosition(rowWith(messages, "你也好")).itemView;
        // The friend's message hides its right-hand frame, and my own reply hides its left-hand
        // frame.
        assertEquals(View.GONE, his.findViewById(R.id.fr_r).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.fr_l).getVisibility());
        // After 3 s of main-looper time, the message from the other conversation must still be
        // marked as not shown.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(MyApp.getInstances().getDaoSession().getMsgBeanDao().queryBuilder()
                .where(MsgBeanDao.Properties.Content.eq("另一个会话")).unique().getIsShow());
    }

    @Test
    public void aConversationWithoutTagsShowsNoneOnAReusedRow() {
        State.User tagged = account("13800001417", "pw1417");
        State.User stranger = account("13800001418", "pw1418");
        state.addSkill(stranger.id, "3", "25", "一起开黑吗");
        String me = account("13800001416", "pw1416").id;
        MainActivity main = loginToMain("13800001416", "pw1416");
        String tag = http.baseUrl() + "res/sex.png";
        // Pushes a chat through the stub socket. The fields are W8 (sender id), W7 (a time one
        // minute ago, in seconds), W1 (the text) and W15 (nick and two tag image URLs).
        socket.push(me, tagged.id, "S1", "W8β" + tagged.id + "-W7β" + (System.currentTimeMillis() / 1000 - 60)
                + "-W1β有标签的人-W15βNick1417," + tag + "," + tag); // his sex and level tags
        click(main, R.id.bar_item4);
        RecyclerView list = main.findViewById(R.id.recycle_messages);
        waitUntil("the conversation", () -> shown(list).contains("有标签的人"));
        // The tagged sender's row shows the sex icon.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_user_sex).getVisibility());

        click(main, R.id.bar_item1);
        RecyclerView home = main.findViewById(R.id.recycle_home);
        clickItem(home, scrollToRow(home, "一起开黑吗"), R.id.iv_head);
        PersonMainPageActivity page = open(PersonMainPageActivity.class, waitForStart(main, PersonMainPageActivity.class));
        waitUntil("profile", () -> visibleText(page.getWindow().getDecorView()).contains("Nick1418"));
        click(page, R.id.lin_chat);
        SingleMessageActivity chat = open(SingleMessageActivity.class, waitForStart(page, SingleMessageActivity.class));
        type(chat, R.id.et_message, "你好呀");
        click(chat, R.id.btn_send_message);
        chat.finish();
        page.finish();
        click(main, R.id.bar_item4);
        // The new, untagged conversation must be in row 0 while the tagged one is still listed.
        // Row 0 then shows the new conversation in a view that has already displayed a tagged row.
        waitUntil("the new conversation", () -> rowWith(list, "你好呀") == 0 && shown(list).contains("有标签的人"));
        // An untagged conversation must hide the sex icon.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_user_sex).getVisibility());
    }

    @Test
    public void systemNewsKeepsEveryPageAndShowsNewOnes() {
        State.User fan = account("13800001415", "pw1415");
        MainActivity main = loginToMain("13800001414", "pw1414");
        String post = String.valueOf(state.publish(state.findByPhone("13800001414").id, "2", "2", "res/p.png", "晚霞").id);
        // Each of the 21 comments makes one notice, so the tab's count reads "21".
        for (int i = 1; i <= 21; i++) state.comment(post, fan.id, "0", "5", "第" + i + "条");
        click(main, R.id.bar_item4);
        waitUntil("the notices", () -> "21".equals(visibleText(main.findViewById(R.id.tv_sys_news_count)).trim()));
        click(main, R.id.ll_sys_news);
        SysNewsActivity news = open(SysNewsActivity.class, waitForStart(main, SysNewsActivity.class));
        RecyclerView list = news.findViewById(R.id.recycle_view);
        // Scrolls down to each notice in turn, from the first comment to the 21st.
        for (int i = 1; i <= 21; i++) scrollToRow(list, "：第" + i + "条");

        sleep(1100);
        state.comment(post, fan.id, "0", "5", "第22条");
        // The 22nd comment arrives while the list is open. The pass runs back from 22 to 1,
        // finding the new notice as well as the old ones.
        for (int i = 22; i >= 1; i--) scrollToRow(list, "：第" + i + "条");
    }

    /**
     * Sleeps for the given milliseconds and rethrows an interruption unchecked. MineTest uses it
     * too.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
