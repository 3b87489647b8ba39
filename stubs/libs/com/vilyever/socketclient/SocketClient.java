/*
 * Stand-in for the vilyever SocketClient library's SocketClient (com.vilyever.socketclient),
 * written from this app's callers: a TCP client. connect() opens the socket on a background
 * thread; a reader thread collects bytes up to the trailer set in the SocketPacketHelper and hands
 * each packet (trailer removed) to the delegates; a writer thread sends the queued packets in order.
 * Every delegate call is made on the main thread.
 */
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketClientSendingDelegate;
import com.vilyever.socketclient.helper.SocketHeartBeatHelper;
import com.vilyever.socketclient.helper.SocketPacket;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class SocketClient {

    private enum State {
        Disconnected, Connecting, Connected, Disconnecting
    }

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private SocketClientAddress address;
    /**
     * The stub keeps these heart-beat settings but never reads them, so it sends no heart-beat at
     * all; the library sends its heart-beat packet every interval while sending is enabled.
     */
    private SocketHeartBeatHelper heartBeatHelper;
    private SocketPacketHelper socketPacketHelper;
    private String charsetName = "UTF-8";

    private final List<SocketClientDelegate> delegates = new ArrayList<>();
    private final List<SocketClientSendingDelegate> sendingDelegates = new ArrayList<>();
    private final List<SocketClientReceivingDelegate> receivingDelegates = new ArrayList<>();

    private volatile State state = State.Disconnected;
    /** The connection in use; a new one replaces it on each connect. */
    private Connection connection;

    public SocketClient() {
    }

    // ---------------------------------------------------------------- settings

    public SocketClientAddress getAddress() {
        if (address == null) {
            address = new SocketClientAddress();
        }
        return address;
    }

    public SocketHeartBeatHelper getHeartBeatHelper() {
        if (heartBeatHelper == null) {
            heartBeatHelper = new SocketHeartBeatHelper();
        }
        return heartBeatHelper;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        if (socketPacketHelper == null) {
            socketPacketHelper = new SocketPacketHelper();
        }
        return socketPacketHelper;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public SocketClient setCharsetName(String charsetName) {
        this.charsetName = charsetName;
        return this;
    }

    // ---------------------------------------------------------------- delegates

    public SocketClient registerSocketClientDelegate(SocketClientDelegate delegate) {
        synchronized (delegates) {
            if (!delegates.contains(delegate)) {
                delegates.add(delegate);
            }
        }
        return this;
    }

    public SocketClient removeSocketClientDelegate(SocketClientDelegate delegate) {
        synchronized (delegates) {
            delegates.remove(delegate);
        }
        return this;
    }

    public SocketClient registerSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
        synchronized (sendingDelegates) {
            if (!sendingDelegates.contains(delegate)) {
                sendingDelegates.add(delegate);
            }
        }
        return this;
    }

    public SocketClient removeSocketClientSendingDelegate(SocketClientSendingDelegate delegate) {
        synchronized (sendingDelegates) {
            sendingDelegates.remove(delegate);
        }
        return this;
    }

    public SocketClient registerSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        synchronized (receivingDelegates) {
            if (!receivingDelegates.contains(delegate)) {
                receivingDelegates.add(delegate);
            }
        }
        return this;
    }

    public SocketClient removeSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        synchronized (receivingDelegates) {
            receivingDelegates.remove(delegate);
        }
        return this;
    }

    // ---------------------------------------------------------------- connection

    public boolean isConnected() {
        return state == State.Connected;
    }

    /** Opens the connection in the background; onConnected or onDisconnected follows. */
    public void connect() {
        final Connection c;
        synchronized (this) {
            if (state != State.Disconnected) {
                return;
            }
            state = State.Connecting;
            c = new Connection();
            connection = c;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                c.open();
            }
        }, "SocketClient-connect");
        thread.start();
    }

    /** Closes the connection; onDisconnected follows unless it was already closed. */
    public void disconnect() {
        Connection c;
        synchronized (this) {
            if (state == State.Disconnected || state == State.Disconnecting) {
                return;
            }
            c = connection;
        }
        if (c != null) {
            c.close();
        }
    }

    /** Queues the text in the client's charset; null when not connected. */
    public SocketPacket sendString(String message) {
        if (message == null) {
            return null;
        }
        return sendData(message.getBytes(Charset.forName(charsetName)));
    }

    /** Queues the bytes; null when not connected. */
    public SocketPacket sendData(byte[] data) {
        if (data == null) {
            return null;
        }
        Connection c;
        synchronized (this) {
            if (state != State.Connected) {
                return null;
            }
            c = connection;
        }
        SocketPacket packet = new SocketPacket(data);
        c.sendQueue.add(packet);
        return packet;
    }

    // ---------------------------------------------------------------- one connection

    private static final SocketPacket END_OF_QUEUE = new SocketPacket(new byte[0]);

    private class Connection {
        final LinkedBlockingQueue<SocketPacket> sendQueue = new LinkedBlockingQueue<>();
        private Socket socket;
        private boolean closed;
        private SocketResponsePacket receivingPacket;

        void open() {
            Socket s = new Socket();
            synchronized (this) {
                if (closed) {
                    return;
                }
                socket = s;
            }
            try {
                SocketClientAddress a = getAddress();
                s.connect(new InetSocketAddress(a.getRemoteIP(), a.getRemotePortIntegerValue()), a.getConnectionTimeout());
                if (getSocketPacketHelper().isReceiveTimeoutEnabled()) {
                    s.setSoTimeout((int) getSocketPacketHelper().getReceiveTimeout());
                }
            } catch (Exception e) {
                close();
                return;
            }
            synchronized (SocketClient.this) {
                if (connection != this || closed) {
                    return;
                }
                state = State.Connected;
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketClientDelegate delegate : snapshot(delegates)) {
                        delegate.onConnected(SocketClient.this);
                    }
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    writeLoop();
                }
            }, "SocketClient-send").start();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    readLoop();
                }
            }, "SocketClient-receive").start();
        }

        private void writeLoop() {
            try {
                OutputStream out = socket.getOutputStream();
                while (true) {
                    final SocketPacket packet = sendQueue.take();
                    if (packet == END_OF_QUEUE) {
                        return;
                    }
                    postSending(packet, 0, 0f);
                    Runnable timeout = null;
                    if (getSocketPacketHelper().isSendTimeoutEnabled()) {
                        timeout = new Runnable() {
                            @Override
                            public void run() {
                                close();
                            }
                        };
                        uiHandler.postDelayed(timeout, getSocketPacketHelper().getSendTimeout());
                    }
                    try {
                        out.write(packet.getData());
                        out.flush();
                    } finally {
                        if (timeout != null) {
                            uiHandler.removeCallbacks(timeout);
                        }
                    }
                    postSending(packet, 1, 1f);
                    postSending(packet, 2, 1f);
                }
            } catch (InterruptedException | IOException e) {
                close();
            }
        }

        /** step 0: begin, 1: progress, 2: end, 3: cancel. */
        private void postSending(final SocketPacket packet, final int step, final float progress) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketClientSendingDelegate delegate : snapshot(sendingDelegates)) {
                        switch (step) {
                            case 0:
                                delegate.onSendPacketBegin(SocketClient.this, packet);
                                break;
                            case 1:
                                delegate.onSendingPacketInProgress(SocketClient.this, packet, progress, packet.getData().length);
                                break;
                            case 2:
                                delegate.onSendPacketEnd(SocketClient.this, packet);
                                break;
                            default:
                                delegate.onSendPacketCancel(SocketClient.this, packet);
                        }
                    }
                }
            });
        }

        private void readLoop() {
            // This stub always frames incoming bytes by the trailer and ignores the read strategy
            // that is set; the library can also read packets by length or leave reading to the
            // caller.
            byte[] trailer = getSocketPacketHelper().getReceiveTrailerData();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            try {
                InputStream in = socket.getInputStream();
                while (true) {
                    int n = in.read(chunk);
                    if (n < 0) {
                        break;
                    }
                    for (int i = 0; i < n; i++) {
                        if (buffer.size() == 0) {
                            receivingPacket = new SocketResponsePacket();
                            postReceiving(receivingPacket, 0, 0);
                        }
                        buffer.write(chunk[i]);
                        if (endsWith(buffer, trailer)) {
                            byte[] all = buffer.toByteArray();
                            byte[] data = Arrays.copyOf(all, all.length - trailer.length);
                            buffer.reset();
                            SocketResponsePacket packet = receivingPacket;
                            receivingPacket = null;
                            packet.setData(data);
                            packet.setMessage(new String(data, Charset.forName(charsetName)));
                            postReceiving(packet, 2, all.length);
                        }
                    }
                    if (receivingPacket != null) {
                        postReceiving(receivingPacket, 1, buffer.size());
                    }
                }
            } catch (IOException e) {
                // A read timeout or a closed socket ends the connection.
            }
            close();
        }

        private boolean endsWith(ByteArrayOutputStream buffer, byte[] trailer) {
            if (trailer == null || trailer.length == 0 || buffer.size() < trailer.length) {
                return false;
            }
            byte[] bytes = buffer.toByteArray();
            int offset = bytes.length - trailer.length;
            for (int i = 0; i < trailer.length; i++) {
                if (bytes[offset + i] != trailer[i]) {
                    return false;
                }
            }
            return true;
        }

        /** step 0: begin, 1: progress, 2: end and response, 3: cancel. */
        private void postReceiving(final SocketResponsePacket packet, final int step, final int length) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketClientReceivingDelegate delegate : snapshot(receivingDelegates)) {
                        switch (step) {
                            case 0:
                                delegate.onReceivePacketBegin(SocketClient.this, packet);
                                break;
                            case 1:
                                delegate.onReceivingPacketInProgress(SocketClient.this, packet, -1f, length);
                                break;
                            case 2:
                                delegate.onReceivePacketEnd(SocketClient.this, packet);
                                break;
                            default:
                                delegate.onReceivePacketCancel(SocketClient.this, packet);
                        }
                    }
                    if (step == 2) {
                        for (SocketClientDelegate delegate : snapshot(delegates)) {
                            delegate.onResponse(SocketClient.this, packet);
                        }
                    }
                }
            });
        }

        /** Closes once: cancels what is queued and partly read, then reports the disconnect. */
        void close() {
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
            }
            synchronized (SocketClient.this) {
                if (connection == this) {
                    state = State.Disconnecting;
                }
            }
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }
            List<SocketPacket> pending = new ArrayList<>();
            sendQueue.drainTo(pending);
            sendQueue.add(END_OF_QUEUE);
            for (SocketPacket packet : pending) {
                if (packet != END_OF_QUEUE) {
                    postSending(packet, 3, 0f);
                }
            }
            if (receivingPacket != null) {
                postReceiving(receivingPacket, 3, 0);
                receivingPacket = null;
            }
            synchronized (SocketClient.this) {
                if (connection == this) {
                    state = State.Disconnected;
                }
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (SocketClientDelegate delegate : snapshot(delegates)) {
                        delegate.onDisconnected(SocketClient.this);
                    }
                }
            });
        }
    }

    private static <T> List<T> snapshot(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
