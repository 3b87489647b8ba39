package com.elderix.tutuyue.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.elderix.tutuyue.stubserver.State.Fail;
import com.elderix.tutuyue.stubserver.State.Item;
import com.elderix.tutuyue.stubserver.State.Message;
import com.elderix.tutuyue.stubserver.State.Room;
import com.elderix.tutuyue.stubserver.State.User;

/**
 * Stand-in for the app's main socket server (utils.SocketManger, port 7070 of
 * AppContants.REMOTE_IP), on FrameServer.HOST, over the {@link State} the HTTP stand-in uses. It answers
 * the requests of the bean send-data and command classes, SocketApi and the screens, in the forms
 * of stubs/SOCKET_PROTOCOL.md: log-in (L1) against the account's md5 password, private messages
 * and gifts (S1, delivered to the receiver's connections or kept until the receiver logs in),
 * revoke, follow, black list, settings switches, profile, coins, sign-in, host application, room
 * creation and the shop (pretty ids, cars, head frames). It sends the State's notices (orders,
 * follows, likes, comments, reviews; kept for users who are not online), the first-recharge offer
 * R0 after log-in, and has the orders taken (or refused) and finished as time goes.
 * Use: {@code SocketStub s = new SocketStub(state).start(7070);} (0 for a free port).
 */
public class SocketStub extends FrameServer {

    /** What the app listens on: SocketManger connects to port 7070. */
    public static final int APP_PORT = 7070;

