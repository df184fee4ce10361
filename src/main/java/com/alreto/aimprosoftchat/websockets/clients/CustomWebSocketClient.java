/*
 * Adapts the Java-WebSocket library client to IWebSocketClient, so other code works through the
 * interface and gets socket events through a single WebSocketCallback. The wrapped client is
 * created once in the constructor. Its open, message, close and error events go to whatever
 * callback is set at that moment. Set the callback before connect, because open, close and error
 * events that arrive while it is null are dropped.
 */
package com.alreto.aimprosoftchat.websockets.clients;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.HashMap;

import org.apache.commons.lang3.RandomStringUtils;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class CustomWebSocketClient implements IWebSocketClient{

    private final WebSocketClient mWebSocketClient;
    /**
     * Eight random decimal digits, chosen once when the instance is created and unchanged
     * afterwards.
     */
    private final String receiptId = RandomStringUtils.randomNumeric(8);

    private WebSocketCallback callback;

    public CustomWebSocketClient(URI serverUri, Draft_17 draft, HashMap<String, String> headers, int connectTimeout) {
        mWebSocketClient = new WebSocketClient(serverUri, draft, headers, connectTimeout) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                if (callback != null) {
                    callback.onOpen(handshakedata);
                }
            }

            @Override
            public void onMessage(String message) {
                callback.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                if (callback != null) {
                    callback.onClose(code, reason, remote);
                }
            }

            @Override
            public void onError(Exception ex) {
                if (callback != null) {
                    callback.onError(ex);
                }
            }
        };

    }

    @Override
    public boolean isOpen() {
        return mWebSocketClient.isOpen();
    }

    @Override
    public boolean isConnecting() {
        // Counts as connecting only while the ready state is CONNECTING and no flush-and-close has
        // begun, so a client already shutting down during its handshake is not reported as
        // connecting.
        return !mWebSocketClient.isFlushAndClose() && mWebSocketClient.getReadyState() == WebSocket.READYSTATE.CONNECTING;
    }

    @Override
    public boolean isClosing() {
        return mWebSocketClient.isClosing();
    }

    @Override
    public void close(int code, String reason) {
        mWebSocketClient.close(code, reason);
    }

    @Override
    public void send(String text) {
        mWebSocketClient.send(text);
    }

    @Override
    public boolean connect() throws InterruptedException {
        // Blocks the calling thread until the handshake succeeds or fails, then returns whether
        // the socket opened; keep it off threads that must stay responsive.
        return mWebSocketClient.connectBlocking();
    }

    @Override
    public void setSocket(Socket socket) {
        mWebSocketClient.setSocket(socket);
    }

    @Override
    public String getReceiptId() {
        return receiptId;
    }

    @Override
    public InetSocketAddress getRemoteSocketAddress() {
        return mWebSocketClient.getRemoteSocketAddress();
    }

    @Override
    public WebSocket getConnection() {
        return mWebSocketClient.getConnection();
    }

    @Override
    public void setCallback(WebSocketCallback callback) {
        this.callback = callback;
    }


}
