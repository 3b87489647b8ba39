/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: one packet queued for sending, holding its bytes.
 */
package com.vilyever.socketclient.helper;

public class SocketPacket {

    private final byte[] data;

    public SocketPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
