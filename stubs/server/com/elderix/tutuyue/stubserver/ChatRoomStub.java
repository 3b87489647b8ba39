package com.elderix.tutuyue.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.elderix.tutuyue.stubserver.State.Fail;
import com.elderix.tutuyue.stubserver.State.Item;
import com.elderix.tutuyue.stubserver.State.Room;
import com.elderix.tutuyue.stubserver.State.User;

/**
 * Stand-in for the app's chat-room server (utils.ChatRoomSocketManger), on the loopback address
 * FrameServer.HOST, over the {@link State} of the HTTP stand-in; start() hands its address to
 * menuReserve (chatip, chatprot, chatid) through State.setChatRoom. It serves log-in (L1), joining (S8) and leaving (S7) the
 * live rooms of the state and the public room (the chatid), room chat (S5, gifts as W9) to
 * everyone in the room, the user list (S6), the room info (A1, M43), the mic seats (A19 list, A7
 * take, A10 leave, A8 queue, A24 lock, A25 mute, A21 put down, A22 invite), managers (A2), online
 * count (A20), charm (A33), the top givers (A34), background (A17) and the lottery (M32), in the
 * forms of stubs/SOCKET_PROTOCOL.md. Seat changes go to the whole room as A19; a host leaving
 * closes the room (S3 to the others). A connection quiet for 30 s gets a heartbeat, T0 777.
 * Use: {@code ChatRoomStub c = new ChatRoomStub(state, socketStub).start(0);}
 */
public class ChatRoomStub extends FrameServer {

    public static final int SEATS = 9;
    /** gold a draw costs, as the lottery page shows (acti_money) */
    static final long LOTTERY_PRICE = 20;
    /** a connection this quiet gets a heartbeat (T0 777) */
    static final long QUIET_MS = 30000;

    static class Seat {
        String userId = "";
        /** "0" empty, "1" taken, "2" locked */
        String state = "0";
        String macsound = "1";
    }

    private final SocketStub main;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> roomOf = new HashMap<>();
    private final Map<String, Seat[]> seats = new HashMap<>();
    private final Map<String, Set<String>> managers = new HashMap<>();
    private final Map<String, Set<String>> queues = new HashMap<>();
    private final Map<String, Map<String, Long>> givers = new HashMap<>();

    /** main (may be null) gets the coin and bag notices of the lottery and hears of room gifts. */
    public ChatRoomStub(State state, SocketStub main) {
        super(state);
        this.main = main;
        if (main != null) {
            main.setChatRoom(this);
        }
    }

    public ChatRoomStub start(int port) throws IOException {
        listen(port);
        state.setChatRoom(HOST, port(), state.chatRoom()[2]);
        Thread beat = new Thread(this::beatQuiet, "ChatRoomStub-beat");
        beat.setDaemon(true);
        beat.start();
        return this;
    }

