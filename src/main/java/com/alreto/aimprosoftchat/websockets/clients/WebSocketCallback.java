/*
 * Receives the open, text message, close and error events that a client forwards once set with
 * setCallback.
 */
package com.alreto.aimprosoftchat.websockets.clients;

import org.java_websocket.handshake.ServerHandshake;

public interface WebSocketCallback {

    void onOpen(ServerHandshake handshakedata);

    void onMessage(String message);

    void onClose(int code, String reason, boolean remote);

    void onError(Exception ex);

}
