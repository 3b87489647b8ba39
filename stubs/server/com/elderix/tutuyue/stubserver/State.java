package com.elderix.tutuyue.stubserver;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the data of the app's backend (the HTTP API server and the socket servers), kept in
 * memory for one run. HttpStub answers the HTTP paths from it; the socket and chat-room stand-ins
 * share the same instance. Every method is synchronized on the instance; code that reads several
 * fields in a row holds the lock itself ({@code synchronized (state) {...}}).
 * Amounts: gold is what recharge buys and gifts cost, diamonds are what received gifts earn.
 */
public class State {

    public static final int OK = 200;

    /** A failed request: the code and message go back in the reply envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class User {
        public final String id;
        public String loginId, phone, password, token = "", deviceId = "", nick = "", pic = "";
        public boolean male = true, profileDone;
        public String birthday = "", city = "", job = "", interest = "", signature = "", voice = "", video = "";
        public final List<String> photos = new ArrayList<>();
        public String trueName = "", idNumber = "", frontPic = "", reversePic = "", bankCard = "", bankAddress = "";
        /** 0 none, 1 under review, 2 refused, 3 passed (the app's values; SocketStub.review decides) */
        public int realNameState, bankState;
        public long gold, diamonds, charm, treasure;
        public int vipLevel;
        public String referrerId = "", loginState = "1";
        public boolean closeMessage, sendLocation = true, acceptOrders = true, messageFee, pushBit = true;
        public String messagePrice = "0";
        public final Set<String> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>();
        public final List<String> tags = new ArrayList<>();
        /** goods id to expiry (seconds) */
        public final Map<String, Long> cars = new LinkedHashMap<>(), frames = new LinkedHashMap<>();
        public String carInUse = "", frameInUse = "";
        /** gift id to count */
        public final Map<String, Integer> bag = new LinkedHashMap<>(), giftsReceived = new LinkedHashMap<>();
        public String signWeek = "";
        public final boolean[] signed = new boolean[7];
        public long createTime = now();

