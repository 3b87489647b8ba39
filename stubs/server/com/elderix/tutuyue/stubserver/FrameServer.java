package com.elderix.tutuyue.stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The framing that both socket stand-ins (SocketStub, ChatRoomStub) share: a TCP server on
 * the loopback address HOST (127.0.0.1 unless -Dstub.host says) with one thread per connection.
 * A request is UTF-8 text up to the trailer "γ" in the
 * form SocketFrame.build writes, α|user-0|CMD|field1-field2-...|γ; the fields are split on "-"
 * and their escape marks turned back (δ ε ζ η θ to α β | - γ). A reply is x|user|CMD|payloadγ,
 * as SocketManger.onResponse and ChatRoomSocketManger read it. The heartbeat T0 is answered with
 * 777 at most once in {@link #HEARTBEAT_GAP_MS} (counting a 777 the server sent on its own),
 * because the app answers each 777 with a new heartbeat.
 */
public abstract class FrameServer {

    static final long HEARTBEAT_GAP_MS = 5000;
    private static final byte[] TRAILER = "γ".getBytes(StandardCharsets.UTF_8);

    /** One request frame. */
    public static class Request {
        public final String user, cmd;
        public final String[] fields;

        Request(String user, String cmd, String[] fields) {
            this.user = user;
            this.cmd = cmd;
            this.fields = fields;
        }

        /** Field i, or "" when the frame has fewer fields. */
        public String f(int i) {
            return i < fields.length ? fields[i] : "";
        }
    }

    /** One connected client. userId is set by its log-in (or by the user of its frames). */
    public class Conn {
        final Socket socket;
        private final OutputStream out;
        volatile String userId = "";
        volatile long lastBeat;
        /** when the connection last sent a frame (ChatRoomStub sends T0 to one quiet too long) */
        volatile long lastHeard = System.currentTimeMillis();

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        /** Writes x|user|cmd|payloadγ; an empty payload is sent as "0" so the reply keeps four parts. */
        public synchronized void send(String user, String cmd, String payload) {
            String p = payload == null || payload.isEmpty() ? "0" : payload.replace("|", "ζ").replace("γ", "θ");
            String frame = "x|" + (user == null || user.isEmpty() ? "0" : user) + "|" + cmd + "|" + p + "γ";
            try {
                out.write(frame.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        /** A reply in the connection's own name. */
        public void reply(String cmd, String payload) {
            send(userId, cmd, payload);
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    protected final State state;
    protected final List<Conn> conns = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    protected FrameServer(State state) {
        this.state = state;
    }

    /** The loopback address the stand-ins listen on (-Dstub.host, so that runs side by side keep apart). */
    public static final String HOST = System.getProperty("stub.host", "127.0.0.1");

    /** Listens on HOST at the port (0 picks a free one). */
    public synchronized FrameServer listen(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(HOST), port));
        Thread t = new Thread(this::acceptLoop, getClass().getSimpleName() + "-accept");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    public synchronized void stop() {
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Conn c : conns) {
            c.close();
        }
        conns.clear();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Conn c = new Conn(s);
                conns.add(c);
                Thread t = new Thread(() -> readLoop(c), getClass().getSimpleName() + "-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Conn c) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            InputStream in = new BufferedInputStream(c.socket.getInputStream());
            int b, prev = -1;
            while ((b = in.read()) != -1) {
                buf.write(b);
                if (prev == (TRAILER[0] & 0xff) && b == (TRAILER[1] & 0xff)) {
                    byte[] all = buf.toByteArray();
                    String text = new String(all, 0, all.length - TRAILER.length, StandardCharsets.UTF_8);
                    buf.reset();
                    Request r = parse(text);
                    if (r != null) {
                        dispatch(c, r);
                    }
                    b = -1;
                }
                prev = b;
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            conns.remove(c);
            c.close();
            closed(c);
        }
    }

    /** α|user-0|CMD|fields| (the trailer already taken off); null when it is not a request. */
    static Request parse(String text) {
        String t = text.trim();
        if (t.startsWith("α")) {
            t = t.substring(1);
        }
        String[] parts = t.split("\\|", -1);
        int i = parts.length > 0 && parts[0].isEmpty() ? 1 : 0;
        if (parts.length < i + 2) {
            return null;
        }
        String user = parts[i];
        if (user.endsWith("-0")) {
            user = user.substring(0, user.length() - 2);
        }
        String cmd = parts[i + 1].trim();
        String fieldPart = parts.length > i + 2 ? parts[i + 2] : "";
        String[] raw = fieldPart.isEmpty() ? new String[0] : fieldPart.split("-", -1);
        String[] fields = new String[raw.length];
        for (int k = 0; k < raw.length; k++) {
            fields[k] = unescape(raw[k]);
        }
        return new Request(unescape(user), cmd, fields);
    }

    static String unescape(String s) {
        return s.replace("δ", "α").replace("ε", "β").replace("ζ", "|").replace("η", "-").replace("θ", "γ");
    }

    /** Escapes a value put into a payload that the app splits on "-" (chat parts, status lists). */
    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("α", "δ").replace("β", "ε").replace("|", "ζ").replace("-", "η").replace("γ", "θ");
    }

    /** W-parts of a chat message, "Wnβvalue" joined by "-", each value escaped. */
    static String parts(String... kv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('-');
            }
            sb.append(kv[i]).append('β').append(escape(kv[i + 1]));
        }
        return sb.toString();
    }

    /** The sender's W-parts the app shows with a message: head, frame, name, title, red name. */
    String[] senderParts(String userId) {
        synchronized (state) {
            State.User u = state.user(userId);
            if (u == null) {
                return new String[]{"W13", "", "W14", "", "W15", userId, "W12", "", "W16", "0"};
            }
            return new String[]{"W13", state.url(u.pic), "W14", state.framePic(u), "W15", u.nick,
                    "W12", "", "W16", u.vipLevel > 0 ? "1" : "0"};
        }
    }

    private void dispatch(Conn c, Request r) {
        c.lastHeard = System.currentTimeMillis();
        if ((c.userId == null || c.userId.isEmpty()) && !"L1".equals(r.cmd) && state.user(r.user) != null) {
            c.userId = r.user;
        }
        if ("T0".equals(r.cmd)) {
            long now = System.currentTimeMillis();
            if (now - c.lastBeat >= HEARTBEAT_GAP_MS) {
                c.lastBeat = now;
                c.reply("T0", "777");
            }
            return;
        }
        try {
            handle(c, r);
        } catch (State.Fail e) {
            c.reply(r.cmd, String.valueOf(e.code));
        } catch (RuntimeException e) {
            c.reply(r.cmd, "500");
        }
    }

    /** Answers one request (other than the heartbeat). */
    protected abstract void handle(Conn c, Request r);

    /** Called when a connection ends. */
    protected void closed(Conn c) {
    }

    /** The open connections of a user (the newest last). */
    public List<Conn> connsOf(String userId) {
        List<Conn> list = new ArrayList<>();
        if (userId == null || userId.isEmpty()) {
            return list;
        }
        for (Conn c : conns) {
            if (userId.equals(c.userId)) {
                list.add(c);
            }
        }
        return list;
    }

    public boolean isOnline(String userId) {
        return !connsOf(userId).isEmpty();
    }

    /** Sends to every connection of the user; false when the user has none. */
    public boolean push(String userId, String from, String cmd, String payload) {
        List<Conn> list = connsOf(userId);
        for (Conn c : list) {
            c.send(from, cmd, payload);
        }
        return !list.isEmpty();
    }

    /** Sends to every connection that has logged in. */
    public void pushAll(String from, String cmd, String payload) {
        for (Conn c : conns) {
            if (c.userId != null && !c.userId.isEmpty()) {
                c.send(from, cmd, payload);
            }
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return map;
    }
}
