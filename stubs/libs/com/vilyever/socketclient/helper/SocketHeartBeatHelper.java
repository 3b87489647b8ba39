/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: the heart-beat settings of a SocketClient. This app sends its own heart-beat
 * command (SocketManger) and turns the client's own sending off, so the stand-in client keeps
 * these settings and sends no heart-beat of its own.
 */
package com.vilyever.socketclient.helper;

public class SocketHeartBeatHelper {

    private long heartBeatInterval = 30 * 1000;
    private boolean sendHeartBeatEnabled;

    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public SocketHeartBeatHelper setHeartBeatInterval(long heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
        return this;
    }

    public boolean isSendHeartBeatEnabled() {
        return sendHeartBeatEnabled;
    }

    public SocketHeartBeatHelper setSendHeartBeatEnabled(boolean sendHeartBeatEnabled) {
        this.sendHeartBeatEnabled = sendHeartBeatEnabled;
        return this;
    }
}
