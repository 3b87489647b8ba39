package com.elderix.tutuyue.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.elderix.tutuyue.stubserver.State.Comment;
import com.elderix.tutuyue.stubserver.State.Fail;
import com.elderix.tutuyue.stubserver.State.Item;
import com.elderix.tutuyue.stubserver.State.Order;
import com.elderix.tutuyue.stubserver.State.PayOrder;
import com.elderix.tutuyue.stubserver.State.Post;
import com.elderix.tutuyue.stubserver.State.Record;
import com.elderix.tutuyue.stubserver.State.Room;
import com.elderix.tutuyue.stubserver.State.Skill;
import com.elderix.tutuyue.stubserver.State.User;
import com.elderix.tutuyue.stubserver.State.Visit;

/**
 * Stand-in for the app's HTTP API server (the paths of HttpService, relative to UrlHelper.BASE_URL),
 * on the JDK's HttpServer at 127.0.0.1 on a free port. It reads the form, query and multipart
 * fields the app sends and answers {"code":200,"msg":"...","data":...} with the JSON names of the
 * app's beans, working on a {@link State} kept for the run (shared with the socket stand-ins).
 * Uploaded files are kept in memory and served back under "files/"; catalogue pictures are small
 * generated PNGs under "res/"; "*.html" paths answer a plain page. The request "sign" is not checked.
 * Use: {@code HttpStub stub = new HttpStub().start(); UrlHelper.BASE_URL = stub.baseUrl();}
 */
public class HttpStub {

    private static final int PAGE_SIZE = 10;

