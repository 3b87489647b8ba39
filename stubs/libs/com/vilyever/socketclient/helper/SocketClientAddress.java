/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: the server address a SocketClient connects to: remote IP, port and connection timeout.
 */
package com.vilyever.socketclient.helper;

public class SocketClientAddress {

    private String remoteIP;
    private String remotePort;
    private int connectionTimeout = 15 * 1000;

    public String getRemoteIP() {
        return remoteIP;
    }

    public SocketClientAddress setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
        return this;
    }

    public String getRemotePort() {
        return remotePort;
    }

    public int getRemotePortIntegerValue() {
        return Integer.parseInt(remotePort);
    }

    public SocketClientAddress setRemotePort(String remotePort) {
        this.remotePort = remotePort;
        return this;
    }

    /** Milliseconds allowed for the TCP connect. */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public SocketClientAddress setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        return this;
    }
}
