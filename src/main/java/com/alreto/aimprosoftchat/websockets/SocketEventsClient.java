/*
 * Contract for a STOMP event connection client: connectStomp starts a connection from an auth
 * token and last-seen time as an Observable<Boolean>, getObservable streams Status values, and
 * sendCommand sends a Command to a destination with extra headers.
 */
package com.alreto.aimprosoftchat.websockets;

import com.alreto.aimprosoftchat.mvp.models.AuthToken;

import io.reactivex.Observable;

public interface SocketEventsClient {

    void disconnect();
    void clearStompUrl();
    boolean isMakingLogout();
    void setIsNoNetwork(boolean isNoNetwork);
    long getLastMessageReceived();
    void setLastSeen(long lastSeen);
    boolean isWebSocketAvailableAndXhrEnabled();
    long getWebSocketClientId();
    String getTypeConnectedClient();
    boolean isActive();
    Observable<Status> getObservable();
    Observable<Boolean> connectStomp(AuthToken authToken,long lastSeen);
    boolean sendCommand(Command command, String destination, String... additionalHeaders);
    void setMakingLogout(boolean makingLogout);
}
