/*
 * Stand-in for the vilyever SocketClient library (com.vilyever.socketclient), written from this
 * app's callers: told on the main thread when the client connects, disconnects and receives a packet.
 */
package com.vilyever.socketclient.helper;

import android.support.annotation.NonNull;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientDelegate {
    void onConnected(SocketClient client);

    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket);
}
