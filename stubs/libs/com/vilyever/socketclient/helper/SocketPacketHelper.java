/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: how a SocketClient frames what it reads (up to and including the trailer bytes) and its
 * send and receive timeouts.
 */
package com.vilyever.socketclient.helper;

public class SocketPacketHelper {

    public enum ReadStrategy {
        /** Each packet ends with the receive trailer bytes, which are not part of its data. */
        AutoReadToTrailer
    }

    private ReadStrategy readStrategy = ReadStrategy.AutoReadToTrailer;
    private byte[] receiveTrailerData;
    private long receiveTimeout;
    private boolean receiveTimeoutEnabled;
    private long sendTimeout;
    private boolean sendTimeoutEnabled;

    public ReadStrategy getReadStrategy() {
        return readStrategy;
    }

    public SocketPacketHelper setReadStrategy(ReadStrategy readStrategy) {
        this.readStrategy = readStrategy;
        return this;
    }

    public byte[] getReceiveTrailerData() {
        return receiveTrailerData;
    }

    public SocketPacketHelper setReceiveTrailerData(byte[] receiveTrailerData) {
        this.receiveTrailerData = receiveTrailerData;
        return this;
    }

    /** Milliseconds without any byte received after which the client disconnects. */
    public long getReceiveTimeout() {
        return receiveTimeout;
    }

    public SocketPacketHelper setReceiveTimeout(long receiveTimeout) {
        this.receiveTimeout = receiveTimeout;
        return this;
    }

    public boolean isReceiveTimeoutEnabled() {
        return receiveTimeoutEnabled && receiveTimeout > 0;
    }

    public SocketPacketHelper setReceiveTimeoutEnabled(boolean receiveTimeoutEnabled) {
        this.receiveTimeoutEnabled = receiveTimeoutEnabled;
        return this;
    }

    /** Milliseconds one packet may take to write before the client disconnects. */
    public long getSendTimeout() {
        return sendTimeout;
    }

    public SocketPacketHelper setSendTimeout(long sendTimeout) {
        this.sendTimeout = sendTimeout;
        return this;
    }

    public boolean isSendTimeoutEnabled() {
        return sendTimeoutEnabled && sendTimeout > 0;
    }

    public SocketPacketHelper setSendTimeoutEnabled(boolean sendTimeoutEnabled) {
        this.sendTimeoutEnabled = sendTimeoutEnabled;
        return this;
    }
}
