/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: one packet received, its data without the trailer bytes and that data read as text in
 * the client's charset.
 */
package com.vilyever.socketclient.helper;

public class SocketResponsePacket {

    private byte[] data;
    private String message;

    public byte[] getData() {
        return data;
    }

    public SocketResponsePacket setData(byte[] data) {
        this.data = data;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public SocketResponsePacket setMessage(String message) {
        this.message = message;
        return this;
    }
}