        User(String id) {
            this.id = id;
            this.loginId = id;
        }
    }

    public static class Skill {
        public String id, userId, baseId, price, body, pic = "", level = "1";
        public int accepted;
    }

    public static class Post {
        public int id;
        public String userId, skillType, type, url, body, audit = "1";
        public long time = now();
        public final Set<String> likes = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public final Map<String, Integer> gifts = new LinkedHashMap<>();
    }

    public static class Comment {
        public int id;
        public String postId, userId, label, grade, content;
        public long time = now();
    }

    public static class Room {
        public String id, sdkId, compere, name = "", notice = "", pic = "", type = "1", password = "0";
        public String serviceNumber = "", pop = "0", bg = "";
        /** "2" live, "1" waiting, "0" closed */
        public String state = "2";
        /** room_time_long: "0" a room with mic seats, "1" a show for the host alone (room_number_pop 1) */
        public String mode = "0";
        public long createTime = now();
        public final Set<String> online = new LinkedHashSet<>(), everIn = new LinkedHashSet<>();
        public long diamondsEarned;
        public int fansAtStart;
    }

    /** state: the orderStates id, "1" waiting, "2" taken, "3" finished, "4" cancelled; stopAt in ms */
    public static class Order {
        public String id, userId, acceptId, skillBaseId, price, number, time, stopTime, remark, state = "1";
        public long total, stopAt, createTime = now();
    }

    public static class PayOrder {
        public String id, userId, money, type;
        public boolean paid;
        public long createTime = now();
    }

    /** A wallet line: kind is "expense", "income", "exchange" or "withdraw". */
    public static class Record {
        public String id, userId, kind, amount, desc, state = "";
        public int coinType;
        public long time = now();
    }

    public static class Visit {
        public String from, to;
        public long time = now();
    }

    public static class Message {
        public String uid, from, to, cmd, content;
        public long time = System.currentTimeMillis();
        public boolean delivered;
    }

    /** A catalogue entry (gift, car, frame, face, type...): id, name, picture, price and extras. */
    public static class Item {
        public final String id, name, pic, price;
        public final String[] extra;

        Item(String id, String name, String pic, String price, String... extra) {
            this.id = id;
            this.name = name;
            this.pic = pic;
            this.price = price;
            this.extra = extra;
        }

        public String extra(int i) {
            return i < extra.length ? extra[i] : "";
        }
    }

    /** Where the notices of state changes go (SocketStub sets it): to user, command, payload. */
    public interface Notices {
        void send(String userId, String cmd, String payload);
    }

    public volatile Notices notices = (u, c, p) -> { };

    void notice(String userId, String cmd, String payload) {
        notices.send(userId, cmd, payload);
    }

    /** The payload of most notices: "W1β" and the text (escaped), as SystemNewsJob and OrderNewsJob read it. */
    static String w1(String text) {
        return "W1β" + FrameServer.escape(text);
    }

    private final SecureRandom random = new SecureRandom();
    private String baseUrl = "";
    private String chatIp = java.net.InetAddress.getLoopbackAddress().getHostAddress(), chatPort = "0", chatId = "1";
    private String version = "10029";
    private int nextUser = 10001, nextPost = 1, nextComment = 1, nextRoom = 1001, nextSeq = 1;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Skill> skills = new ArrayList<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<String[]> feedbacks = new ArrayList<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    // catalogues
    public final List<Item> skillTypes = new ArrayList<>(), reportTypes = new ArrayList<>(), roomTypes = new ArrayList<>(),
            roomAds = new ArrayList<>(), roomPics = new ArrayList<>(), faces = new ArrayList<>(), gifts = new ArrayList<>(),
            cars = new ArrayList<>(), frames = new ArrayList<>(), prettyIds = new ArrayList<>(), medals = new ArrayList<>(),
            loginStates = new ArrayList<>(), orderStates = new ArrayList<>(), skillLevels = new ArrayList<>(),
            tagAll = new ArrayList<>(), giftExp = new ArrayList<>(), sharePics = new ArrayList<>(),
            rechargeItems = new ArrayList<>(), vipItems = new ArrayList<>(), vipRights = new ArrayList<>(),
            signRewards = new ArrayList<>(), giftBoxes = new ArrayList<>(), lottery = new ArrayList<>();

    public State() {
        // the customer service account the app chats with (MineFragment, FeedBackActivity)
        User service = new User("10000");
        service.nick = "客服";
        service.pic = "res/head_service.png";
        service.profileDone = true;
        users.put(service.id, service);
        String[][] types = {{"1", "王者荣耀"}, {"2", "和平精英"}, {"3", "英雄联盟"}, {"4", "声优聊天"}, {"5", "唱歌"}};
        for (String[] t : types) {
            skillTypes.add(new Item(t[0], t[1], "res/skill_" + t[0] + ".png", "0"));
        }
        String[][] reports = {{"1", "色情低俗"}, {"2", "政治敏感"}, {"3", "广告骚扰"}, {"4", "诈骗"}, {"5", "其他"}};
        for (String[] t : reports) {
            reportTypes.add(new Item(t[0], t[1], "", "0"));
        }
        String[][] rts = {{"1", "交友"}, {"2", "电台"}, {"3", "点唱"}, {"4", "派单"}};
        for (String[] t : rts) {
            roomTypes.add(new Item(t[0], t[1], "res/roomtype_" + t[0] + ".png", "0"));
        }
        for (int i = 1; i <= 2; i++) {
            roomAds.add(new Item(String.valueOf(i), "活动" + i, "res/room_ad_" + i + ".png", "0", "pages/activity" + i + ".html"));
        }
        for (int i = 1; i <= 4; i++) {
            roomPics.add(new Item(String.valueOf(i), "背景" + i, "res/room_bg_" + i + ".png", "0"));
        }
        for (int i = 1; i <= 16; i++) {
            faces.add(new Item(String.valueOf(i), "表情" + i, "res/face_" + i + ".png", "0"));
        }
        // id, name, price, group (1 hot, 2 luxury)
        String[][] gs = {{"1", "棒棒糖", "1", "1"}, {"2", "玫瑰", "10", "1"}, {"3", "爱心", "52", "1"},
                {"4", "香吻", "99", "1"}, {"5", "跑车", "1314", "2"}, {"6", "城堡", "5200", "2"}};
        for (String[] g : gs) {
            gifts.add(new Item(g[0], g[1], "res/gift_" + g[0] + ".png", g[2], g[3]));
        }
        // id, name, price, days
        String[][] cs = {{"1", "单车", "100", "7"}, {"2", "跑车", "1000", "30"}, {"3", "游艇", "5000", "30"}};
        for (String[] c : cs) {
            cars.add(new Item(c[0], c[1], "res/car_" + c[0] + ".png", c[2], c[3]));
        }
        String[][] fs = {{"1", "星光", "100", "7"}, {"2", "花环", "500", "30"}, {"3", "王冠", "2000", "30"}};
        for (String[] f : fs) {
            frames.add(new Item(f[0], f[1], "res/frame_" + f[0] + ".png", f[2], f[3]));
        }
        String[][] ps = {{"88888", "8888"}, {"66666", "6666"}, {"12345", "1234"}, {"52013", "520"}, {"77777", "777"}};
        for (String[] p : ps) {
            prettyIds.add(new Item(p[0], p[0], "", p[1]));
        }
        String[] medalNames = {"新人", "富豪", "魅力之星"};
        for (int i = 0; i < medalNames.length; i++) {
            medals.add(new Item(String.valueOf(i + 1), medalNames[i], "res/medal_" + (i + 1) + ".png", "0"));
        }
        String[] states = {"在线", "忙碌", "隐身"};
        for (int i = 0; i < states.length; i++) {
            loginStates.add(new Item(String.valueOf(i + 1), states[i], "res/state_" + (i + 1) + ".png", "0"));
        }
        String[] ostates = {"待接单", "进行中", "已完成", "已取消"};
        for (int i = 0; i < ostates.length; i++) {
            orderStates.add(new Item(String.valueOf(i + 1), ostates[i], "", "0"));
        }
        String[] levels = {"青铜", "白银", "黄金", "钻石"};
        for (int i = 0; i < levels.length; i++) {
            skillLevels.add(new Item(String.valueOf(i + 1), levels[i], "res/level_" + (i + 1) + ".png", "0"));
        }
        String[] tags = {"温柔", "幽默", "技术好", "声音好听", "高冷"};
        for (int i = 0; i < tags.length; i++) {
            tagAll.add(new Item(String.valueOf(i + 1), tags[i], "res/tag_" + (i + 1) + ".png", "0"));
        }
        for (int i = 1; i <= 5; i++) {
            giftExp.add(new Item(String.valueOf(i), "抽奖" + i, "", String.valueOf(i * 10)));
        }
        for (int i = 1; i <= 3; i++) {
            sharePics.add(new Item(String.valueOf(i), String.valueOf(i), "res/share_" + i + ".png", "0", "res/qrcode.png"));
        }
        // id, money (yuan), gold
        String[][] rs = {{"1", "6", "60"}, {"2", "30", "300"}, {"3", "98", "980"}, {"4", "298", "2980"}};
        for (String[] r : rs) {
            rechargeItems.add(new Item(r[0], r[2], "", r[1]));
        }
        // id, months, price
        String[][] vs = {{"1", "1", "30"}, {"2", "3", "88"}, {"3", "12", "298"}};
        for (String[] v : vs) {
            vipItems.add(new Item(v[0], v[1], "", v[2]));
        }
        String[] rights = {"专属标识", "进场特效", "彩色昵称", "防踢"};
        for (int i = 0; i < rights.length; i++) {
            vipRights.add(new Item(String.valueOf(i + 1), rights[i], "res/vip_right_" + (i + 1) + ".png", String.valueOf(i + 1)));
        }
        String[] days = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < 7; i++) {
            Item g = gifts.get(i % 4);
            signRewards.add(new Item(g.id, days[i], g.pic, String.valueOf(i + 1), g.name));
        }
        // the rewards of the first-recharge packs: pack (1 the 6 yuan one, 2 the 98 yuan one), kind (0 gold,
        // 1 a gift, 2 a car, 3 a frame), the gold or the id given, and days (or count) it lasts
        String[][] rewards = {{"1", "0", "2000", "0"}, {"1", "1", "2", "3"}, {"2", "2", "1", "7"}};
        for (int i = 1; i <= 3; i++) {
            String[] r = rewards[i - 1];
            giftBoxes.add(new Item(String.valueOf(i), "盲盒" + i, "res/box_" + i + ".png", String.valueOf(i * 100), r[3], r[0], r[1], r[2]));
        }
        for (Item g : gifts) {
            lottery.add(new Item(g.id, g.name, g.pic, g.price, "1"));
        }
    }

    // ---------------------------------------------------------------- settings

    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** An address on the HTTP stand-in for a path of it ("res/x.png", "files/..."); full URLs pass. */
    public synchronized String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path == null ? "" : path;
        }
        return baseUrl + path;
    }

    /** The chat-room server's address that menuReserve hands out (chatip, chatprot, chatid). */
    public synchronized void setChatRoom(String ip, int port, String id) {
        this.chatIp = ip;
        this.chatPort = String.valueOf(port);
        this.chatId = id;
    }

    public synchronized String[] chatRoom() {
        return new String[]{chatIp, chatPort, chatId};
    }

    /** The version menuReserve announces (ver_audi); the app offers an update when it is above its own. */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    public synchronized String version() {
        return version;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    public synchronized String nextId(String prefix) {
        return prefix + System.currentTimeMillis() + (nextSeq++);
    }

    public static String md5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- accounts

    /** Makes and keeps a new six-digit code for the phone; the tests read it with {@link #smsCode}. */
    public synchronized String sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void checkCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(401, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Registers a phone with the md5 of its password; the code must be the one sent. */
    public synchronized User register(String phone, String code, String passwordMd5, String deviceId) {
        if (isEmpty(phone) || isEmpty(code) || isEmpty(passwordMd5)) {
            throw new Fail(400, "请填写完整信息");
        }
        if (findByPhone(phone) != null) {
            throw new Fail(402, "该手机号已注册");
        }
        checkCode(phone, code);
        return createUser(phone, passwordMd5, deviceId);
    }

    /** Makes an account directly (tests, seeding): password is the md5 hex the app sends. */
    public synchronized User createUser(String phone, String passwordMd5, String deviceId) {
        User u = new User(String.valueOf(nextUser++));
        u.phone = phone;
        u.password = passwordMd5;
        u.deviceId = deviceId == null ? "" : deviceId;
        u.nick = "用户" + u.id;
        u.pic = "res/head_default.png";
        users.put(u.id, u);
        return u;
    }

    public synchronized void resetPassword(String phone, String code, String passwordMd5) {
        if (isEmpty(phone) || isEmpty(code) || isEmpty(passwordMd5)) {
            throw new Fail(400, "请填写完整信息");
        }
        User u = findByPhone(phone);
        if (u == null) {
            throw new Fail(404, "该手机号未注册");
        }
        checkCode(phone, code);
        u.password = passwordMd5;
    }

    public synchronized User findByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(String id) {
        return id == null ? null : users.get(id);
    }

    /** The user, or a Fail(404). */
    public synchronized User need(String id) {
        User u = user(id);
        if (u == null) {
            throw new Fail(404, "用户不存在");
        }
        return u;
    }

    public synchronized boolean checkPassword(String phone, String passwordMd5) {
        User u = findByPhone(phone);
        return u != null && u.password != null && u.password.equalsIgnoreCase(passwordMd5);
    }

    /** Log-in: checks the password and hands out a new token; null when phone or password is wrong. */
    public synchronized User login(String phone, String passwordMd5, String deviceId) {
        if (!checkPassword(phone, passwordMd5)) {
            return null;
        }
        User u = findByPhone(phone);
        u.token = md5(u.id + ":" + random.nextLong());
        if (deviceId != null) {
            u.deviceId = deviceId;
        }
        return u;
    }

    public synchronized String token(String userId) {
        return need(userId).token;
    }

    /** The profile step after register (socket L2): sex, nick name, birth "y/m/d", invite code. */
    public synchronized void completeProfile(String userId, boolean male, String nick, String birth, String inviteCode) {
        User u = need(userId);
        boolean coded = !isEmpty(inviteCode) && !"0".equals(inviteCode);
        User ref = coded ? findByLoginId(inviteCode.trim()) : null;
        if (coded && ref == null) {
            throw new Fail(304, "邀请人不存在");
        }
        u.male = male;
        if (!isEmpty(nick)) {
            u.nick = nick;
        }
        if (!isEmpty(birth)) {
            try {
                String[] p = birth.split("[/-]");
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()) - 1, Integer.parseInt(p[2].trim()));
                u.birthday = String.valueOf(c.getTimeInMillis() / 1000L);
            } catch (Exception e) {
                throw new Fail(400, "生日格式不正确");
            }
        }
        if (ref != null && ref != u && isEmpty(u.referrerId)) {
            u.referrerId = ref.id;
            long reward = 100;
            ref.gold += reward;
            record(ref.id, "income", String.valueOf(reward), "邀请奖励:" + u.id, 0);
        }
        u.profileDone = true;
    }

    public synchronized User findByLoginId(String loginId) {
        for (User u : users.values()) {
            if (u.loginId.equals(loginId) || u.id.equals(loginId)) {
                return u;
            }
        }
        return null;
    }

    private final String[] nickA = {"快乐的", "安静的", "勇敢的", "温柔的", "可爱的", "孤独的", "闪亮的"};
    private final String[] nickB = {"小猫", "星星", "月亮", "鲸鱼", "兔子", "松鼠", "晚风"};

    public synchronized String randomNick() {
        return nickA[random.nextInt(nickA.length)] + nickB[random.nextInt(nickB.length)] + (random.nextInt(900) + 100);
    }

    public static int charmLevel(long charm) {
        return (int) Math.min(30, charm / 1000);
    }

    // ---------------------------------------------------------------- wallet

    public synchronized long gold(String userId) {
        return need(userId).gold;
    }

    public synchronized long diamonds(String userId) {
        return need(userId).diamonds;
    }

    /** Adds (or, when negative, takes) gold; a take larger than the balance fails with 403. */
    public synchronized long adjustGold(String userId, long delta, String desc) {
        User u = need(userId);
        if (u.gold + delta < 0) {
            throw new Fail(403, "金币不足");
        }
        u.gold += delta;
        if (delta != 0) {
            record(userId, delta < 0 ? "expense" : "income", String.valueOf(Math.abs(delta)), desc, 0);
        }
        return u.gold;
    }

    public synchronized long adjustDiamonds(String userId, long delta, String desc) {
        User u = need(userId);
        if (u.diamonds + delta < 0) {
            throw new Fail(403, "钻石不足");
        }
        u.diamonds += delta;
        if (delta > 0) {
            record(userId, "income", String.valueOf(delta), desc, 1);
        }
        return u.diamonds;
    }

    public synchronized Record record(String userId, String kind, String amount, String desc, int coinType) {
        Record r = new Record();
        r.id = String.valueOf(records.size() + 1);
        r.userId = userId;
        r.kind = kind;
        r.amount = amount;
        r.desc = desc == null ? "" : desc;
        r.coinType = coinType;
        records.add(0, r);
        return r;
    }

    public synchronized List<Record> records(String userId, String kind) {
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.userId.equals(userId) && r.kind.equals(kind)) {
                list.add(r);
            }
        }
        return list;
    }

    /** Diamonds to gold, one to one (socket exchange command); returns the new gold. */
    public synchronized long exchangeDiamondsToGold(String userId, long diamonds) {
        if (diamonds <= 0) {
            throw new Fail(400, "请输入兑换数量");
        }
        adjustDiamonds(userId, -diamonds, "兑换金币");
        User u = need(userId);
        u.gold += diamonds;
        record(userId, "exchange", String.valueOf(diamonds), "钻石兑换金币", 0);
        return u.gold;
    }

    /** Withdraws the given number of diamonds (as the wallet asks); needs the finance check. Sends the new balance (M14). */
    public synchronized Record withdraw(String userId, String money) {
        User u = need(userId);
        long n;
        try {
            n = Long.parseLong(money.trim());
        } catch (Exception e) {
            throw new Fail(400, "请输入提现数量");
        }
        if (n <= 0) {
            throw new Fail(400, "请输入提现数量");
        }
        if (u.bankState == 0) {
            throw new Fail(405, "请先完成财务认证");
        }
        if (u.diamonds < n) {
            throw new Fail(403, "钻石不足");
        }
        u.diamonds -= n;
        Record r = record(userId, "withdraw", String.valueOf(n), "提现到" + u.bankCard, 1);
        r.state = "审核中";
        notice(userId, "M14", String.valueOf(u.diamonds));
        return r;
    }

    /** Whether the user has a paid recharge (none can be paid with the billing stand-in). */
    public synchronized boolean hasPaidRecharge(String userId) {
        for (PayOrder o : payOrders.values()) {
            if (o.userId.equals(userId) && o.paid) {
                return true;
            }
        }
        return false;
    }

    /** A recharge or VIP order; it stays unpaid, as payment cannot be had here. */
    public synchronized PayOrder payOrder(String userId, String money, String type) {
        need(userId);
        if (isEmpty(money)) {
            throw new Fail(400, "请选择充值金额");
        }
        PayOrder o = new PayOrder();
        o.id = nextId("P");
        o.userId = userId;
        o.money = money;
        o.type = type;
        payOrders.put(o.id, o);
        return o;
    }

    // ---------------------------------------------------------------- gifts, shop, sign-in

    public synchronized Item find(List<Item> list, String id) {
        for (Item i : list) {
            if (i.id.equals(id)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Sends count gifts: paid in gold, or taken from the bag when fromBag. The receiver gets the
     * value as diamonds and charm, the sender treasure; postId (may be null) records it on a post.
     */
    public synchronized void sendGift(String fromId, String toId, String giftId, int count, boolean fromBag, String postId) {
        User from = need(fromId), to = need(toId);
        Item g = find(gifts, giftId);
        if (g == null || count <= 0) {
            throw new Fail(404, "礼物不存在");
        }
        long value = Long.parseLong(g.price) * count;
        if (fromBag) {
            int have = from.bag.getOrDefault(giftId, 0);
            if (have < count) {
                throw new Fail(403, "背包礼物不足");
            }
            if (have == count) {
                from.bag.remove(giftId);
            } else {
                from.bag.put(giftId, have - count);
            }
        } else {
            adjustGold(fromId, -value, "赠送" + g.name + "x" + count);
        }
        from.treasure += value;
        to.charm += value;
        adjustDiamonds(toId, value, "收到" + g.name + "x" + count);
        to.giftsReceived.merge(giftId, count, Integer::sum);
        if (postId != null) {
            try {
                Post p = posts.get(Integer.valueOf(postId));
                if (p != null) {
                    p.gifts.merge(giftId, count, Integer::sum);
                }
            } catch (NumberFormatException ignored) {
                // not a post id
            }
        }
        for (Room r : rooms.values()) {
            if (r.compere.equals(toId) && "2".equals(r.state)) {
                r.diamondsEarned += value;
            }
        }
    }

    public synchronized void addToBag(String userId, String giftId, int count) {
        need(userId).bag.merge(giftId, count, Integer::sum);
    }

    /** Buys a car ("car"), head frame ("frame") or pretty id ("pretty") for gold. */
    public synchronized void buy(String userId, String kind, String goodsId) {
        User u = need(userId);
        List<Item> list = "car".equals(kind) ? cars : "frame".equals(kind) ? frames : prettyIds;
        Item item = find(list, goodsId);
        if (item == null) {
            throw new Fail(404, "商品不存在");
        }
        if ("pretty".equals(kind) && findByLoginId(goodsId) != null) {
            throw new Fail(402, "该靓号已被使用");
        }
        adjustGold(userId, -Long.parseLong(item.price), "购买" + item.name);
        if ("pretty".equals(kind)) {
            u.loginId = item.id;
            return;
        }
        Map<String, Long> owned = "car".equals(kind) ? u.cars : u.frames;
        long start = Math.max(now(), owned.getOrDefault(goodsId, 0L));
        owned.put(goodsId, start + Long.parseLong(item.extra(0)) * 86400L);
    }

    /** Wears an owned car or frame ("" takes it off). */
    public synchronized void use(String userId, String kind, String goodsId) {
        User u = need(userId);
        Map<String, Long> owned = "car".equals(kind) ? u.cars : u.frames;
        if (!isEmpty(goodsId) && owned.getOrDefault(goodsId, 0L) < now()) {
            throw new Fail(404, "未拥有该商品");
        }
        if ("car".equals(kind)) {
            u.carInUse = goodsId == null ? "" : goodsId;
        } else {
            u.frameInUse = goodsId == null ? "" : goodsId;
        }
    }

    public synchronized String framePic(User u) {
        Item f = find(frames, u.frameInUse);
        return f == null ? "" : url(f.pic);
    }

    /** The sign-in week: the date of its Monday (weeks start on Monday, as the sign dialog shows them). */
    public static String signWeek() {
        return java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).toString();
    }

    /** Today's sign-in (weekday 1 = Monday); the reward goes to the bag. False when done already. */
    public synchronized boolean signIn(String userId) {
        User u = need(userId);
        String week = signWeek();
        if (!week.equals(u.signWeek)) {
            u.signWeek = week;
            java.util.Arrays.fill(u.signed, false);
        }
        int day = java.time.LocalDate.now().getDayOfWeek().getValue() - 1;
        if (u.signed[day]) {
            return false;
        }
        u.signed[day] = true;
        Item reward = signRewards.get(day);
        addToBag(userId, reward.id, Integer.parseInt(reward.price));
        return true;
    }

    // ---------------------------------------------------------------- relations

    public synchronized void follow(String fromId, String toId, boolean on) {
        User u = need(fromId);
        need(toId);
        if (on) {
            if (u.follows.add(toId)) {
                notice(toId, "Y7", w1(u.nick + "关注了你"));
            }
        } else {
            u.follows.remove(toId);
        }
    }

    public synchronized boolean isFollowing(String fromId, String toId) {
        User u = user(fromId);
        return u != null && u.follows.contains(toId);
    }

    public synchronized List<User> fans(String userId) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.follows.contains(userId)) {
                list.add(u);
            }
        }
        return list;
    }

    public synchronized void black(String fromId, String toId, boolean on) {
        User u = need(fromId);
        need(toId);
        if (on) {
            u.blacks.add(toId);
            u.follows.remove(toId);
        } else {
            u.blacks.remove(toId);
        }
    }

    public synchronized boolean isBlacked(String byId, String userId) {
        User u = user(byId);
        return u != null && u.blacks.contains(userId);
    }

    /** fromId looked at toId's page. */
    public synchronized void visit(String fromId, String toId) {
        if (isEmpty(fromId) || isEmpty(toId) || fromId.equals(toId) || user(fromId) == null) {
            return;
        }
        // one visit a person a page: the newest replaces the earlier one
        visits.removeIf(old -> old.from.equals(fromId) && old.to.equals(toId));
        Visit v = new Visit();
        v.from = fromId;
        v.to = toId;
        visits.add(0, v);
    }

    // ---------------------------------------------------------------- private messages

    /** Keeps a message; blocked when the receiver black-listed the sender (returns null). */
    public synchronized Message storeMessage(String from, String to, String uid, String cmd, String content) {
        if (isBlacked(to, from)) {
            return null;
        }
        Message m = new Message();
        m.from = from;
        m.to = to;
        m.uid = uid;
        m.cmd = cmd;
        m.content = content;
        messages.add(m);
        return m;
    }

    /** The messages for the user not handed out yet; they count as delivered afterwards. */
    public synchronized List<Message> takePending(String userId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (!m.delivered && m.to.equals(userId)) {
                m.delivered = true;
                list.add(m);
            }
        }
        return list;
    }

    /** Takes back a message sent by from; false if there is none with the uid. */
    public synchronized boolean revoke(String from, String uid) {
        for (Message m : messages) {
            if (m.from.equals(from) && m.uid != null && m.uid.equals(uid)) {
                messages.remove(m);
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- posts

    public synchronized Post publish(String userId, String skillType, String type, String url, String body) {
        need(userId);
        if (isEmpty(url) && isEmpty(body)) {
            throw new Fail(400, "动态内容不能为空");
        }
        Post p = new Post();
        p.id = nextPost++;
        p.userId = userId;
        p.skillType = skillType == null ? "" : skillType;
        p.type = isEmpty(type) ? "2" : type;
        p.url = url == null ? "" : url;
        p.body = body == null ? "" : body;
        posts.put(p.id, p);
        return p;
    }

    public synchronized Post post(String id) {
        try {
            Post p = posts.get(Integer.valueOf(id.trim()));
            if (p != null) {
                return p;
            }
        } catch (Exception ignored) {
            // falls through
        }
        throw new Fail(404, "动态不存在");
    }

    /** Likes a post once per user (socket Z1); returns the like count. */
    public synchronized int like(String userId, String postId) {
        Post p = post(postId);
        if (p.likes.add(userId) && !p.userId.equals(userId)) {
            notice(p.userId, "Y6", w1(need(userId).nick + "赞了你的动态"));
        }
        return p.likes.size();
    }

    public synchronized Comment comment(String postId, String userId, String label, String grade, String content) {
        Post p = post(postId);
        need(userId);
        if (isEmpty(content)) {
            throw new Fail(400, "评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = nextComment++;
        c.postId = String.valueOf(p.id);
        c.userId = userId;
        c.label = label;
        c.grade = grade;
        c.content = content;
        p.comments.add(0, c);
        if (!p.userId.equals(userId)) {
            // M8 is read whole, the post id between the brackets
            notice(p.userId, "M8", need(userId).nick + "评论了你的动态[" + p.id + "]：" + content);
        }
        return c;
    }

    public synchronized void deletePost(String userId, String postId) {
        Post p = post(postId);
        if (!p.userId.equals(userId)) {
            throw new Fail(403, "无权删除");
        }
        posts.remove(p.id);
    }

    // ---------------------------------------------------------------- rooms

    /** A new live room hosted by compere (socket S0); it is live at once. */
    public synchronized Room createRoom(String compere, String name, String notice, String pic, String type, String password) {
        need(compere);
        if (isEmpty(name)) {
            throw new Fail(400, "请输入房间名称");
        }
        for (Room r : rooms.values()) {
            if (r.compere.equals(compere) && !"0".equals(r.state)) {
                r.state = "0";
            }
        }
        Room r = new Room();
        r.id = String.valueOf(nextRoom++);
        r.sdkId = "sdk" + r.id;
        r.compere = compere;
        r.name = name;
        r.notice = notice == null ? "" : notice;
        r.pic = pic == null ? "" : pic;
        r.type = isEmpty(type) ? "1" : type;
        r.password = isEmpty(password) ? "0" : password;
        r.fansAtStart = fans(compere).size();
        rooms.put(r.id, r);
        return r;
    }

    public synchronized Room room(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    /** 200 joined, 202 wrong password, 203 no such room (or closed). */
    public synchronized int joinRoom(String roomId, String userId, String password) {
        Room r = room(roomId);
        if (r == null || "0".equals(r.state)) {
            return 203;
        }
        if (!"0".equals(r.password) && !r.compere.equals(userId) && !r.password.equals(password)) {
            return 202;
        }
        for (Room other : rooms.values()) {
            other.online.remove(userId);
        }
        r.online.add(userId);
        r.everIn.add(userId);
        return OK;
    }

    public synchronized void leaveRoom(String userId) {
        for (Room r : rooms.values()) {
            r.online.remove(userId);
        }
    }

    public synchronized void closeRoom(String roomId) {
        Room r = room(roomId);
        if (r != null) {
            r.state = "0";
            r.online.clear();
        }
    }

    public synchronized List<Room> liveRooms(String type) {
        List<Room> list = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (!"0".equals(r.state) && (type == null || type.equals(r.type))) {
                list.add(r);
            }
        }
        Collections.reverse(list);
        return list;
    }

    // ---------------------------------------------------------------- companions and orders

    /** Offers (or changes) a skill; the stand-in passes its review at once and says so (M7). */
    public synchronized Skill addSkill(String userId, String baseId, String price, String body) {
        need(userId);
        if (isEmpty(baseId) || isEmpty(price)) {
            throw new Fail(400, "请选择技能并填写价格");
        }
        Item type = find(skillTypes, baseId);
        if (type == null) {
            throw new Fail(404, "技能不存在");
        }
        Skill s = skill(userId, baseId);
        if (s == null) {
            s = new Skill();
            s.id = String.valueOf(skills.size() + 1);
            s.userId = userId;
            s.baseId = baseId;
            skills.add(s);
        }
        s.price = price;
        s.body = body == null ? "" : body;
        notice(userId, "M7", w1("您的技能" + type.name + "已通过审核"));
        return s;
    }

    public synchronized Skill skill(String userId, String baseId) {
        for (Skill s : skills) {
            if (s.userId.equals(userId) && (isEmpty(baseId) || s.baseId.equals(baseId))) {
                return s;
            }
        }
        return null;
    }

    /**
     * Places an order with a companion: price times number is paid in gold at once; it runs from the
     * start time for number units of 30 minutes (the app's price is "币/30分钟"). Notices: M12 to
     * the buyer, M10 to the companion; {@link #runOrders} takes or refuses it a second later.
     */
    public synchronized Order placeOrder(String userId, String acceptId, String baseId, String time, String number, String remark) {
        if (isEmpty(userId) || isEmpty(acceptId) || isEmpty(baseId) || isEmpty(time) || isEmpty(number)) {
            throw new Fail(400, "请填写完整订单信息");
        }
        if (userId.equals(acceptId)) {
            throw new Fail(400, "不能给自己下单");
        }
        Skill s = skill(acceptId, baseId);
        if (s == null) {
            throw new Fail(404, "该用户没有此技能");
        }
        int n = Integer.parseInt(number.trim());
        if (n <= 0) {
            throw new Fail(400, "数量不正确");
        }
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
        long start;
        try {
            start = f.parse(time.trim()).getTime();
        } catch (java.text.ParseException e) {
            throw new Fail(400, "预约时间不正确");
        }
        long total = Long.parseLong(s.price.trim()) * n;
        String skill = find(skillTypes, baseId).name;
        adjustGold(userId, -total, "下单:" + skill);
        Order o = new Order();
        o.id = nextId("O");
        o.userId = userId;
        o.acceptId = acceptId;
        o.skillBaseId = baseId;
        o.price = s.price;
        o.number = String.valueOf(n);
        o.time = time;
        o.stopAt = start + n * 30 * 60000L;
        o.stopTime = f.format(new java.util.Date(o.stopAt));
        o.remark = remark == null ? "" : remark;
        o.total = total;
        orders.put(o.id, o);
        String id = "[" + o.id + "]";
        notice(userId, "M12", w1("您的" + skill + "订单已支付" + total + "金币" + id));
        notice(acceptId, "M10", w1(need(userId).nick + "向您下了" + skill + "订单" + id));
        return o;
    }

    /**
     * Run every second by the socket stand-in: a waiting order placed in an earlier second is taken
     * (M19) or, when the companion's accept-orders switch (G14) is off, refused with the gold given
     * back (M20, M13); a taken order whose time is over is finished, the companion earning the total
     * as diamonds (M24 to the buyer; M11, M14 to the companion).
     */
    public synchronized void runOrders() {
        for (Order o : orders.values()) {
            String id = "[" + o.id + "]";
            User companion = need(o.acceptId);
            if ("1".equals(o.state) && o.createTime < now()) {
                o.state = companion.acceptOrders ? "2" : "4";
                if (companion.acceptOrders) {
                    skill(o.acceptId, o.skillBaseId).accepted++;
                    notice(o.userId, "M19", w1(companion.nick + "已接单" + id));
                } else {
                    notice(o.userId, "M20", w1(companion.nick + "暂不接单，订单已取消，" + o.total + "金币已退回" + id));
                    notice(o.userId, "M13", String.valueOf(adjustGold(o.userId, o.total, "订单退款")));
                }
            } else if ("2".equals(o.state) && o.stopAt <= System.currentTimeMillis()) {
                o.state = "3";
                long diamonds = adjustDiamonds(o.acceptId, o.total, "订单收入");
                notice(o.userId, "M24", w1("订单已结束，已自动结算" + id));
                notice(o.acceptId, "M11", w1("订单已完成，收入" + o.total + "钻石" + id));
                notice(o.acceptId, "M14", String.valueOf(diamonds));
            }
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