    /**
     * Sends T0 777 to each connection that has sent nothing for QUIET_MS, so that the app's 120 s
     * receive timeout does not close it; the app's answer comes within the heartbeat gap and gets none.
     */
    private void beatQuiet() {
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            for (Conn c : conns) {
                if (now - Math.max(c.lastHeard, c.lastBeat) >= QUIET_MS) {
                    c.lastBeat = now;
                    c.reply("T0", "777");
                }
            }
        }
    }

    private boolean isPublic(String roomId) {
        return roomId != null && roomId.equals(state.chatRoom()[2]) && state.room(roomId) == null;
    }

    @Override
    protected void handle(Conn c, Request r) {
        String me = r.user;
        switch (r.cmd) {
            case "L1":
                login(c, r);
                break;
            case "S8":
                join(c, me, r.f(0), r.f(1));
                break;
            case "S5":
                chat(c, r);
                break;
            case "S6":
                c.reply("S6", users("0".equals(r.f(0)) || r.f(0).isEmpty() ? roomOf(me) : r.f(0)));
                break;
            case "S7":
                leave(me, true);
                c.reply("S7", "200");
                break;
            case "A1":
                c.reply("A1", ownRoom(me));
                break;
            case "M43": {
                Room room = state.room(roomOf(me));
                c.reply("M43", room == null ? "203" : gson.toJson(roomJson(room)));
                break;
            }
            case "A19":
                c.reply("A19", seatJson(roomOf(me)));
                break;
            case "A7":
                takeSeat(c, me, r.f(0));
                break;
            case "A8":
                synchronized (this) {
                    String room = need(me);
                    queues.computeIfAbsent(room, k -> new LinkedHashSet<>()).add(me);
                }
                c.reply("A8", "200");
                break;
            case "A10":
                c.reply("A10", freeSeat(me) ? "200" : "201");
                break;
            case "A24":
            case "A25":
                seatSwitch(c, r);
                break;
            case "A21": {
                boolean ok = isManager(me, roomOf(me)) && freeSeat(r.f(0));
                c.reply("A21", ok ? "200" : "201");
                break;
            }
            case "A22":
                c.reply("A22", "200");
                push(r.f(0), me, "A23", escape(r.f(1)) + "-" + escape(r.f(2)));
                break;
            case "N14":
                c.reply("N14", isManager(me, roomOf(me)) ? "200" : "201");
                break;
            case "A2":
                c.reply("A2", managerList(roomOf(me)));
                break;
            case "A20":
                c.reply("A20", String.valueOf(members(roomOf(me)).size()));
                break;
            case "A33":
                c.reply("A33", charm(roomOf(me)));
                break;
            case "A34":
                c.reply("A34", topGivers(roomOf(me)));
                break;
            case "A17":
                setBackground(c, me, r.f(0));
                break;
            case "M32":
                lottery(c, me, r.f(0));
                break;
            default:
                break;
        }
    }

    @Override
    protected void closed(Conn c) {
        if (!c.userId.isEmpty() && !isOnline(c.userId)) {
            leave(c.userId, false);
        }
    }

    // ---------------------------------------------------------------- log-in, rooms

    private void login(Conn c, Request r) {
        String phone = r.f(0).isEmpty() ? r.user : r.f(0);
        User u = state.checkPassword(phone, r.f(1)) ? state.findByPhone(phone) : null;
        if (u == null) {
            c.send(phone, "L1", "201");
            return;
        }
        c.userId = u.id;
        c.send(u.id, "L1", "200-" + u.id);
    }

    private synchronized String roomOf(String userId) {
        return roomOf.get(userId);
    }

    private synchronized String need(String userId) {
        String room = roomOf.get(userId);
        if (room == null) {
            throw new Fail(203, "不在房间里");
        }
        return room;
    }

    /** The users in the room (in join order). */
    private synchronized List<String> members(String roomId) {
        List<String> list = new ArrayList<>();
        if (roomId != null) {
            for (Map.Entry<String, String> e : roomOf.entrySet()) {
                if (roomId.equals(e.getValue())) {
                    list.add(e.getKey());
                }
            }
        }
        return list;
    }

    /** Sends to everyone in the room but except (may be null). */
    private void toRoom(String roomId, String except, String from, String cmd, String payload) {
        for (String u : members(roomId)) {
            if (!u.equals(except)) {
                push(u, from, cmd, payload);
            }
        }
    }

    /** S8: 200 joined, 202 wrong password, 203 no such room (or closed). */
    private void join(Conn c, String me, String roomId, String password) {
        int code = isPublic(roomId) ? State.OK : state.joinRoom(roomId, me, password);
        if (code != State.OK) {
            c.reply("S8", String.valueOf(code));
            return;
        }
        String before = roomOf(me);
        if (before != null && !before.equals(roomId)) {
            leave(me, false);
        }
        synchronized (this) {
            roomOf.put(me, roomId);
        }
        c.userId = me;
        c.reply("S8", "200");
        User u = state.user(me);
        toRoom(roomId, null, me, "S4", escape(me) + "-" + escape(u == null ? me : u.nick));
        c.reply("A32", "0");
    }

    /** Leaves the room; a host who leaves (S7) closes it, and the others get S3. */
    private void leave(String me, boolean byRequest) {
        String roomId = roomOf(me);
        if (roomId == null) {
            return;
        }
        freeSeat(me);
        synchronized (this) {
            roomOf.remove(me);
            Set<String> q = queues.get(roomId);
            if (q != null) {
                q.remove(me);
            }
        }
        Room room = state.room(roomId);
        if (room == null) {
            return;
        }
        if (byRequest && me.equals(room.compere)) {
            state.closeRoom(roomId);
            toRoom(roomId, me, me, "S3", "200");
            synchronized (this) {
                for (String u : members(roomId)) {
                    roomOf.remove(u);
                }
                seats.remove(roomId);
                queues.remove(roomId);
            }
            return;
        }
        synchronized (state) {
            room.online.remove(me);
        }
    }

    private String ownRoom(String me) {
        synchronized (state) {
            for (Room room : state.rooms.values()) {
                if (room.compere.equals(me) && !"0".equals(room.state)) {
                    return gson.toJson(roomJson(room));
                }
            }
        }
        return "201";
    }

    /** The room as RoomListResponse reads it. */
    private Map<String, Object> roomJson(Room r) {
        synchronized (state) {
            User u = state.user(r.compere);
            List<Object> sdk = new ArrayList<>();
            if (!"0".equals(r.state)) {
                sdk.add(m("roomsdk_id", r.sdkId));
            }
            return m("service_id", r.id, "room_sdk_id", r.sdkId, "room_compere", r.compere, "room_now_state", r.state,
                    "room_passwrod", r.password, "room_time_long", r.mode, "root_time", r.createTime,
                    "send_user_pic", state.url(r.pic.isEmpty() && u != null ? u.pic : r.pic), "send_name_nike", r.name,
                    "json_sdk_all", sdk, "room_name", r.name, "room_notice", r.notice, "room_type", r.type,
                    "room_bg", state.url(r.bg), "online_number", r.online.size());
        }
    }

    /** S6: [{"userId","nickName","headUrl","headFrameUrl","honourableUrl","otherTip"}] */
    private String users(String roomId) {
        List<Object> list = new ArrayList<>();
        for (String id : members(roomId)) {
            synchronized (state) {
                User u = state.user(id);
                if (u != null) {
                    list.add(m("userId", u.id, "nickName", u.nick, "headUrl", state.url(u.pic),
                            "headFrameUrl", state.framePic(u), "honourableUrl", "", "otherTip", u.nick));
                }
            }
        }
        return gson.toJson(list);
    }

    private synchronized boolean isManager(String userId, String roomId) {
        Room room = state.room(roomId);
        return room != null && (userId.equals(room.compere) || managers.getOrDefault(roomId, new LinkedHashSet<>()).contains(userId));
    }

    private synchronized String managerList(String roomId) {
        Set<String> set = managers.getOrDefault(roomId, new LinkedHashSet<>());
        return set.isEmpty() ? "0" : String.join(",", set);
    }

    private void setBackground(Conn c, String me, String url) {
        String roomId = roomOf(me);
        Room room = state.room(roomId);
        if (room == null || !isManager(me, roomId) || url.isEmpty()) {
            c.reply("A17", "201");
            return;
        }
        synchronized (state) {
            room.bg = url;
        }
        toRoom(roomId, null, me, "A17", url);
    }

    // ---------------------------------------------------------------- chat and gifts

    /** S5: recUserId ("0" the room), uid, cmdType, content (for W9: giftId, count, type). */
    private void chat(Conn c, Request r) {
        String me = r.user, roomId = roomOf(me);
        if (roomId == null) {
            c.reply("S9", "301");
            return;
        }
        String to = r.f(0), cmd = r.f(2).isEmpty() ? "W1" : r.f(2);
        List<String> kv = new ArrayList<>();
        kv.add("W8");
        kv.add(me);
        kv.add("W7");
        kv.add(String.valueOf(State.now()));
        if ("W9".equals(cmd)) {
            Room room = state.room(roomId);
            String receiver = "0".equals(to) || to.isEmpty() ? (room == null ? "" : room.compere) : to;
            int count;
            try {
                count = Integer.parseInt(r.f(4).trim());
                state.sendGift(me, receiver, r.f(3), count, "4".equals(r.f(5)), null);
            } catch (NumberFormatException | Fail e) {
                c.reply("S9", "301");
                return;
            }
            kv.add("W9");
            kv.add(r.f(3));
            kv.add("W0");
            kv.add(String.valueOf(count));
            Item g = state.find(state.gifts, r.f(3));
            credit(roomId, me, Long.parseLong(g.price) * count);
            c.reply("M13", String.valueOf(state.gold(me)));
        } else {
            kv.add(cmd);
            kv.add(r.f(3));
        }
        for (String s : senderParts(me)) {
            kv.add(s);
        }
        String payload = parts(kv.toArray(new String[0]));
        c.reply("S9", "300");
        if ("0".equals(to) || to.isEmpty()) {
            toRoom(roomId, me, me, "S5", payload);
        } else {
            push(to, me, "S5", payload);
        }
    }

    /** A gift given in the room: counts for the giver ranking; the room gets charm and the top three. */
    void credit(String roomId, String giver, long value) {
        synchronized (this) {
            givers.computeIfAbsent(roomId, k -> new HashMap<>()).merge(giver, value, Long::sum);
        }
        toRoom(roomId, null, giver, "A33", charm(roomId));
        toRoom(roomId, null, giver, "A34", topGivers(roomId));
    }

    /** A33: the gold value of the gifts given in the room. */
    private synchronized String charm(String roomId) {
        long sum = 0;
        for (long v : givers.getOrDefault(roomId, new HashMap<>()).values()) {
            sum += v;
        }
        return String.valueOf(sum);
    }

    private String topGivers(String roomId) {
        List<Map.Entry<String, Long>> list;
        synchronized (this) {
            list = new ArrayList<>(givers.getOrDefault(roomId, new HashMap<>()).entrySet());
        }
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<String> heads = new ArrayList<>();
        for (int i = 0; i < list.size() && heads.size() < 3; i++) {
            User u = state.user(list.get(i).getKey());
            if (u != null) {
                heads.add(state.url(u.pic));
            }
        }
        return String.join(",", heads);
    }

    /** M32: draws times prizes of the lottery list at LOTTERY_PRICE gold each; the panel indices go back. */
    private void lottery(Conn c, String me, String timesText) {
        int times;
        try {
            times = Integer.parseInt(timesText.trim());
        } catch (NumberFormatException e) {
            c.reply("M66", "301");
            return;
        }
        if (times <= 0 || times > 100) {
            c.reply("M66", "301");
            return;
        }
        try {
            state.adjustGold(me, -LOTTERY_PRICE * times, "抽奖x" + times);
        } catch (Fail e) {
            c.reply("M66", "501");
            return;
        }
        List<String> indices = new ArrayList<>();
        Map<String, Integer> won = new LinkedHashMap<>();
        synchronized (state) {
            double total = 0;
            for (Item i : state.lottery) {
                total += 1.0 / Math.max(1, Long.parseLong(i.price));
            }
            for (int t = 0; t < times; t++) {
                double x = random.nextDouble() * total;
                int k = 0;
                for (; k < state.lottery.size() - 1; k++) {
                    x -= 1.0 / Math.max(1, Long.parseLong(state.lottery.get(k).price));
                    if (x < 0) {
                        break;
                    }
                }
                Item prize = state.lottery.get(k);
                indices.add(String.valueOf(k));
                won.merge(prize.id, 1, Integer::sum);
                state.addToBag(me, prize.id, 1);
            }
        }
        StringBuilder bag = new StringBuilder();
        for (Map.Entry<String, Integer> e : won.entrySet()) {
            bag.append(bag.length() == 0 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
        }
        if (main != null) {
            main.notifyUser(me, "M30", bag.toString());
            main.notifyUser(me, "M13", String.valueOf(state.gold(me)));
        }
        c.reply("M32", String.join("-", indices));
    }

    // ---------------------------------------------------------------- seats

    /** The others on a seat of the room the user is in (the all-mic gift's receivers). */
    synchronized List<String> seatedOthers(String userId) {
        List<String> list = new ArrayList<>();
        String roomId = roomOf(userId);
        for (Seat s : roomId == null ? new Seat[0] : seatsOf(roomId)) {
            if (!s.userId.isEmpty() && !s.userId.equals(userId)) {
                list.add(s.userId);
            }
        }
        return list;
    }

    private synchronized Seat[] seatsOf(String roomId) {
        return seats.computeIfAbsent(roomId, k -> {
            Seat[] s = new Seat[SEATS];
            for (int i = 0; i < SEATS; i++) {
                s[i] = new Seat();
            }
            return s;
        });
    }

    /** A19: the seats in order, seat 1 (the host seat) first, as Micinfo reads them. */
    private String seatJson(String roomId) {
        if (roomId == null) {
            return "[]";
        }
        List<Object> list = new ArrayList<>();
        Seat[] s = seatsOf(roomId);
        synchronized (this) {
            for (int i = 0; i < SEATS; i++) {
                User u = s[i].userId.isEmpty() ? null : state.user(s[i].userId);
                list.add(m("weizi", String.valueOf(i + 1), "userid", s[i].userId, "usernmae", u == null ? "" : u.nick,
                        "userpic", u == null ? "" : state.url(u.pic), "user_employ_frame", u == null ? "" : state.framePic(u),
                        "state", s[i].state, "macsound", s[i].macsound));
            }
        }
        return gson.toJson(list);
    }

    /** A7: 200 seated, 201 the seat is taken, 202 locked (or the host seat of another's room). */
    private void takeSeat(Conn c, String me, String seatText) {
        String roomId = roomOf(me);
        int n;
        try {
            n = Integer.parseInt(seatText.trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (roomId == null || n < 1 || n > SEATS) {
            c.reply("A7", "203");
            return;
        }
        Room room = state.room(roomId);
        Seat[] s = seatsOf(roomId);
        synchronized (this) {
            Seat seat = s[n - 1];
            if ("1".equals(seat.state) && !me.equals(seat.userId)) {
                c.reply("A7", "201");
                return;
            }
            if ("2".equals(seat.state) || (n == 1 && room != null && !me.equals(room.compere))) {
                c.reply("A7", "202");
                return;
            }
            for (Seat other : s) {
                if (me.equals(other.userId)) {
                    other.userId = "";
                    other.state = "0";
                }
            }
            seat.userId = me;
            seat.state = "1";
            Set<String> q = queues.get(roomId);
            if (q != null) {
                q.remove(me);
            }
        }
        c.reply("A7", "200");
        toRoom(roomId, null, me, "A19", seatJson(roomId));
    }

    /** Takes the user off the seat of the room they are in; false when they had none. */
    private boolean freeSeat(String userId) {
        String roomId = roomOf(userId);
        if (roomId == null) {
            return false;
        }
        boolean found = false;
        Seat[] s = seatsOf(roomId);
        synchronized (this) {
            for (Seat seat : s) {
                if (userId.equals(seat.userId)) {
                    seat.userId = "";
                    seat.state = "0";
                    found = true;
                }
            }
        }
        if (found) {
            toRoom(roomId, null, userId, "A19", seatJson(roomId));
        }
        return found;
    }

    /** A24 seat, 1/0: lock or unlock (the room gets A26); A25 seat, 1/0: mute or open the mic (A27, and A13 to the muted). */
    private void seatSwitch(Conn c, Request r) {
        String me = r.user, roomId = roomOf(me);
        int n;
        try {
            n = Integer.parseInt(r.f(0).trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (roomId == null || n < 1 || n > SEATS || !isManager(me, roomId)) {
            c.reply(r.cmd, "201");
            return;
        }
        boolean on = "1".equals(r.f(1));
        String occupant;
        Seat[] s = seatsOf(roomId);
        synchronized (this) {
            Seat seat = s[n - 1];
            occupant = seat.userId;
            if ("A24".equals(r.cmd)) {
                seat.state = on ? "2" : "0";
                seat.userId = "";
            } else {
                seat.macsound = on ? "0" : "1";
            }
        }
        c.reply(r.cmd, "200");
        toRoom(roomId, null, me, "A24".equals(r.cmd) ? "A26" : "A27", String.valueOf(n));
        if ("A25".equals(r.cmd) && on && !occupant.isEmpty()) {
            push(occupant, me, "A13", String.valueOf(n));
        }
        toRoom(roomId, null, me, "A19", seatJson(roomId));
    }
}
