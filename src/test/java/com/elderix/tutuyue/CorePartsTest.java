/*
 * Checks the pieces the screens are built on. Every greenDAO table is compared column by column
 * with its DAO and must take a default entity. A gift's value list must survive a reload, and the
 * bag queries must find their rows. One HTTP call is run through BaseObserver for a success, a
 * server failure and a network error. A socket log-in must surface its reply fields, and a waiting
 * message must be posted and stored. Events gathers socket events from the EventBus so the test
 * can wait for a given command id.
 */
package com.elderix.tutuyue;

import android.database.Cursor;

import com.bralaren.gen.BegResponseDao;
import com.bralaren.gen.DaoMaster;
import com.bralaren.gen.DaoSession;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.LoginSendData;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.bean.UserData;
import com.elderix.tutuyue.bean.eventbus.SocketEvent;
import com.elderix.tutuyue.exception.ApiException;
import com.elderix.tutuyue.stubserver.State;
import com.elderix.tutuyue.transformer.CommonTransformer;
import com.elderix.tutuyue.url.UrlHelper;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.SocketManger;
import com.elderix.tutuyue.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Rules of the parts the jobs rest on: the greenDAO tables, the HTTP envelope, the socket replies. */
public class CorePartsTest extends AppTestBase {

    @Test
    public void daoTablesMatchTheirDaosAndKeepListsAndQueries() throws Exception {
        // A null name makes SQLite open an in-memory database, so every run starts with empty
        // tables.
        Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).getWritableDb();
        DaoSession session = new DaoMaster(db).newSession(); // onCreate ran DaoMaster.createAllTables
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            List<String> columns = new ArrayList<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + dao.getTablename() + "\")", null)) {
                while (c.moveToNext()) columns.add(c.getString(1));
            }
            assertEquals(dao.getTablename(), Arrays.asList(dao.getAllColumns()), columns);
            @SuppressWarnings("unchecked") AbstractDao<Object, ?> d = (AbstractDao<Object, ?>) dao;
            // AbstractDao's first type argument is the entity class. It is built with its
            // accessible no-argument constructor, so each default entity must be insertable.
            d.insert(((Class<?>) ((ParameterizedType) dao.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0]).getDeclaredConstructor().newInstance());
            // The table was empty, so one insert leaves exactly one row.
            assertEquals(dao.getTablename(), 1, d.loadAll().size());
        }

        Gift gift = new Gift(null, "g1", "hot", "1", Arrays.asList(value(7, "rose"), value(9, "car")));
        session.getGiftDao().insert(gift);
        // Clearing the session drops its cached entities, so load reads the gift back from the
        // database instead of returning the same object.
        session.clear();
        Gift back = session.getGiftDao().load(gift.get_id());
        assertEquals(2, back.getGift_value().size());
        // The second value keeps both its id 9 and its name, so the list order survives storage.
        assertEquals(9, back.getGift_value().get(1).getId());
        assertEquals("car", back.getGift_value().get(1).getGift_name());

        BegResponseDao bag = session.getBegResponseDao();
        bag.insert(new BegResponse(null, "5", "ring", "", "", "", 30, "30", "2"));
        bag.insert(new BegResponse(null, "6", "rose", "", "", "", 10, "10", "4"));
        // as CommonUtils and GiftShopDialog find the bag row of a gift
        assertEquals("rose", bag.queryBuilder().where(BegResponseDao.Properties.Gift_id.eq("6")).unique().getGift_name());
        // Sorting by money descending puts ring (30) ahead of rose (10).
        assertEquals("ring", bag.queryBuilder().orderDesc(BegResponseDao.Properties.Gift_money).list().get(0).getGift_name());
    }

    private static Gift.GiftValueBean value(int id, String name) {
        Gift.GiftValueBean v = new Gift.GiftValueBean();
        v.setId(id);
        v.setGift_name(name);
        return v;
    }

    /** What BaseObserver handed on: "ok:<data>", "fail:<code>:<msg>" or "error:<code>:<msg>", then "finish". */
    private static List<String> call(String userId) {
        // Synchronized because the observer's callbacks and the polling in waitUntil may run on
        // different threads.
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        Http.getHttpService().getUseEditall(map).compose(CommonTransformer.<UserData>compose())
                .subscribe(new BaseObserver<UserData>(RuntimeEnvironment.getApplication()) {
                    protected void onSuccess(UserData u) { got.add("ok:" + u.getName_nike()); }
                    protected void onFail(int code, String msg) { got.add("fail:" + code + ":" + msg); }
                    protected void onError(ApiException ex) { got.add("error:" + ex.code + ":" + ex.getMessage()); }
                    protected void onFinish() { got.add("finish"); }
                });
        // "finish" comes last in each expected list, so waiting for it means the whole answer is
        // in.
        waitUntil("the answer", () -> got.contains("finish"));
        return got;
    }

    @Test
    public void httpEnvelopeReachesSuccessFailAndError() {
        State.User u = account("13800000171", "pw171");
        // The nick comes from account(): "13800000171".substring(7) is "0171", giving "Nick0171".
        assertEquals(Arrays.asList("ok:Nick0171", "finish"), call(u.id));
        // Id 999999 matches no user, so the stub answers with a 404 failure rather than a network
        // error.
        assertEquals(Arrays.asList("fail:404:用户不存在", "finish"), call("999999"));
        // Nothing listens on port 1, so the call fails at the network level. startServers resets
        // BASE_URL before the next test.
        UrlHelper.BASE_URL = "http://" + com.elderix.tutuyue.stubserver.FrameServer.HOST + ":1/"; // nothing listens
        assertEquals(Arrays.asList("error:" + ApiException.NETWORK_ERROR + ":网络连接失败", "finish"), call(u.id));
    }

    public static class Events {
        /**
         * EventBus's default POSTING mode calls on() on the posting thread, which need not be the
         * test thread, so the list is synchronized.
         */
        final List<SocketEvent> got = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(SocketEvent e) {
            got.add(e);
        }

        SocketEvent of(String cmd) {
            // waitUntil keeps running the main looper, so events posted through it can arrive
            // while this waits.
            waitUntil(cmd, () -> find(cmd) != null);
            return find(cmd);
        }

        private SocketEvent find(String cmd) {
            // Iterating a synchronized list needs its own lock held by hand.
            synchronized (got) {
                for (SocketEvent e : got) if (cmd.equals(e.getCmId())) return e;
            }
            return null;
        }
    }

    @Test
    public void socketRepliesOfLogInAndChatAreRead() {
        State.User me = account("13800000172", "pw172"), friend = account("13800000173", "pw173");
        // These totals must come back in the log-in reply and be saved as goldTotal and
        // diamondTotal.
        me.gold = 120;
        me.diamonds = 45;
        assertNotNull(state.storeMessage(friend.id, me.id, "m1", "W1", "hi|all-of-you β"));
        Events events = new Events();
        // Unregistered in finally so the listener cannot outlive this test.
        EventBus.getDefault().register(events);
        try {
            SocketManger.getInstance().connect();
            waitUntil("connection", () -> SocketManger.getInstance().isConnect());
            SocketManger.getInstance().send(new LoginSendData(me.phone, CommonUtils.md5("pw172"), "dev", "1.2.6").toString());

            SocketEvent login = events.of("L1");
            // The expected order is status, user id, type, saved token, saved gold and saved
            // diamonds.
            assertEquals(Arrays.asList("200", me.id, "1", me.token, "120", "45"), Arrays.asList(login.getStatusCode(),
                    login.getUseId(), login.getTypeInfo(), SpUtils.getString("user_token", ""),
                    SpUtils.getString("goldTotal", ""), SpUtils.getString("diamondTotal", "")));

            // The S1 event names the sender's id as its user name.
            assertEquals(friend.id, events.of("S1").getUserName()); // posted once the message job stored it
            List<MsgBean> stored = MyApp.getInstances().getDaoSession().getMsgBeanDao().loadAll();
            // The waiting message is stored exactly once.
            assertEquals(1, stored.size());
            // Stored with its full text, sender id, sender nick and news type 0.
            assertEquals(Arrays.asList("hi|all-of-you β", friend.id, friend.nick, 0), Arrays.asList(stored.get(0).getContent(),
                    stored.get(0).getUserSendId(), stored.get(0).getUserName(), stored.get(0).getNewsType()));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
