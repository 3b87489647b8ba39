package com.elderix.tutuyue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elderix.tutuyue.mvpactivity.MainActivity;
import com.elderix.tutuyue.mvpactivity.messages.SingleMessageActivity;
import com.elderix.tutuyue.mvpactivity.messages.SysNewsActivity;
import com.elderix.tutuyue.mvpactivity.mine.OrderDetailActivity;
import com.elderix.tutuyue.stubserver.FrameServer;
import com.elderix.tutuyue.stubserver.SocketStub;
import com.elderix.tutuyue.stubserver.State;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: the messages tab, private chat with a second user, system and order news. */
public class MessagesTest extends AppTestBase {

    /** A second user: a plain socket client speaking stubs/SOCKET_PROTOCOL.md. */
    static class Peer implements AutoCloseable {
        final Socket socket;
        final List<String> frames = new CopyOnWriteArrayList<>();

        Peer(String phone, String password) throws Exception {
            socket = new Socket(FrameServer.HOST, SocketStub.APP_PORT);
            Thread t = new Thread(() -> {
                try (Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) {
                    StringBuilder sb = new StringBuilder();
                    for (int c; (c = in.read()) != -1; ) {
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
            t.setDaemon(true);
            t.start();
            send(phone, "L1", phone, State.md5(password), "peer-device", "1");
            waitUntil("peer log-in", () -> frames.stream().anyMatch(f -> f.contains("|L1|200-")));
        }

        void send(String user, String cmd, String... fields) throws Exception {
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
        state.addSkill(me, base, "10", "陪玩"); // its review passes: a skill notice
        try (Peer peer = new Peer("13800001402", "pw1402")) {
            click(main, R.id.bar_item4);
            RecyclerView list = main.findViewById(R.id.recycle_messages);
            peer.send(friend.id, "S1", me, "u1", "W1", "在吗-晚上见");
            waitUntil("the conversation", () -> shown(list).contains("在吗-晚上见"));
            assertTrue(shown(list).contains(friend.nick));

            clickItem(list, 0, 0);
            SingleMessageActivity chat = open(SingleMessageActivity.class, waitForStart(main, SingleMessageActivity.class));
            RecyclerView messages = chat.findViewById(R.id.messageListView);
            assertTrue(shown(messages).contains("在吗-晚上见"));
            click(chat, R.id.btn_send_message);
            assertEquals("内容为空", lastToast());
            type(chat, R.id.et_message, "好的，七点");
            click(chat, R.id.btn_send_message);
            waitUntil("the peer gets it", () -> peer.frames.stream().anyMatch(f -> f.contains("|S1|") && f.contains("W1β好的，七点")));
            State.Message sent = state.messages.get(state.messages.size() - 1);
            assertEquals(me + ">" + friend.id + ":好的，七点", sent.from + ">" + sent.to + ":" + sent.content);

            peer.send(friend.id, "S1", me, "u2", "W1", "七点见|不见不散");
            waitUntil("the answer", () -> shown(messages).contains("七点见|不见不散"));
            assertTrue(shown(messages).indexOf("好的，七点") < shown(messages).indexOf("七点见|不见不散"));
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
        assertEquals("4", visibleText(main.findViewById(R.id.tv_sys_news_count)).trim());
        state.placeOrder(me, friend.id, base, "2026-12-18 20:00", "1", "");
        waitUntil("the order news", () -> visibleText(main.findViewById(R.id.ll_order_news)).contains("【确认接单】" + friend.nick + "已接单"));

        click(main, R.id.ll_sys_news);
        SysNewsActivity news = open(SysNewsActivity.class, waitForStart(main, SysNewsActivity.class));
        RecyclerView list = news.findViewById(R.id.recycle_view);
        String text = shown(list);
        assertTrue(text, text.indexOf("订单消息提醒") < text.indexOf("关注消息提醒") && text.contains("技能审核通知") && text.contains("评论通知"));
        clickItem(list, 0, R.id.lin_bottom);
        OrderDetailActivity detail = open(OrderDetailActivity.class, waitForStart(news, OrderDetailActivity.class));
        waitUntil("the order", () -> visibleText(detail.getWindow().getDecorView()).contains("订单号：" + order.id));
        assertTrue(visibleText(detail.getWindow().getDecorView()).contains("数量x2\n预约时间：2026-12-18 20:00至2026-12-18 21:00"));
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
