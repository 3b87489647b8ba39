/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: told on the main thread as each packet is received.
 */
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientReceivingDelegate {
    void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet);

    void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet);

    /** The connection closed before the packet's trailer arrived. */
    void onReceivePacketCancel(SocketClient client, SocketResponsePacket packet);

    /** progress is -1: with trailer framing the packet length is not known ahead. */
    void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket packet, float progress, int receivedLength);
}
