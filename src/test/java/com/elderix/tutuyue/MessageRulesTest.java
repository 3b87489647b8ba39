/*
 * Checks how a `MessageJob` stores incoming private messages per signed-in account. The helpers
 * build a socket event and run the job's `onAdded` directly on the test thread, with no socket
 * involved. They then read back the `RecentConnectNews` rows for one user id. The test switches
 * the stored "user_ID" between arrivals so that one sender's messages land under two accounts.
 */
package com.elderix.tutuyue;

import com.bralaren.gen.RecentConnectNewsDao;
import com.elderix.tutuyue.bean.RecentConnectNews;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.utils.SpUtils;
import com.elderix.tutuyue.utils.messagejob.MessageJob;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules the message jobs store by. */
public class MessageRulesTest extends AppTestBase {

    /**
     * Builds the event a private text message from `from` would produce: event id 2, command S1,
     * news command W1. It then stores it through `onAdded`, under whichever "user_ID" is currently
     * in `SpUtils`.
     */
    private static void arrives(String from, String text, String time) {
        SocketEvent e = new SocketEvent();
        e.setEventId(2);
        e.setCmId("S1");
        e.setUserName(from);
        SocketEvent.NewsBean bean = new SocketEvent.NewsBean();
        bean.setCmd("W1");
        bean.setUid(from);
        bean.setContent(text);
        bean.setTime(time);
        bean.setOtherTip("Sender");
        e.setNewsBean(bean);
        new MessageJob(e).onAdded();
    }

    /**
     * Lists every conversation row stored under the given current user id.
     */
    private static List<RecentConnectNews> conversationsOf(String userId) {
        return MyApp.getInstances().getDaoSession().getRecentConnectNewsDao().queryBuilder()
                .where(RecentConnectNewsDao.Properties.CurrentUserId.eq(userId)).list();
    }

    /** Two accounts on one phone get messages from the same sender: each keeps its own conversation. */
    @Test
    public void eachAccountKeepsItsOwnConversations() {
        // Changing "user_ID" in `SpUtils` stands for switching accounts. Each arrival is filed
        // under the id set just before it.
        SpUtils.put("user_ID", "20001");
        arrives("30003", "给第一个号", "1700000000");
        SpUtils.put("user_ID", "20002");
        arrives("30003", "给第二个号", "1700000100");
        arrives("30003", "再给第二个号", "1700000200");

        List<RecentConnectNews> first = conversationsOf("20001"), second = conversationsOf("20002");
        assertEquals(1, first.size());
        // The first account gets one message, so it holds one unread with that text.
        assertEquals("给第一个号|1", first.get(0).getLatestSendContent() + "|" + first.get(0).getUnReadCount());
        assertEquals(1, second.size());
        // Two messages reach the second account, and they merge into one row. That row has 2
        // unread and the later text as its latest content.
        assertEquals("再给第二个号|2", second.get(0).getLatestSendContent() + "|" + second.get(0).getUnReadCount());
    }
}
