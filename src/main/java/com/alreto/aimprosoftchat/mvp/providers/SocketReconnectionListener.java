package com.alreto.aimprosoftchat.mvp.providers;

/**
 * Used for listening when the socket has been reconnected
 */
public interface SocketReconnectionListener {
    /**
     * Takes no arguments, so implementations must look up any state they need themselves.
     */
    void onSocketReconnected();
}