    /** One API path: gets the request, returns the data of the answer or throws State.Fail. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** The request fields (query, form or multipart text parts) and uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Part> parts = new ArrayList<>();

        Req(String path) {
            this.path = path;
        }

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public String need(String key, String msg) {
            String v = p(key);
            if (v.isEmpty()) {
                throw new Fail(400, msg);
            }
            return v;
        }

        public int page() {
            try {
                return Math.max(1, Integer.parseInt(p("pageid")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    public static class Part {
        public String name, filename, contentType;
        public byte[] data;
    }

    private final State st;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public HttpStub() {
        this(new State());
    }

    public HttpStub(State state) {
        this.st = state;
        register();
    }

    public HttpStub start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "http-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        st.setBaseUrl(baseUrl());
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** "http://<loopback>:<port>/", for UrlHelper.BASE_URL. */
    public String baseUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort() + "/";
    }

    public State state() {
        return st;
    }

    /** The last SMS code sent to the phone (register and password reset need it). */
    public String smsCode(String phone) {
        return st.smsCode(phone);
    }

    /** Adds or replaces the handler of a path (relative, e.g. "Api/menureserve.aspx"). */
    public void on(String path, Handler h) {
        handlers.put(path.toLowerCase(Locale.ROOT), h);
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("files/")) {
                byte[] b = st.files.get(path.substring(6));
                send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, mime(path));
                return;
            }
            if (lower.startsWith("res/")) {
                send(ex, 200, png(path), "image/png");
                return;
            }
            if (lower.endsWith(".html")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>"
                        + path + "</h3></body></html>";
                send(ex, 200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            Handler h = handlers.get(lower);
            Map<String, Object> env = new LinkedHashMap<>();
            if (h == null) {
                env.put("code", 404);
                env.put("msg", "no such path: " + path);
                env.put("data", null);
            } else {
                Req q = read(ex, path);
                try {
                    Object data;
                    synchronized (st) {
                        data = h.handle(q);
                    }
                    env.put("code", State.OK);
                    env.put("msg", "成功");
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                    env.put("data", null);
                } catch (NumberFormatException e) {
                    env.put("code", 400);
                    env.put("msg", "参数格式不正确");
                    env.put("data", null);
                }
            }
            send(ex, 200, gson.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            String msg = "{\"code\":500,\"msg\":" + gson.toJson(String.valueOf(e)) + ",\"data\":null}";
            send(ex, 200, msg.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        Req q = new Req(path);
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            for (Part p : multipart(body, boundary(type))) {
                if (p.filename == null && p.name != null && (p.contentType == null || p.contentType.startsWith("text"))) {
                    q.params.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                } else {
                    q.parts.add(p);
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), q.params);
        }
        return q;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String boundary(String contentType) {
        for (String s : contentType.split(";")) {
            s = s.trim();
            if (s.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                return s.substring(9).replace("\"", "");
            }
        }
        return "";
    }

    /** Splits a multipart body; each part keeps its name, file name, type and bytes. */
    static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n'
                    ? start - 2 // a part without headers
                    : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, Math.max(0, headEnd - start), StandardCharsets.UTF_8).split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) {
                    continue;
                }
                String key = line.substring(0, c).trim().toLowerCase(Locale.ROOT), value = line.substring(c + 1).trim();
                if (key.equals("content-type")) {
                    p.contentType = value;
                } else if (key.equals("content-disposition")) {
                    p.name = attribute(value, "name");
                    p.filename = attribute(value, "filename");
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String s : header.split(";")) {
            s = s.trim();
            if (s.startsWith(name + "=")) {
                return s.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String mime(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".amr")) return "audio/amr";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** A small one-colour PNG whose colour follows the name, so pictures differ. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] b = pngs.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(name.hashCode() & 0xffffff);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
            pngs.put(name, b);
        }
        return b;
    }

    // ---------------------------------------------------------------- JSON helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static <T> List<T> page(List<T> list, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    private String vipPic(User u) {
        return u.vipLevel > 0 ? st.url("res/vip_" + u.vipLevel + ".png") : "";
    }

    private String sexPic(User u) {
        return st.url(u.male ? "res/sex_male.png" : "res/sex_female.png");
    }

    private String charmPic(User u) {
        return st.url("res/charm_" + State.charmLevel(u.charm) + ".png");
    }

    private String treasurePic(User u) {
        return st.url("res/treasure_" + State.charmLevel(u.treasure) + ".png");
    }

    private String stateName(User u) {
        Item s = st.find(st.loginStates, u.loginState);
        return s == null ? u.loginState : s.name;
    }

    /** The pretty id the user wears, "0" for none (the app then shows the plain id without the badge). */
    private static String prettyId(User u) {
        return u.loginId.equals(u.id) ? "0" : u.loginId;
    }

    /** The user fields most list beans share (AttentionResponse, BrowseResponse, comments...). */
    private Map<String, Object> card(User u) {
        return m("userid", u.id, "userloginid", prettyId(u), "name_nike", u.nick, "name_nick", u.nick,
                "user_pic", st.url(u.pic), "user_vip_pic_addres", vipPic(u), "name_color", u.vipLevel > 0 ? 1 : 0,
                "user_sex_addres", sexPic(u), "user_employ_icon", "", "user_employ_frame", st.framePic(u),
                "user_charm_lev_addres", charmPic(u), "user_treasure_lev_addres", treasurePic(u),
                "user_Signature", u.signature, "user_login_state", stateName(u));
    }

    private Map<String, Object> userData(User u) {
        List<Object> photos = new ArrayList<>();
        for (String p : u.photos) {
            photos.add(m("detail_addres", st.url(p)));
        }
        int visitors = 0, browsed = 0;
        for (Visit v : st.visits) {
            if (v.to.equals(u.id)) visitors++;
            if (v.from.equals(u.id)) browsed++;
        }
        return m("userid", u.id, "userloginid", prettyId(u), "name_nike", u.nick, "user_pic", st.url(u.pic),
                "user_sex_addres", sexPic(u), "user_birthday", u.birthday, "user_city", u.city, "user_job", u.job,
                "user_interest", u.interest, "user_Signature", u.signature, "user_Sig_sound", st.url(u.voice),
                "user_Sig_void", st.url(u.video), "user_true_name", u.trueName, "user_employ_frame", st.framePic(u),
                "user_vip_pic_addres", vipPic(u), "user_charm", String.valueOf(u.charm),
                "user_charm_lev_addres", charmPic(u), "user_treasure", String.valueOf(u.treasure),
                "user_treasure_lev_addres", treasurePic(u), "user_sex", u.male,
                "user_charm_lev_number", State.charmLevel(u.charm), "user_treasure_lev_number", State.charmLevel(u.treasure),
                "audi_Authentication", u.realNameState, "audi_bank", u.bankState, "user_push_bit", u.pushBit,
                "attention", u.follows.size(), "fans", st.fans(u.id).size(), "brow", browsed, "comebrow", visitors,
                "user_detail", photos, "gold", u.gold, "diamond", u.diamonds);
    }

    private List<Object> tagsOf(User u) {
        List<Object> list = new ArrayList<>();
        for (String t : u.tags) {
            Item tag = st.find(st.tagAll, t);
            if (tag != null) {
                list.add(m("tag_url", st.url(tag.pic), "tag_number", "1"));
            }
        }
        return list;
    }

    private Map<String, Object> postJson(Post p, String viewer) {
        User u = st.need(p.userId);
        Item type = st.find(st.skillTypes, p.skillType);
        int gifts = 0;
        for (int n : p.gifts.values()) gifts += n;
        String url = st.url(p.url);
        return m("order_id", p.id, "user_all_id", Integer.parseInt(u.id), "user_pic", st.url(u.pic), "user_nick", u.nick,
                "name_nike", u.nick, "skill_id", p.skillType, "skill_base_exp", type == null ? "" : type.name,
                "skill_price", "", "skill_body", p.body, "skill_pic", "2".equals(p.type) ? url : "",
                "skill_video", "3".equals(p.type) ? url : "", "skill_vod_sound", "1".equals(p.type) ? url : "",
                "create_time", String.valueOf(p.time), "gift_number", gifts, "comment_number", p.comments.size(),
                "praise_number", p.likes.size(), "audi_state", p.audit, "iszan", viewer != null && p.likes.contains(viewer));
    }

    private List<Object> giftList(Map<String, Integer> gifts) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : gifts.entrySet()) {
            Item g = st.find(st.gifts, e.getKey());
            if (g != null) {
                list.add(m("gift_iocn", st.url(g.pic), "gift_name", g.name, "gift_number", String.valueOf(e.getValue())));
            }
        }
        return list;
    }

    private Map<String, Object> roomJson(Room r) {
        User u = st.need(r.compere);
        return m("service_id", r.id, "room_sdk_id", r.sdkId, "room_compere", r.compere, "room_now_state", r.state,
                "room_passwrod", "0".equals(r.password) ? "0" : "1", "room_time_long", r.mode, "root_time", r.createTime,
                "send_user_pic", r.pic.isEmpty() ? st.url(u.pic) : st.url(r.pic), "send_name_nike", r.name,
                "json_sdk_all", "0".equals(r.state) ? new ArrayList<>() : java.util.Collections.singletonList(m("roomsdk_id", r.sdkId)),
                "room_name", r.name, "room_notice", r.notice, "room_type", r.type, "room_pic", st.url(r.pic),
                "room_bg", st.url(r.bg), "online_number", r.online.size());
    }

    private Map<String, Object> skillJson(Skill s) {
        User u = st.need(s.userId);
        Item type = st.find(st.skillTypes, s.baseId);
        Item lev = st.find(st.skillLevels, s.level);
        Map<String, Object> j = card(u);
        j.putAll(m("skill_id", s.id, "skill_base_id", s.baseId, "user_all_id", u.id, "order_id", Integer.parseInt(s.id),
                "user_login_state_exp", stateName(u), "city_like", u.city, "skill_pic", st.url(type == null ? "" : type.pic),
                "skill_base_id_exp", type == null ? "" : type.name, "skill_name_all", type == null ? "" : type.name,
                "skill_lev_exp", lev == null ? "" : lev.name, "type_skill_lev", lev == null ? "" : lev.name,
                "skill_price", s.price, "skill_body", s.body, "skill_exp", type == null ? "" : type.name, "accpet_order_number", String.valueOf(s.accepted),
                "user_score", "5.0", "user_Sig_sound", st.url(u.voice), "skill_vod_sound", st.url(u.voice),
                "skill_video", st.url(u.video), "video_pic", "", "scale", 1.0, "user_tag", tagsOf(u),
                "praise_number", 0, "forward_number", 0, "look_number", 0, "start_bit", "1".equals(u.loginState),
                "tag_all_show", "", "order_state_str", ""));
        return j;
    }

    private Map<String, Object> orderJson(Order o) {
        User a = st.need(o.userId), b = st.need(o.acceptId);
        Item type = st.find(st.skillTypes, o.skillBaseId);
        Item state = st.find(st.orderStates, o.state);
        return m("order_id", o.id, "skill_pic", st.url(type == null ? "" : type.pic), "skill_base_id_exp", type == null ? "" : type.name,
                "skill_price", o.price, "skill_number", o.number, "skill_time", o.time, "stop_time", o.stopTime == null ? "" : o.stopTime,
                "all_price", String.valueOf(o.total), "order_state_exp", state == null ? o.state : state.name,
                "name_nike", a.nick, "user_pic", st.url(a.pic), "user_sex_addres", sexPic(a), "user_vip_pic_addres", vipPic(a),
                "user_charm_lev_addres", charmPic(a), "user_treasure_lev_addres", treasurePic(a),
                "accpet_name_nike", b.nick, "accpet_user_pic", st.url(b.pic), "accpet_user_sex_addres", sexPic(b),
                "accpet_user_vip_pic_addres", vipPic(b), "accpet_user_charm_lev_addres", charmPic(b),
                "accpet_user_treasure_lev_addres", treasurePic(b), "remark", o.remark);
    }

    private List<Object> shopList(List<Item> items, Map<String, Long> owned, String inUse) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Item c = items.get(i);
            list.add(m("id", c.id, "group_name", c.name, "group_values", st.url(c.pic), "group_values_one", c.extra(0),
                    "group_values_two", st.url(c.pic), "group_order", String.valueOf(i + 1), "create_sys", c.price,
                    "checked", c.id.equals(inUse), "expire", owned == null ? 0L : owned.getOrDefault(c.id, 0L)));
        }
        return list;
    }

    private List<Object> records(String userId, String kind, int page) {
        List<Object> list = new ArrayList<>();
        for (Record r : page(st.records(userId, kind), page)) {
            list.add(m("m_id", r.id, "userid", r.userId, "moneyall", r.amount, "date_state", r.state.isEmpty() ? r.desc : r.state,
                    "king_money", r.desc, "createtime", r.time, "typemoney", r.coinType));
        }
        return list;
    }

    private String upload(Req q) {
        Part file = null;
        for (Part p : q.parts) {
            if (file == null || p.filename != null) {
                file = p;
            }
        }
        if (file == null || file.data.length == 0) {
            throw new Fail(400, "请选择上传文件");
        }
        byte[] data = file.data;
        String name = file.filename == null ? "file" : file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = st.nextId("u") + "_" + name;
        st.files.put(key, data);
        return st.url("files/" + key);
    }

    // ---------------------------------------------------------------- the API

    private void register() {
        on("Api/menureserve.aspx", q -> {
            List<Object> types = new ArrayList<>(), roomAds = new ArrayList<>(), roomTypes = new ArrayList<>(), ads = new ArrayList<>();
            for (Item t : st.skillTypes) {
                types.add(m("_id", Long.parseLong(t.id), "group_key", t.name, "group_values", st.url(t.pic), "audit_state", 1, "checked", false));
            }
            for (Item a : st.roomAds) {
                roomAds.add(m("title_pic", st.url(a.pic), "jump_http", st.url(a.extra(0)), "message_id", a.id));
                ads.add(m("pic", st.url(a.pic), "url", st.url(a.extra(0))));
            }
            roomTypes.add(m("type_id", "0", "group_key", "热门"));
            for (Item t : st.roomTypes) {
                roomTypes.add(m("type_id", t.id, "group_key", t.name));
            }
            String[] chat = st.chatRoom();
            return m("type", types, "top", ads, "ad", ads, "room_ad", roomAds, "room_type", roomTypes,
                    "chatip", chat[0], "chatprot", chat[1], "chatid", chat[2], "picUrl", st.url("res/"),
                    "privacy_protocol", st.url("pages/user.html"), "user_protocol", st.url("pages/privacy.html"),
                    "ver_audi", st.version(), "mandatory", false, "downAddress", st.url("files/app.apk"), "describe", "");
        });
        on("Api/NeteaseCloud/Sendcode.aspx", q -> {
            st.sendSmsCode(q.need("mobile", "请输入手机号"));
            return null;
        });
        on("Api/Register.aspx", q -> {
            User u = st.register(q.need("mobile", "请输入手机号"), q.need("verifycode", "请输入验证码"),
                    q.need("password", "请输入密码"), q.p("devicetoken"));
            return m("userid", u.id);
        });
        on("Api/FindPassWord.aspx", q -> {
            st.resetPassword(q.need("mobile", "请输入手机号"), q.need("verifycode", "请输入验证码"), q.need("password", "请输入密码"));
            return null;
        });
        on("Api/GetNickName.aspx", q -> st.randomNick());
        on("Api/usereditall.aspx", q -> userData(st.need(q.p("userid"))));
        on("Api/UserInfo.aspx", q -> {
            User u = st.need(q.p("userid"));
            String nick = q.need("nickName", "昵称不能为空");
            u.nick = nick;
            if (!q.p("headPic").isEmpty()) u.pic = q.p("headPic");
            if (q.params.containsKey("birthday")) u.birthday = q.p("birthday");
            if (q.params.containsKey("interest")) u.interest = q.p("interest");
            if (q.params.containsKey("job")) u.job = q.p("job");
            if (q.params.containsKey("voiceUrl")) u.voice = q.p("voiceUrl");
            if (q.params.containsKey("city")) u.city = q.p("city");
            if (q.params.containsKey("user_sign")) u.signature = q.p("user_sign");
            if (q.params.containsKey("videoUrl")) u.video = q.p("videoUrl");
            if (q.params.containsKey("userPic")) {
                u.photos.clear();
                for (String s : q.p("userPic").split(",")) {
                    if (!s.trim().isEmpty()) u.photos.add(s.trim());
                }
            }
            if (q.params.containsKey("tags")) {
                u.tags.clear();
                for (String s : q.p("tags").split(",")) {
                    if (!s.trim().isEmpty()) u.tags.add(s.trim());
                }
            }
            return null;
        });
        on("Api/UpLoadImage.aspx", this::upload);
        on("Api/RealNameAuth.aspx", q -> {
            User u = st.need(q.p("useid").isEmpty() ? q.p("userid") : q.p("useid"));
            u.trueName = q.need("realname", "请输入真实姓名");
            String id = q.need("idnumber", "请输入身份证号");
            if (!id.matches("\\d{17}[\\dXx]")) {
                throw new Fail(400, "身份证号格式不正确");
            }
            u.idNumber = id;
            u.frontPic = q.need("frontpic", "请上传身份证正面照");
            u.reversePic = q.need("reversepic", "请上传身份证反面照");
            u.realNameState = 1;
            return null;
        });
        on("Api/Financial.aspx", q -> {
            User u = st.need(q.p("userid"));
            u.bankCard = q.need("cardnumber", "请输入账号");
            u.bankAddress = q.need("backaddress", "请输入开户行");
            u.bankState = 1;
            return null;
        });
        on("Api/feedback.aspx", q -> {
            String problem = q.need("problem", "请输入反馈内容");
            st.feedbacks.add(new String[]{q.p("userid"), problem, q.p("contact")});
            return null;
        });
        on("Api/userprivateset.aspx", q -> {
            User u = st.need(q.p("userid"));
            return m("user_login_state", stateName(u), "user_close_message", u.closeMessage, "send_location_addres", u.sendLocation,
                    "user_service_state", u.acceptOrders, "user_message_send_money", u.messageFee, "user_message_money", u.messagePrice);
        });
        on("Api/usersigndata.aspx", q -> {
            User u = st.need(q.p("userid"));
            boolean thisWeek = State.signWeek().equals(u.signWeek);
            String[] names = {"condition_one", "condition_two", "condition_three", "condition_four", "condition_five", "condition_six", "condition_seven"};
            Map<String, Object> j = new LinkedHashMap<>();
            for (int i = 0; i < 7; i++) {
                j.put(names[i], thisWeek && u.signed[i] ? 1 : 0);
            }
            return j;
        });
        on("Api/systasksign.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (Item s : st.signRewards) {
                list.add(m("daynameshow", s.name, "gift_icon", st.url(s.pic), "gift_name", s.extra(0), "giftnumber", s.price,
                        "signType", 0, "select", false));
            }
            return list;
        });
        Handler visitors = q -> {
            String me = st.need(q.p("userid")).id;
            boolean mine = q.path.toLowerCase(Locale.ROOT).contains("browse");
            List<Object> list = new ArrayList<>();
            for (Visit v : st.visits) {
                if (mine ? v.from.equals(me) : v.to.equals(me)) {
                    User other = st.user(mine ? v.to : v.from);
                    if (other == null) continue;
                    Map<String, Object> j = card(other);
                    j.putAll(m("see_userid", other.id, "userid_see", Integer.parseInt(other.id), "createtime", String.valueOf(v.time)));
                    list.add(j);
                }
            }
            return page(list, q.page());
        };
        on("Api/commbrow.aspx", visitors);
        on("Api/browse.aspx", visitors);
        on("Api/consumptionmoney.aspx", q -> records(st.need(q.p("userid")).id, "expense", q.page()));
        on("Api/incomerecord.aspx", q -> records(st.need(q.p("userid")).id, "income", q.page()));
        on("Api/exchangemoney.aspx", q -> records(st.need(q.p("userid")).id, "exchange", q.page()));
        on("Api/drawmoney.aspx", q -> records(st.need(q.p("userid")).id, "withdraw", q.page()));
        on("Api/user_referrer/user_referrer.aspx", q -> {
            String me = st.need(q.p("userid")).id;
            List<Object> list = new ArrayList<>();
            for (User u : st.users.values()) {
                if (me.equals(u.referrerId)) {
                    Map<String, Object> j = card(u);
                    j.put("ref_money", "100");
                    list.add(j);
                }
            }
            return list;
        });
        on("Api/personal.aspx", q -> {
            User u = st.need(q.p("userid"));
            st.visit(q.p("browuserid"), u.id);
            List<Object> photos = new ArrayList<>(), dyn = new ArrayList<>();
            for (String p : u.photos) photos.add(m("detail_addres", st.url(p)));
            for (Post p : postsOf(u.id)) {
                dyn.add(postJson(p, q.p("browuserid")));
                if (dyn.size() == PAGE_SIZE) break;
            }
            return m("userid", Integer.parseInt(u.id), "userloginid", prettyId(u), "name_nick", u.nick, "user_pic", st.url(u.pic),
                    "user_sex_addres", sexPic(u), "user_vip_lev", vipPic(u), "user_charm_lev_addres", charmPic(u),
                    "user_treasure_lev_addres", treasurePic(u), "user_treasure", String.valueOf(u.treasure),
                    "user_charm", String.valueOf(u.charm), "attention", String.valueOf(st.fans(u.id).size()),
                    "user_Sig_sound", st.url(u.voice), "user_Signature", u.signature,
                    "user_birthday", u.birthday.isEmpty() ? "" : date(Long.parseLong(u.birthday), "yyyy-MM-dd"),
                    "user_city", u.city, "user_job", u.job, "user_interest", u.interest, "user_detail", photos,
                    "user_dynamic", dyn, "user_gift", giftList(u.giftsReceived),
                    "isattention", st.isFollowing(q.p("browuserid"), u.id) ? 1 : 0, "isblack", st.isBlacked(q.p("browuserid"), u.id) ? 1 : 0);
        });
        on("Api/personaldynamic.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (Post p : postsOf(st.need(q.p("userid")).id)) list.add(postJson(p, q.p("userid")));
            return page(list, q.page());
        });
        on("Api/Dynamicdetails.aspx", q -> postJson(st.post(q.need("order_id", "动态不存在")), q.p("userid")));
        on("Api/Comments.aspx", q -> {
            Comment c = st.comment(q.need("dynamicID", "动态不存在"), q.need("commentID", "请先登录"), q.p("labelID"),
                    q.p("gradeSum"), q.need("commentBodyCont", "评论内容不能为空"));
            return String.valueOf(c.id);
        });
        on("Api/usercommentall.aspx", q -> {
            Post p = st.post(q.need("dynamicID", "动态不存在"));
            List<Object> list = new ArrayList<>();
            for (Comment c : p.comments) {
                Map<String, Object> j = card(st.need(c.userId));
                j.putAll(m("id", c.id, "dynamic_list_id", c.postId, "author_reply", "", "comment_id", c.userId,
                        "grade_sum", c.grade, "comment_body_pic", "", "comment_body_cont", c.content,
                        "createtime", String.valueOf(c.time)));
                list.add(j);
            }
            return page(list, q.page());
        });
        on("Api/ReleaseDynamic.aspx", q -> String.valueOf(st.publish(q.need("userid", "请先登录"), q.p("skillType"),
                q.p("dynamicType"), q.p("dynamicUrl"), q.p("body")).id));
        on("Api/userdynamicgift.aspx", q -> giftList(st.post(q.need("order_id", "动态不存在")).gifts));
        on("Api/typeskill.aspx", q -> {
            User u = st.need(q.p("browuserid"));
            Skill s = null;
            for (Skill k : st.skills) {
                if (k.userId.equals(u.id) && (k.id.equals(q.p("skill_id")) || s == null)) s = k;
            }
            if (s == null) throw new Fail(404, "该用户没有技能");
            st.visit(q.p("userid"), u.id);
            Item type = st.find(st.skillTypes, s.baseId);
            Item lev = st.find(st.skillLevels, s.level);
            List<Object> comments = new ArrayList<>();
            for (Post p : postsOf(u.id)) {
                for (Comment c : p.comments) {
                    User cu = st.need(c.userId);
                    comments.add(m("comment_user_pic", st.url(cu.pic), "comment_name_nick", cu.nick, "grade_sum", c.grade,
                            "createtime", String.valueOf(c.time), "comment_body_cont", c.content, "comment_body_pic", ""));
                }
            }
            return m("user_all_id", u.id, "name_nick", u.nick, "user_pic", st.url(u.pic), "user_sex_addres", sexPic(u),
                    "user_vip_pic_addres", vipPic(u), "user_charm_lev_addres", charmPic(u), "user_treasure_lev_addres", treasurePic(u),
                    "user_Signature", u.signature, "user_login_state_exp", stateName(u), "login_time", String.valueOf(u.createTime),
                    "skill_name", s.body, "skill_base_id_exp", type == null ? "" : type.name, "skill_lev_exp", lev == null ? "" : lev.name,
                    "skill_pic", st.url(type == null ? "" : type.pic), "skill_price", s.price, "accpet_order_number", String.valueOf(s.accepted),
                    "user_score", 5.0, "userattention", st.isFollowing(q.p("userid"), u.id) ? 1 : 0, "service_time", "全天",
                    "user_Sig_sound", st.url(u.voice), "start_bit", "1".equals(u.loginState), "user_tag", tagsOf(u),
                    "user_comment", comments, "skill_id", s.id, "skill_body", s.body);
        });
        on("Api/roomlist.aspx", q -> {
            List<Room> rooms = st.liveRooms(null);
            rooms.sort((a, b) -> b.online.size() - a.online.size());
            List<Object> list = new ArrayList<>();
            for (Room r : page(rooms, q.page())) list.add(roomJson(r));
            return list;
        });
        on("Api/roomtypeone.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (Room r : page(st.liveRooms(q.p("type_id")), q.page())) list.add(roomJson(r));
            return list;
        });
        on("Api/roomkey.aspx", q -> {
            Room r = st.room(q.need("roomid", "房间不存在"));
            if (r == null) throw new Fail(404, "房间不存在");
            return roomJson(r);
        });
        on("Api/roomcloseend.aspx", q -> {
            Room r = st.room(q.need("roomid", "房间不存在"));
            if (r == null) throw new Fail(404, "房间不存在");
            int fansNow = st.fans(r.compere).size();
            Map<String, Object> j = m("inroom_number", String.valueOf(Math.max(0, r.everIn.size() - (r.everIn.contains(r.compere) ? 1 : 0))),
                    "money_dm", String.valueOf(r.diamondsEarned), "fans_number", String.valueOf(Math.max(0, fansNow - r.fansAtStart)));
            if (r.compere.equals(q.p("userid"))) st.closeRoom(r.id);
            return j;
        });
        on("Api/roomtype.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (Item t : st.roomTypes) list.add(m("type_id", t.id, "group_key", t.name));
            return list;
        });
        on("Api/rushmoney.aspx", q -> {
            String me = st.need(q.p("userid")).id;
            List<Object> list = new ArrayList<>();
            for (PayOrder o : st.payOrders.values()) {
                if (o.userId.equals(me)) list.add(0, m("m_id", o.id, "userid", me, "moneyall", o.money,
                        "date_state", o.paid ? "已支付" : "未支付", "createtime", o.createTime));
            }
            return page(list, q.page());
        });
        on("Api/roombasekey.aspx", q -> {
            List<Object> pics = new ArrayList<>(), types = new ArrayList<>();
            for (Item p : st.roomPics) pics.add(m("group_values", st.url(p.pic), "check", false));
            for (Item t : st.roomTypes) types.add(m("id", Integer.parseInt(t.id), "group_key", t.name, "select", false));
            return m("room_pic", pics, "room_type", types);
        });
        on("Api/sysgiftlist.aspx", q -> {
            List<Object> groups = new ArrayList<>();
            String[][] names = {{"1", "热门"}, {"2", "豪华"}};
            for (String[] g : names) {
                List<Object> values = new ArrayList<>();
                for (Item gift : st.gifts) {
                    if (gift.extra(0).equals(g[0])) {
                        values.add(m("id", Integer.parseInt(gift.id), "gift_name", gift.name, "gfit_pic", st.url(gift.pic),
                                "gift_iocn", st.url(gift.pic), "gift_hint", "", "gift_describe", gift.name, "gift_effects", "",
                                "price_number", gift.price, "gift_id", gift.id, "gift_money", gift.price, "gift_type", g[0],
                                "gift_divide", "50", "gift_order", gift.id));
                    }
                }
                groups.add(m("gift_group_id", g[0], "gift_type_name", g[1], "gift_show", "1", "gift_value", values));
            }
            return groups;
        });
        on("Api/userbaglist.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> e : st.need(q.p("userid")).bag.entrySet()) {
                Item g = st.find(st.gifts, e.getKey());
                if (g != null) {
                    list.add(m("gift_id", g.id, "gift_name", g.name, "gfit_pic", st.url(g.pic), "gift_iocn", st.url(g.pic),
                            "gift_effects", "", "gift_money", Integer.parseInt(g.price), "price_number", String.valueOf(e.getValue()),
                            "number", String.valueOf(e.getValue())));
                }
            }
            return list;
        });
        on("Api/sysfacelist.aspx", q -> {
            List<Object> values = new ArrayList<>();
            for (Item f : st.faces) values.add(m("group_values", st.url(f.pic)));
            return java.util.Collections.singletonList(m("gift_value", values));
        });
        on("Api/getactivitiesdate.aspx", q -> {
            List<Object> data = new ArrayList<>();
            for (Item l : st.lottery) {
                data.add(m("gift_id", l.id, "name", l.name, "gfit_pic", st.url(l.pic), "number", l.extra(0), "moneyall", l.price));
            }
            return m("acti_data", data, "acti_money", java.util.Collections.singletonList(m("one_acti", "1", "one_acti_money", "20",
                    "two_acti", "10", "two_acti_money", "200", "three_acti", "100", "three_acti_money", "2000")));
        });
        on("Api/shop/user_in_room.aspx", q -> {
            User u = st.user(q.p("userid"));
            return shopList(st.cars, u == null ? null : u.cars, u == null ? "" : u.carInUse);
        });
        on("Api/shop/user_employ_frame.aspx", q -> {
            User u = st.user(q.p("userid"));
            return shopList(st.frames, u == null ? null : u.frames, u == null ? "" : u.frameInUse);
        });
        on("Api/gift_box/sysconfiggiftbox.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (Item b : st.giftBoxes) {
                list.add(m("typeid", Integer.parseInt(b.extra(1)), "typeint", Integer.parseInt(b.extra(2)), "gift_box_int", b.extra(3),
                        "gift_expiry_date", b.extra(0)));
            }
            return list;
        });
        on("Api/blanklist.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (String id : st.need(q.p("userid")).blacks) {
                User b = st.user(id);
                if (b != null) list.add(m("userid", b.id, "user_pic", st.url(b.pic), "name_nike", b.nick, "user_Signature", b.signature));
            }
            return list;
        });
        on("Api/attention.aspx", q -> {
            User me = st.need(q.p("userid"));
            List<Object> list = new ArrayList<>();
            for (String id : me.follows) {
                User u = st.user(id);
                if (u == null) continue;
                // in my follow list I am the one who follows (userid_see), he the one followed (see_userid)
                Map<String, Object> j = follower(me.id, u);
                j.putAll(m("userid_see", Integer.parseInt(me.id), "see_userid", Integer.parseInt(u.id)));
                list.add(j);
            }
            return list;
        });
        on("Api/fans.aspx", q -> {
            User me = st.need(q.p("userid"));
            List<Object> list = new ArrayList<>();
            for (User u : st.fans(me.id)) list.add(follower(me.id, u));
            return list;
        });
        on("Api/Withdrawal.aspx", q -> {
            Record r = st.withdraw(q.need("userid", "请先登录"), q.need("money", "请输入提现金额"));
            return r.id;
        });
        on("Api/shop/user_money_set.aspx", q -> {
            List<Object> list = new ArrayList<>();
            if ("1".equals(q.p("type"))) {
                for (Item v : st.vipItems) list.add(m("id", v.id, "month", v.name, "price", v.price, "check", false));
            } else {
                for (Item r : st.rechargeItems) list.add(m("id", r.id, "money", r.price, "gold", r.name));
            }
            return list;
        });
        on("Api/Pay/PayOrderID.aspx", q -> {
            PayOrder o = st.payOrder(q.need("userid", "请先登录"), q.p("money"), q.p("type"));
            return o.id;
        });
        on("Api/Pay/OrderQuery.aspx", q -> {
            PayOrder o = st.payOrders.get(q.p("orderid"));
            if (o == null) throw new Fail(404, "订单不存在");
            return m("orderid", o.id, "state", o.paid ? "1" : "0", "money", o.money);
        });
        on("Api/Pay/SuccessOrder.aspx", q -> {
            PayOrder o = st.payOrders.get(q.p("orderid"));
            if (o == null || !o.paid) throw new Fail(406, "订单未支付");
            return o.id;
        });
        on("Api/uservipall.aspx", q -> {
            User u = st.need(q.p("userid"));
            List<Object> list = new ArrayList<>();
            for (Item r : st.vipRights) {
                boolean have = u.vipLevel >= Integer.parseInt(r.price);
                list.add(m("create_sys", have ? "1" : "0", "group_values", st.url(r.pic), "group_values_one", st.url(r.pic),
                        "group_name", r.name));
            }
            return list;
        });
        on("Api/orderlist.aspx", q -> {
            String me = st.need(q.p("userid")).id;
            List<Order> mine = new ArrayList<>();
            for (Order o : st.orders.values()) {
                if (o.userId.equals(me) || o.acceptId.equals(me)) mine.add(0, o);
            }
            List<Object> list = new ArrayList<>();
            for (Order o : page(mine, q.page())) list.add(orderJson(o));
            return list;
        });
        on("Api/orderone.aspx", q -> {
            Order o = st.orders.get(q.p("orderid"));
            if (o == null) throw new Fail(404, "订单不存在");
            return orderJson(o);
        });
        on("Api/PlaceOrder.aspx", q -> {
            Order o = st.placeOrder(q.need("userid", "请先登录"), q.p("accpetuserid"), q.p("skill_base_id"), q.p("skill_time"),
                    q.p("skill_number"), q.p("remark"));
            return o.id;
        });
        on("Api/SkillAdd.aspx", q -> st.addSkill(q.need("userid", "请先登录"), q.p("skill_base_id"), q.p("skill_price"), q.p("skill_body")).id);
        on("Api/typedata.aspx", q -> {
            List<Object> list = new ArrayList<>();
            for (Item t : st.reportTypes) {
                list.add(m("_id", Long.parseLong(t.id), "group_key", t.id, "group_values", t.name, "audit_state", 1, "checked", false));
            }
            return list;
        });
        on("Api/personalskillall.aspx", q -> {
            List<Object> list = new ArrayList<>();
            if (q.params.containsKey("skill_base_id") || q.params.containsKey("pageid")) {
                String base = q.p("skill_base_id");
                for (Skill s : st.skills) {
                    if (base.isEmpty() || "0".equals(base) || base.equals(s.baseId)) list.add(skillJson(s));
                }
                return page(list, q.page());
            }
            for (Skill s : st.skills) {
                if (s.userId.equals(q.p("userid"))) list.add(skillJson(s));
            }
            return list;
        });
        on("Api/roomuserlist.aspx", q -> {
            Room r = st.room(q.need("roomid", "房间不存在"));
            if (r == null) throw new Fail(404, "房间不存在");
            List<Object> list = new ArrayList<>();
            for (String id : r.online) {
                User u = st.user(id);
                if (u == null) continue;
                list.add(m("userid", u.id, "usernmae", u.nick, "userloginid", prettyId(u), "user_pic", st.url(u.pic),
                        "user_employ_frame", st.framePic(u), "user_sex", sexPic(u), "user_vip", vipPic(u),
                        "user_charm_lev", charmPic(u), "user_treasure_lev", treasurePic(u)));
            }
            return page(list, q.page());
        });
        on("Api/Basekey.aspx", q -> {
            List<Object> medal = new ArrayList<>(), login = new ArrayList<>(), order = new ArrayList<>(), lev = new ArrayList<>(),
                    tags = new ArrayList<>(), exp = new ArrayList<>(), share = new ArrayList<>(), game = new ArrayList<>(), box = new ArrayList<>();
            for (Item i : st.medals) medal.add(m("id", Integer.parseInt(i.id), "group_name", i.name, "group_values", st.url(i.pic),
                    "group_values_two", i.name, "have", false));
            for (Item i : st.loginStates) login.add(m("group_values", i.name, "group_values_one", st.url(i.pic), "select", false));
            for (Item i : st.orderStates) order.add(m("group_values", i.name, "group_values_one", i.id));
            for (Item i : st.skillLevels) lev.add(m("group_values", i.name, "group_values_one", i.id));
            for (Item i : st.tagAll) tags.add(m("group_values", i.id, "group_values_one", i.name, "group_values_two", st.url(i.pic), "checked", false));
            for (Item i : st.giftExp) exp.add(m("draw_number", i.price, "group_values", i.name));
            for (Item i : st.sharePics) share.add(m("group_key", st.url(i.pic), "group_values", i.name, "group_values_one", st.url(i.extra(0))));
            for (Item i : st.lottery) game.add(m("gift_id", i.id, "gift_name", i.name, "gfit_pic", st.url(i.pic)));
            for (Item i : st.giftBoxes) box.add(m("box_id", i.id, "box_name", i.name, "box_pic", st.url(i.pic), "box_money", i.price));
            return m("medal", medal, "login_state", login, "order_state", order, "skill_lev_state", lev, "tag_all", tags,
                    "gift_exp", exp, "share_pic", share, "game_gift", game, "game_baoxian", box);
        });
    }

    private Map<String, Object> follower(String me, User u) {
        Map<String, Object> j = card(u);
        j.putAll(m("userid_see", Integer.parseInt(u.id), "see_userid", Integer.parseInt(me), "fans_number", st.fans(u.id).size()));
        return j;
    }

    private List<Post> postsOf(String userId) {
        List<Post> list = new ArrayList<>();
        for (Post p : st.posts.values()) {
            if (p.userId.equals(userId)) list.add(0, p);
        }
        return list;
    }
}
