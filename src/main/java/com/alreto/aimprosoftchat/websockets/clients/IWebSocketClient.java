/*
 * Operations the app needs from a WebSocket connection, so code can depend on this rather than the
 * library client. connect may block and may throw InterruptedException or IOException, and events
 * arrive through the callback given to setCallback.
 */
package com.alreto.aimprosoftchat.websockets.clients;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.java_websocket.WebSocket;

public interface IWebSocketClient {

    boolean isOpen();

    boolean isConnecting();

    boolean isClosing();

    void close(int code, String reason);

    void send(String text);

    boolean connect() throws InterruptedException, IOException;

    void setSocket(Socket socket);

    String getReceiptId();

    InetSocketAddress getRemoteSocketAddress();

    WebSocket getConnection();

    void setCallback(WebSocketCallback callback);
}
