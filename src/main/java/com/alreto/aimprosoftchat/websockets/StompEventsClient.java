package com.alreto.aimprosoftchat.websockets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.BaseLogger;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.AuthToken;
import com.alreto.aimprosoftchat.mvp.providers.LoggerProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.websockets.clients.CustomWebSocketClient;
import com.alreto.aimprosoftchat.websockets.clients.IWebSocketClient;
import com.alreto.aimprosoftchat.websockets.clients.WebSocketCallback;
import com.alreto.aimprosoftchat.websockets.clients.XHRClient;
import com.alreto.aimprosoftchat.websockets.subscriptions.Subscription;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class StompEventsClient implements SocketEventsClient {

    private static final String LOG_TAG = SocketEventsClient.class.getName();
    private final long mClientId;
    private BaseLogger logger = LoggerProvider.getLogger(2);
    private String mUrl;
    private String stompXhrUrl;
    private PublishSubject<Status> mStatus = PublishSubject.create();
    private HashMap<String, Subscription> subscriptions;
    private List<String> subscriptionResponseList = new ArrayList<>();
    private long lastMessageReceived = -1;
    private IWebSocketClient mWebSocketClient;
    private boolean isWebSocketAvailable = true;
    private boolean isXhrNeeded = false;
    private boolean isNoNetwork = false;
    private boolean makingLogout = false;

    private static final long RECEIPT_TIMER = 10;
    private static final long HEARTBEAT_TIMER = 50;

    private static final int HEARTBEAT_QUESTION = 10000;
    private static final int HEARTBEAT_RESPONSE = 0;

    private Disposable checkReceiptTimerObservable;
    private Disposable heartBeatTimerObservable;

    private final AimChatApplication aimChatApplication;
    private final SharedPreferencesProvider prefProvider;
    private final SubscriptionsFactory subscriptionsFactory;
    private final ConnectivityManagerUtils connectivityManagerUtils;

    @Inject
    public StompEventsClient(final AimChatApplication aimChatApplication,
                             final SharedPreferencesProvider preferencesProvider,
                             final SubscriptionsFactory subscriptionsFactory,
                             final ConnectivityManagerUtils connectivityManagerUtils,
                             final long clientId) {
        this.aimChatApplication = aimChatApplication;
        this.prefProvider = preferencesProvider;
        this.subscriptions = new HashMap<>();
        this.mClientId = clientId;
        this.connectivityManagerUtils = connectivityManagerUtils;
        this.subscriptionsFactory = subscriptionsFactory;
    }

    @Override
    public boolean isActive() {
        return mWebSocketClient != null && (mWebSocketClient.isOpen() || mWebSocketClient.isConnecting());
    }

    @Override
    public void setIsNoNetwork(final boolean isNoNetwork) {
        this.isNoNetwork = isNoNetwork;
    }

    @Override
    public boolean isWebSocketAvailableAndXhrEnabled() {
        return !isWebSocketAvailable && isXhrNeeded;
    }

    @Override
    public boolean isMakingLogout() {
        return makingLogout;
    }

    @Override
    public void setMakingLogout(boolean makingLogout) {
        this.makingLogout = makingLogout;
    }

    @Override
    public Observable<Status> getObservable() {
        return mStatus;
    }


    @Override
    public Observable<Boolean> connectStomp(final AuthToken token, final long userId) {
        return Observable.create(emitter -> establishStompConnection(token, userId, emitter));
    }

    private void establishStompConnection(final AuthToken token, final long userId, ObservableEmitter<Boolean> methodSubscriber) {
        if (token == null) {
            final Exception e = new IllegalStateException("trying to connect without token");
            ErrorReportingTool.report(e);
            StompAccessDeniedException stompAccessDeniedException = new StompAccessDeniedException();
            methodSubscriber.onNext(false);
            mStatus.onNext(Status.Closed);
            Log.e(LOG_TAG, stompAccessDeniedException.getMessage());
            logger.e(LOG_TAG, stompAccessDeniedException.getMessage());
            return;
        }

        URI uri;
        try {
            mUrl = createWssUrlIfEmpty(mUrl);
            String url = Uri.parse(mUrl).buildUpon().appendQueryParameter("access_token", token.getAccessToken()).appendQueryParameter("deviceId", aimChatApplication.getAndroidId()).build().toString();
            uri = new URI(url);
        } catch (URISyntaxException e) {
            ErrorReportingTool.report(e);
            methodSubscriber.onNext(false);
            mStatus.onNext(Status.Closed);
            return;
        }

        if (mWebSocketClient != null && mWebSocketClient.isOpen() && !isXhrNeeded) {
            methodSubscriber.onNext(true);
            return;
        }

        HashMap<String, String> header = new HashMap<>();
        header.put("Connection", "keep-alive");
        mWebSocketClient = getWebSocketsImplementation(uri, header, token);
        mWebSocketClient.setCallback(new WebSocketCallback() {
            @Override
            public void onOpen(final ServerHandshake serverHandshake) {
                handleWebSocketOpen();
            }

            @Override
            public void onMessage(final String s) {
                handleWebSocketMessage(s, token, userId, methodSubscriber);
            }

            @Override
            public void onClose(final int i, final String s, final boolean b) {
                handleWebSockedClose(i, s, b, methodSubscriber);
            }

            @Override
            public void onError(final Exception e) {
                handleWebSocketError(e);
                ErrorReportingTool.report(e);
            }
        });
        connectToWebSocket();

    }

    private void handleWebSocketOpen() {
        saveConnectionTypeToPref();
        sendCommand(Command.CONNECT, null, "accept-version", "1.1,1.0", "heart-beat", HEARTBEAT_RESPONSE + "," + HEARTBEAT_QUESTION);
    }

    private void handleWebSocketMessage(final String s, final AuthToken token, final long userId, final ObservableEmitter<Boolean> methodSubscriber) {
        Log.e("MESSAGE", "MESSAGE-" + s);
        for (final Message message : Message.parseMessages(s)) {
            final String timestamp = (String) message.getHeaders().get("timestamp");
            if (timestamp != null) {
                setLastMessageReceived(Long.parseLong(timestamp));
            }
            if (s.contains("receipt-id:" + mWebSocketClient.getReceiptId())) {
                subscriptionResponseList.add(s);
            }
            if (TextUtils.equals(message.getCommand(), Command.CONNECTED.toString())) {
                setUpHeartBeatTimer();
                onConnect(s, token, userId, methodSubscriber);
            } else {
                onConnectionError(s, message, methodSubscriber);
            }
        }
    }

    private void onConnectionError(final String s, final Message message, final ObservableEmitter<Boolean> methodSubscriber) {
        if (TextUtils.equals(message.getCommand(), "ERROR")) {
            mStatus.onNext(Status.Closed);
            methodSubscriber.onNext(false);
        }
        setUpHeartBeatTimer();
        final String clientId = (String) message.getHeaders().get("clientId");
        if (clientId == null || clientId.equals(Long.toString(mClientId))) {
            final SubscriptionListener subscription = message.getCommand() != null &&
                    TextUtils.equals(message.getCommand(), Command.MESSAGE.toString()) ? subscriptions.get(message.getHeaders().get("subscription")) : null;
            if (subscription != null)
                subscription.onMessage(message);
        }
    }

    private void onConnect(final String s, final AuthToken token, final long userId, final ObservableEmitter<Boolean> methodSubscriber) {
        subscribeToDestinations(userId);
        if (mWebSocketClient instanceof CustomWebSocketClient) {
            methodSubscriber.onNext(true);
            mStatus.onNext(Status.Connected);
            setUpCheckReceiptTimer(s, methodSubscriber);
            Log.e(LOG_TAG, "subscribed completely");
        } else {
            methodSubscriber.onNext(true);
            mStatus.onNext(Status.Connected);
        }
    }

    private void setUpCheckReceiptTimer(String s, ObservableEmitter<Boolean> methodSubscriber) {
        if (checkReceiptTimerObservable != null && !checkReceiptTimerObservable.isDisposed()) {
            checkReceiptTimerObservable.dispose();
        }
        checkReceiptTimerObservable = Observable.timer(RECEIPT_TIMER, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).subscribe(x -> {
                    if (!isNoNetwork && subscriptionResponseList.size() != subscriptions.size()) {
                        Log.e(LOG_TAG, "subscriptionResponseList: " + subscriptionResponseList.size());
                        Log.e(LOG_TAG, "WebSockets are not available." + "Reconnect to XHR");
                        isXhrNeeded = true;
                        isWebSocketAvailable = false;
                        cancelHeartBeatTimer();
                        sendActionByBroadcast(AimChatEvent.ACTION_SWITCH_FROM_WS_TO_XHR);

                    }
                }, methodSubscriber::onError);
    }

    private void handleWebSocketError(final Exception e) {
        String errorStr = e.getMessage() != null ? e.getMessage() : "Error with no message";
        Log.e(LOG_TAG, "onError: " + errorStr);
        logger.e(LOG_TAG, "onError: " + errorStr);
        mStatus.onNext(Status.Closed);
    }

    private void handleWebSockedClose(int i, String s, boolean b, ObservableEmitter<Boolean> methodSubscriber) {
        final String closeLogMessage = "onClose: " + i + " " + s + "remote " + b;
        Log.i(LOG_TAG, closeLogMessage);
        logger.i(LOG_TAG, closeLogMessage);
        cancelHeartBeatTimer();
        cancelCheckReceiptTimer();
        unsubscribeFromDestinations();
        mStatus.onNext(Status.Closed);
        if (TextUtils.equals("re_open_xhr_frame", s)) {
            methodSubscriber.onError(new SubscriptionsNotCompletedException());
        }
    }

    public void cancelHeartBeatTimer() {
        if (heartBeatTimerObservable != null && !heartBeatTimerObservable.isDisposed()) {
            heartBeatTimerObservable.dispose();
        }
    }

    public void cancelCheckReceiptTimer() {
        if (checkReceiptTimerObservable != null && !checkReceiptTimerObservable.isDisposed()) {
            checkReceiptTimerObservable.dispose();
        }
    }

    private void setUpHeartBeatTimer() {
        if (heartBeatTimerObservable != null && !heartBeatTimerObservable.isDisposed()) {
            heartBeatTimerObservable.dispose();
        }
        if (mWebSocketClient instanceof CustomWebSocketClient) {
            heartBeatTimerObservable = Observable.timer(HEARTBEAT_TIMER, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation()).subscribe(x -> {

                        if (!isNoNetwork) {
                            Log.e("Websocket", "TIMER TIME IS UP");
                            sendActionByBroadcast(AimChatEvent.ACTION_HEART_BEATS_LOST);
                        }
                    });
        }
    }

    private void sendActionByBroadcast(AimChatEvent actionHeartBeatsLost) {
        Intent intent = new Intent(actionHeartBeatsLost.getName());
        LocalBroadcastManager.getInstance(aimChatApplication).sendBroadcast(intent);
    }

    private void saveConnectionTypeToPref() {
        final NetworkInfo net = connectivityManagerUtils.getActiveNetworkInfo();
        final SharedPreferences chatConnectionPref = aimChatApplication.getSharedPreferences("ConnectionType", Context.MODE_PRIVATE);
        SharedPreferences.Editor chatConnectionEditor = chatConnectionPref.edit();
        chatConnectionEditor.putString("lastConnectionType", (net != null) ? net.getTypeName() : "not connected");
        chatConnectionEditor.apply();
    }

    private IWebSocketClient getWebSocketsImplementation(URI uri, HashMap<String, String> header, AuthToken token) {
        disconnect();
        mWebSocketClient = null;
        Log.e("XHRClient", "getWebSocketsImplementation  ------------------------- isWebSocketAvailable  " + isWebSocketAvailable);
        if (isWebSocketAvailable) {
            mWebSocketClient = new CustomWebSocketClient(uri, new Draft_17(), header, 60000);
        } else {
            stompXhrUrl = createXhrUrlIfEmpty(stompXhrUrl);
            mWebSocketClient = new XHRClient(token, stompXhrUrl, prefProvider.getTeamUrl(), aimChatApplication.getAndroidId());
        }
        return mWebSocketClient;
    }

    @Override
    public void disconnect() {
        if (mWebSocketClient != null) {
            mWebSocketClient.close(1000, "Disconnecting websocket");
        }
    }


    private void connectToWebSocket() {
        if (mWebSocketClient != null) {
            Log.e(LOG_TAG, "Connecting, to socket. Is open:" + (mWebSocketClient.isConnecting() || mWebSocketClient.isOpen()));
            logger.e(LOG_TAG, "Connecting, to socket. Is open:" + (mWebSocketClient.isConnecting() || mWebSocketClient.isOpen()));
            if (shouldConnectToWebSocket(mWebSocketClient)) {
                synchronized (this) {
                    try {
                        connect();
                    } catch (final IOException e) {
                        Log.e(LOG_TAG, "Couldn't initialize SSL socket factory");
                        logger.e(LOG_TAG, "Couldn't initialize SSL socket factory");
                        ErrorReportingTool.report(e);
                    } catch (final InterruptedException e) {
                        Log.e(LOG_TAG, "Web socket connection has been interrupted");
                        logger.e(LOG_TAG, "Web socket connection has been interrupted");
                        ErrorReportingTool.report(e);
                    }
                }
            }
        } else {
            ErrorReportingTool.report(new IllegalStateException("Connecting without WebsocketClient"));
        }
    }

    private synchronized void connect() throws IOException, InterruptedException {
        if (shouldConnectToWebSocket(mWebSocketClient)) {
            if (mWebSocketClient.getRemoteSocketAddress() != null) {
                mWebSocketClient.setSocket(HttpsURLConnection.getDefaultSSLSocketFactory().createSocket());
            }
            mWebSocketClient.connect();
        }
    }

    private boolean shouldConnectToWebSocket(final IWebSocketClient webSocketClient) {
        return !webSocketClient.isConnecting() && !webSocketClient.isOpen();
    }

    private void subscribeToDestinations(long userId) {
        subscriptions.clear();
        for (final String subscriptionTopic : subscriptionsFactory.getDestinations()) {
            final Subscription subscription = subscriptionsFactory.getSubscription(subscriptionTopic);
            subscriptions.put(subscription.getId(), subscription);

            final Subscription userSubscription = subscriptionsFactory
                    .getSubscription("/user/" + userId + subscriptionTopic);
            subscriptions.put(userSubscription.getId(), userSubscription);
        }
        if (isWebSocketAvailable && mWebSocketClient.isOpen()) {
            for (Subscription subscription : subscriptions.values()) {
                subscription.subscribe(this, mWebSocketClient.getReceiptId());
            }
        } else if (!isWebSocketAvailable && mWebSocketClient.isOpen()) {
            // XHR transport: all SUBSCRIBE frames are sent as one JSON array of strings
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (Subscription subscription : subscriptions.values()) {
                sb.append("\"").append(subscription.getRaw());
                sb.delete(sb.length() - 1, sb.length());
                sb.append("\\u0000").append("\"");
                sb.append(",");
            }
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            String raw = sb.toString().replace("\n", "\\n");
            mWebSocketClient.send(raw);
        }
    }

    private void unsubscribeFromDestinations() {
        for (final Subscription subscription : subscriptions.values()) {
            subscription.unsubscribe(this);
        }
        subscriptions.clear();
        subscriptionResponseList.clear();
    }

    @Override
    public boolean sendCommand(final Command command, final String body, final String... headers) {
        final String frame = Command.getRawCommand(command, body, headers);
        if (mWebSocketClient != null
                && ((isWebSocketAvailable && mWebSocketClient.getConnection().isOpen()) || mWebSocketClient instanceof XHRClient)) {
            mWebSocketClient.send(frame);
            return true;
        }
        return false;
    }

    @Override
    public void setLastSeen(long timestamp) {
        //do nothing for stomp
    }

    @Override
    public String getTypeConnectedClient() {
        return (mWebSocketClient != null) && (mWebSocketClient instanceof XHRClient) ? "XHR" : "webSockets";
    }


    @Override
    public long getWebSocketClientId() {
        return mClientId;
    }

    @Override
    public void clearStompUrl() {
        mUrl = null;
        stompXhrUrl = null;
    }

    private String createWssUrlIfEmpty(final String stompUrl) {
        return TextUtils.isEmpty(stompUrl) ? HttpUtils.toServerUrl("wss://" + prefProvider.getTeamUrl() + ".chatservice.example/stomp/websocket/") : stompUrl;
    }

    private String createXhrUrlIfEmpty(final String stompXhrUrl) {
        return ((stompXhrUrl == null) || (TextUtils.isEmpty(stompXhrUrl))) ? HttpUtils.toServerUrl("https://" + prefProvider.getTeamUrl() + ".chatservice.example/stomp/") : stompXhrUrl;
    }

    @Override
    public long getLastMessageReceived() {
        return lastMessageReceived;
    }

    private void setLastMessageReceived(long last_read) {
        this.lastMessageReceived = last_read;
    }
}
