/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: told on the main thread as each packet is sent.
 */
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientSendingDelegate {
    void onSendPacketBegin(SocketClient client, SocketPacket sendingPacket);

    /** The packet could not be sent because the connection closed first. */
    void onSendPacketCancel(SocketClient client, SocketPacket sendingPacket);

    void onSendingPacketInProgress(SocketClient client, SocketPacket sendingPacket, float progress, int sendedLength);

    void onSendPacketEnd(SocketClient client, SocketPacket sendingPacket);
}