    private final Gson gson = new Gson();
    /** host application per user: "1" under review, "2" approved (absent: none) */
    private final Map<String, String> hostState = new HashMap<>();
    /** the pretty ids each user has bought */
    private final Map<String, Set<String>> prettyOwned = new HashMap<>();
    private final Set<String> cancelled = new LinkedHashSet<>();
    /** State notices for users who were not online, sent at their next log-in */
    private final Map<String, List<String[]>> pendingNotices = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "socket-stub-orders");
        t.setDaemon(true);
        return t;
    });
    private volatile ChatRoomStub chatRoom;

    public SocketStub(State state) {
        super(state);
        state.notices = this::notice;
    }

    /** Listens, and runs the orders (State.runOrders) every second. */
    public SocketStub start(int port) throws IOException {
        listen(port);
        timer.scheduleWithFixedDelay(() -> {
            try {
                state.runOrders();
            } catch (RuntimeException e) {
                e.printStackTrace(); // the next run tries again
            }
        }, 1, 1, TimeUnit.SECONDS);
        return this;
    }

    @Override
    public synchronized void stop() {
        timer.shutdownNow();
        super.stop();
    }

    /** Sends a notice of the State to the user, or keeps it until the user logs in. */
    private void notice(String userId, String cmd, String payload) {
        synchronized (pendingNotices) {
            if (!push(userId, userId, cmd, payload)) {
                pendingNotices.computeIfAbsent(userId, k -> new ArrayList<>()).add(new String[]{cmd, payload});
            }
        }
    }

    /** The chat-room stand-in whose rooms learn of the gifts sent here (set by ChatRoomStub). */
    void setChatRoom(ChatRoomStub chatRoom) {
        this.chatRoom = chatRoom;
    }

    /** Approves a host application (A37), so that A36 answers "2" and the user may open rooms. */
    public void approveHost(String userId) {
        review(userId, "M47", true);
    }

    /**
     * The back office decides a review and sends its result: M5 real name, M6 finance, M17 the
     * withdrawals under review (a refused one gives the diamonds back), M47 host application. A
     * refused real-name check sends no M5: the app takes every M5 as passed.
     */
    public void review(String userId, String cmd, boolean pass) {
        String result = pass ? "已通过" : "未通过";
        if ("M47".equals(cmd)) {
            synchronized (this) {
                if (pass) {
                    hostState.put(userId, "2");
                } else {
                    hostState.remove(userId);
                }
            }
            state.notice(userId, cmd, "主播申请" + result);
            return;
        }
        synchronized (state) {
            User u = state.need(userId);
            switch (cmd) {
                case "M5":
                    u.realNameState = pass ? 3 : 2;
                    if (pass) {
                        state.notice(userId, cmd, State.w1("实名认证" + result));
                    }
                    break;
                case "M6":
                    u.bankState = pass ? 3 : 0;
                    state.notice(userId, cmd, State.w1("财务认证" + result));
                    break;
                case "M17":
                    for (State.Record rec : state.records(userId, "withdraw")) {
                        if ("审核中".equals(rec.state)) {
                            rec.state = pass ? "已到账" : "未通过";
                            if (!pass) {
                                u.diamonds += Long.parseLong(rec.amount);
                            }
                        }
                    }
                    state.notice(userId, cmd, State.w1("提现申请" + result + (pass ? "" : "，钻石已退回")));
                    state.notice(userId, "M14", String.valueOf(u.diamonds));
                    break;
                default:
                    throw new Fail(400, "no such review: " + cmd);
            }
        }
    }

    @Override
    protected void handle(Conn c, Request r) {
        String me = r.user;
        switch (r.cmd) {
            case "L1":
                login(c, r);
                break;
            case "S1":
                if ("W9".equals(r.f(2))) {
                    gift(c, r);
                } else {
                    message(c, r);
                }
                break;
            case "C1": {
                boolean ok = state.revoke(me, r.f(1));
                c.reply("C2", ok ? "300" : "302");
                if (ok) {
                    push(r.f(0), me, "C1", escape(r.f(1)));
                }
                break;
            }
            case "Q1":
                c.reply("Q1", "200");
                c.userId = "";
                break;
            case "S0":
                createRoom(c, r);
                break;
            case "G1":
            case "G2":
                state.follow(me, r.f(0), "G1".equals(r.cmd));
                c.reply(r.cmd, "200");
                break;
            case "G3":
                state.visit(me, r.f(0));
                c.reply("G3", "200");
                break;
            case "G4":
            case "G6":
                state.black(me, r.f(0), "G4".equals(r.cmd));
                c.reply(r.cmd, "200");
                break;
            case "A29":
                c.reply("A29", state.isFollowing(me, r.f(0)) ? "1" : "0");
                break;
            case "G20":
            case "G14":
            case "G15":
            case "G16":
            case "G19":
                setSwitch(me, r.cmd, "1".equals(r.f(0)));
                c.reply(r.cmd, "200");
                break;
            case "G17":
                setPrice(me, r.f(0));
                c.reply("G17", "200");
                break;
            case "G18":
                setLoginState(me, r.f(0));
                c.reply("G18", "200");
                break;
            case "L2":
                editInfo(c, r);
                break;
            case "X6":
                c.reply("X6", String.valueOf(state.gold(me)));
                break;
            case "X16":
                exchange(c, r);
                break;
            case "Z1":
                state.like(me, r.f(1));
                break;
            case "R1":
                sign(c, r);
                break;
            case "S10":
                c.reply("S10", "200");
                break;
            case "A36":
                synchronized (this) {
                    c.reply("A36", hostState.getOrDefault(me, "0"));
                }
                break;
            case "A37":
                applyHost(c, r);
                break;
            case "M46":
                c.reply("M46", "200");
                break;
            case "L23":
                inviteData(c, me);
                break;
            case "DU1":
                synchronized (this) {
                    state.need(me);
                    cancelled.add(me);
                }
                c.reply("DU1", "200");
                break;
            case "L5":
                prettyList(c, me, r.f(0));
                break;
            case "L6":
                buy(c, me, "pretty", r.f(0), "L6");
                break;
            case "L3":
                usePretty(c, me, r.f(0));
                break;
            case "L7":
                synchronized (state) {
                    User u = state.need(me);
                    u.loginId = u.id;
                }
                c.reply("L7", "200");
                break;
            case "L8":
                buy(c, me, "car", r.f(0), "L8");
                break;
            case "L16":
                buy(c, me, "frame", r.f(0), "L16");
                break;
            case "L11":
                c.reply("L11", owned(me, "car"));
                break;
            case "L17":
                c.reply("L17", owned(me, "frame"));
                break;
            case "L9":
            case "L18":
                use(c, r, r.f(0));
                break;
            case "L10":
            case "L19":
                use(c, r, "");
                break;
            case "L20":
                c.reply("L20", orZero(state.need(me).carInUse));
                break;
            case "L22":
                c.reply("L22", orZero(state.need(me).frameInUse));
                break;
            case "D3":
                try {
                    state.deletePost(me, r.f(1));
                } catch (State.Fail notOwn) {
                    // only the poster deletes a post
                }
                break;
            default:
                // D2, D4, D5 (post and profile notices) and other notices need no answer
                break;
        }
    }

    // ---------------------------------------------------------------- log-in and messages

    private void login(Conn c, Request r) {
        String phone = r.f(0).isEmpty() ? r.user : r.f(0);
        User u = state.login(phone, r.f(1), r.f(2));
        if (u == null) {
            // 202: no such phone, 201: wrong password (LoginActivity2 shows both as an error)
            c.send(phone, "L1", state.findByPhone(phone) == null ? "202" : "201");
            return;
        }
        synchronized (this) {
            if (cancelled.contains(u.id)) {
                c.send(phone, "L1", "225");
                return;
            }
        }
        c.userId = u.id;
        String payload;
        synchronized (state) {
            payload = "200-" + u.id + "-" + u.token + "-" + u.gold + "-" + u.diamonds + "-" + (u.profileDone ? "1" : "0");
        }
        c.send(u.id, "L1", payload);
        for (Message m : state.takePending(u.id)) {
            c.send(m.from, "S1", messageParts(m));
        }
        synchronized (pendingNotices) {
            for (String[] n : pendingNotices.getOrDefault(u.id, new ArrayList<>())) {
                c.send(u.id, n[0], n[1]);
            }
            pendingNotices.remove(u.id);
        }
        // the first-recharge offer (BaseActivity shows the gift box of the 6 yuan pack over the screen
        // then in front), once a log-in, a moment later: the log-in screens close as soon as L1 is in
        timer.schedule(() -> {
            if (!state.hasPaidRecharge(u.id)) {
                c.send(u.id, "R0", "2");
            }
        }, 3, TimeUnit.SECONDS);
    }

    private String messageParts(Message m) {
        List<String> kv = new ArrayList<>();
        kv.add("W8");
        kv.add(m.from);
        kv.add("W7");
        kv.add(String.valueOf(m.time / 1000L));
        if ("W9".equals(m.cmd)) {
            String[] g = m.content.split(":", 2);
            kv.add("W9");
            kv.add(g[0]);
            kv.add("W0");
            kv.add(g.length > 1 ? g[1] : "1");
        } else {
            kv.add(m.cmd == null || m.cmd.isEmpty() ? "W1" : m.cmd);
            kv.add(m.content == null ? "" : m.content);
        }
        for (String s : senderParts(m.from)) {
            kv.add(s);
        }
        return parts(kv.toArray(new String[0]));
    }

    /** Hands a stored message to the receiver's connections; it stays pending when none is open. */
    private void deliver(Message m) {
        if (isOnline(m.to)) {
            synchronized (state) {
                m.delivered = true;
            }
            push(m.to, m.from, "S1", messageParts(m));
        }
    }

    private void message(Conn c, Request r) {
        String from = r.user, to = r.f(0);
        if (state.user(to) == null) {
            c.reply("S2", "301");
            return;
        }
        Message m = state.storeMessage(from, to, r.f(1), r.f(2).isEmpty() ? "W1" : r.f(2), r.f(3));
        if (m == null) {
            c.reply("M35", to);
            c.reply("S2", "302");
            return;
        }
        c.reply("S2", "300");
        deliver(m);
    }

    /** S1 W9: recUserId, uid, W9, giftId, count, type (2 bought, 4 from the bag). */
    private void gift(Conn c, Request r) {
        String from = r.user, to = r.f(0), giftId = r.f(3);
        boolean fromBag = "4".equals(r.f(5));
        String replyCmd = fromBag ? "F4" : "S2";
        int count;
        try {
            count = Integer.parseInt(r.f(4).trim());
        } catch (NumberFormatException e) {
            c.reply(replyCmd, "309");
            return;
        }
        // "all" (the all-mic entry of a room's gift panel): one gift to everyone else on a seat
        ChatRoomStub chat = chatRoom;
        List<String> receivers = "all".equals(to) && chat != null ? chat.seatedOthers(from) : List.of(to);
        try {
            for (String receiver : receivers) {
                state.sendGift(from, receiver, giftId, count, fromBag, null);
            }
        } catch (Fail e) {
            // 307 too little gold (or too few in the bag), 308 no such gift, 309 no count, 301 no such user
            c.reply(replyCmd, e.code == 403 ? "307" : state.find(state.gifts, giftId) == null ? "308" : count <= 0 ? "309" : "301");
            return;
        }
        c.reply(replyCmd, "300");
        c.reply("M13", String.valueOf(state.gold(from)));
        for (String receiver : receivers) {
            creditRoomGiver(from, receiver, giftId, count);
            Message m = state.storeMessage(from, receiver, r.f(1), "W9", giftId + ":" + count);
            if (m != null) {
                deliver(m);
                // every gift is announced to all who are online (Y2, a danmaku in the rooms)
                pushAll(from, "Y2", messageParts(m));
            }
            push(receiver, receiver, "M14", String.valueOf(state.diamonds(receiver)));
        }
    }

    /** Room gifts count for the giver ranking (A34) and charm (A33) of the room both are in. */
    private void creditRoomGiver(String from, String to, String giftId, int count) {
        ChatRoomStub chat = chatRoom;
        if (chat == null) {
            return;
        }
        List<String> roomIds = new ArrayList<>();
        long value;
        synchronized (state) {
            value = Long.parseLong(state.find(state.gifts, giftId).price) * count;
            for (Room room : state.rooms.values()) {
                if (room.online.contains(from) && (room.online.contains(to) || room.compere.equals(to))) {
                    roomIds.add(room.id);
                }
            }
        }
        for (String id : roomIds) {
            chat.credit(id, from, value);
        }
    }

    /** Sends a notice to a user on the main socket (used by the chat-room stand-in too). */
    public void notifyUser(String userId, String cmd, String payload) {
        push(userId, userId, cmd, payload);
    }

    // ---------------------------------------------------------------- rooms and hosts

    private void createRoom(Conn c, Request r) {
        String me = r.user;
        JsonObject o;
        try {
            JsonElement e = new JsonParser().parse(r.f(0));
            o = e.isJsonArray() ? ((JsonArray) e).get(0).getAsJsonObject() : e.getAsJsonObject();
        } catch (RuntimeException ex) {
            c.reply("S0", "202");
            return;
        }
        Room room;
        try {
            room = state.createRoom(me, str(o, "room_name"), str(o, "room_notice"), str(o, "room_pic"),
                    str(o, "room_type"), str(o, "room_passwrod"));
        } catch (Fail ex) {
            c.reply("S0", "202");
            return;
        }
        synchronized (state) {
            room.serviceNumber = str(o, "service_number");
            room.pop = str(o, "room_number_pop").isEmpty() ? "0" : str(o, "room_number_pop");
            // a room for one (the host alone) is a live show: room_time_long "1", it ends when the host leaves
            room.mode = "1".equals(room.pop) ? "1" : "0";
        }
        String[] chat = state.chatRoom();
        c.reply("S0", "200-" + me + "-" + room.id + "-" + chat[0] + "-" + chat[1]);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void applyHost(Conn c, Request r) {
        synchronized (this) {
            state.need(r.user);
            String s = hostState.get(r.user);
            if (s != null) {
                c.reply("A37", s);
                return;
            }
            hostState.put(r.user, "1");
        }
        c.reply("A37", "200");
    }

    // ---------------------------------------------------------------- profile, settings, coins

    private void editInfo(Conn c, Request r) {
        try {
            state.completeProfile(r.user, "1".equals(r.f(0)), r.f(1), r.f(2), r.f(3));
            c.reply("L2", "300");
        } catch (Fail e) {
            c.reply("L2", e.code == 304 ? "304" : "301");
        }
    }

    private void setSwitch(String userId, String cmd, boolean on) {
        synchronized (state) {
            User u = state.need(userId);
            switch (cmd) {
                case "G14":
                    u.acceptOrders = on;
                    break;
                case "G15":
                    u.closeMessage = on;
                    break;
                case "G16":
                    u.sendLocation = on;
                    break;
                case "G19":
                    u.messageFee = on;
                    break;
                default:
                    u.pushBit = on; // G20, the message-send switch
                    break;
            }
        }
    }

    private void setPrice(String userId, String price) {
        try {
            if (Long.parseLong(price.trim()) < 0) {
                throw new Fail(400, "价格不正确");
            }
        } catch (NumberFormatException e) {
            throw new Fail(400, "价格不正确");
        }
        synchronized (state) {
            state.need(userId).messagePrice = price.trim();
        }
    }

    /** G18 sends the name of a log-in state (group_values); the user keeps its id. */
    private void setLoginState(String userId, String value) {
        synchronized (state) {
            User u = state.need(userId);
            for (Item i : state.loginStates) {
                if (i.id.equals(value) || i.name.equals(value) || state.url(i.pic).equals(value)) {
                    u.loginState = i.id;
                    return;
                }
            }
        }
        throw new Fail(404, "状态不存在");
    }

    /** X16: 500 exchanged, 501 not enough diamonds, 301 a wrong number. */
    private void exchange(Conn c, Request r) {
        long n;
        try {
            n = Long.parseLong(r.f(0).trim());
        } catch (NumberFormatException e) {
            c.reply("X16", "301");
            return;
        }
        try {
            state.exchangeDiamondsToGold(r.user, n);
        } catch (Fail e) {
            c.reply("X16", e.code == 403 ? "501" : "301");
            return;
        }
        c.reply("X16", "500");
        c.reply("M13", String.valueOf(state.gold(r.user)));
        c.reply("M14", String.valueOf(state.diamonds(r.user)));
    }

    /** R1: the day of the week (1 = Monday) being signed; 300 signed, 501 done already, 502 not today. */
    private void sign(Conn c, Request r) {
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        if (!String.valueOf(today).equals(r.f(0).trim())) {
            c.reply("R1", r.f(0).trim().matches("[1-7]") ? "502" : "301");
            return;
        }
        c.reply("R1", state.signIn(r.user) ? "300" : "501");
    }

    /** L23: "200-invited users-gold earned by invites". */
    private void inviteData(Conn c, String userId) {
        int count = 0;
        long income = 0;
        synchronized (state) {
            state.need(userId);
            for (User u : state.users.values()) {
                if (userId.equals(u.referrerId)) {
                    count++;
                }
            }
            for (State.Record rec : state.records(userId, "income")) {
                if (rec.desc.startsWith("邀请奖励")) {
                    income += Long.parseLong(rec.amount);
                }
            }
        }
        c.reply("L23", "200-" + count + "-" + income);
    }

    // ---------------------------------------------------------------- shop and dress

    /** L5 "0": the pretty ids on sale; "1": those the user bought. JSON of LianghaoResponse. */
    private void prettyList(Conn c, String userId, String type) {
        Set<String> mine = new LinkedHashSet<>(), sold = new LinkedHashSet<>();
        synchronized (this) {
            mine.addAll(prettyOwned.getOrDefault(userId, new LinkedHashSet<>()));
            for (Set<String> s : prettyOwned.values()) {
                sold.addAll(s);
            }
        }
        List<Object> list = new ArrayList<>();
        synchronized (state) {
            for (Item p : state.prettyIds) {
                boolean taken = sold.contains(p.id) || state.findByLoginId(p.id) != null;
                if ("1".equals(type) ? mine.contains(p.id) : !taken) {
                    list.add(m("number_id", p.id, "number_money", p.price));
                }
            }
        }
        c.reply("L5", gson.toJson(list));
    }

    private synchronized boolean isOwnedByAnyone(String prettyId) {
        for (Set<String> s : prettyOwned.values()) {
            if (s.contains(prettyId)) {
                return true;
            }
        }
        return false;
    }

    /** L6, L8, L16: 200 bought, 203 not enough gold, 204 no such goods (or taken). */
    private void buy(Conn c, String userId, String kind, String goodsId, String cmd) {
        if ("pretty".equals(kind) && isOwnedByAnyone(goodsId)) {
            c.reply(cmd, "204");
            return;
        }
        try {
            state.buy(userId, kind, goodsId);
        } catch (Fail e) {
            c.reply(cmd, e.code == 403 ? "203" : "204");
            return;
        }
        if ("pretty".equals(kind)) {
            synchronized (this) {
                prettyOwned.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(goodsId);
            }
        }
        c.reply(cmd, "200");
        c.reply("M13", String.valueOf(state.gold(userId)));
    }

    private void usePretty(Conn c, String userId, String prettyId) {
        boolean mine;
        synchronized (this) {
            mine = prettyOwned.getOrDefault(userId, new LinkedHashSet<>()).contains(prettyId);
        }
        if (!mine) {
            c.reply("L3", "201");
            return;
        }
        synchronized (state) {
            state.need(userId).loginId = prettyId;
        }
        c.reply("L3", "200");
    }

    /** L11 / L17: the cars or frames the user owns and that have not run out, with the days left. */
    private String owned(String userId, String kind) {
        List<Object> list = new ArrayList<>();
        synchronized (state) {
            User u = state.need(userId);
            Map<String, Long> mine = "car".equals(kind) ? u.cars : u.frames;
            List<Item> catalogue = "car".equals(kind) ? state.cars : state.frames;
            long now = State.now();
            for (Map.Entry<String, Long> e : mine.entrySet()) {
                Item item = state.find(catalogue, e.getKey());
                if (item != null && e.getValue() > now) {
                    long days = (e.getValue() - now + 86399L) / 86400L;
                    list.add(m("id", item.id, "frameUrl", state.url(item.pic), "frameName", item.name, "day", String.valueOf(days)));
                }
            }
        }
        return gson.toJson(list);
    }

    /** L9 / L18 wear, L10 / L19 take off (goodsId ""): 200 done, 201 not owned. */
    private void use(Conn c, Request r, String goodsId) {
        String kind = "L9".equals(r.cmd) || "L10".equals(r.cmd) ? "car" : "frame";
        try {
            state.use(r.user, kind, goodsId);
            c.reply(r.cmd, "200");
        } catch (Fail e) {
            c.reply(r.cmd, "201");
        }
    }

    private static String orZero(String s) {
        return s == null || s.isEmpty() ? "0" : s;
    }
}
