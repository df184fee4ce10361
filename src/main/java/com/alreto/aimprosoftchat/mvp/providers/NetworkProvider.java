/*
 * Manages the client's network session: it builds a chat API manager, with token, websocket-status
 * and auth-error interceptors plus an authenticator, and an OAuth API manager. It holds the OAuth
 * token, stores its refresh token through preferences, and refreshes it on request. It tracks
 * connectivity and websocket flags, which feed hasConnection and the request interceptors.
 * setNoConnection, setConnectionRestored and finishConnectToWebsocket move currentState through
 * OFFLINE, CONNECTING and ONLINE, emitting each step on networkStatePublisher. Other
 * PublishSubjects broadcast progress flags; subscribers see only values emitted after they
 * subscribe.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.http.AimChatApi;
import com.alreto.aimprosoftchat.http.AuthApi;
import com.alreto.aimprosoftchat.http.PersistentCookieManager;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.OAuthToken;
import com.alreto.aimprosoftchat.mvp.usecases.AuthErrorInterceptor;
import com.alreto.aimprosoftchat.mvp.usecases.GetAuthTokenExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.RestoreWebsocketConnection;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.websockets.SocketEventsClient;
import com.alreto.aimprosoftchat.websockets.Status;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkProvider implements NetworkConnectionStateProvider{

    /**
     * Query parameter name under which createAuthUrl puts the access token.
     */
    public static final String ACCESS_TOKEN = "access_token";

    public static final String LOG_TAG = NetworkProvider.class.getName();
    public static final HttpLoggingInterceptor.Level NETLOG_LEVEL = HttpLoggingInterceptor.Level.BASIC;
    /**
     * 60 seconds expressed in milliseconds, i.e. 60000.
     */
    public static final long REQUEST_TIMEOUT = TimeUnit.SECONDS.toMillis(60);
    public static final Uri PRIVACY_POLICY_URL = Uri.parse("https://messenger.example/privacy/");
    static final String ACCEPT_HEADER = "Accept";
    static final String ACCEPT_HEADER_VALUE = "application/json";
    /**
     * Stripped from every authorized request together with Authorization; nothing in this class
     * adds it back.
     */
    static final String TYPE_HEADER = "TYPE";
    static final String AUTHORIZATION_HEADER = "Authorization";
    static final String REFRESH_TOKEN_GRANT_TYPE = "refresh_token";
    /**
     * Result of refreshAuthToken: VALID once a new token is stored, INVALID when no refresh token
     * is saved or the server answers 400, UPDATING when a refresh is already running.
     */
    public enum TokenState {
        VALID,
        INVALID,
        UPDATING
    }
    /**
     * OFFLINE is set by setNoConnection, CONNECTING by setConnectionRestored and ONLINE by
     * finishConnectToWebsocket; each is stored in currentState and emitted.
     */
    public enum NetworkState {
        ONLINE,
        OFFLINE,
        CONNECTING
    }

    /**
     * Cleared by setNoConnection through unsubscribeFromAll; it also holds the websocket status
     * subscription.
     */
    private final CompositeDisposable mSubscriptions;
    private final CookieManager mCookieManager;
    private final SharedPreferencesProvider mPreferencesProvider;
    private final ConnectivityManagerUtils connectivityManagerUtils;
    private final long mClientId;
    private final RetrofitManager retrofitManager;
    private final OAuthRetrofitManager oAuthRetrofitManager;
    private final SocketEventsClient mStomp;
    private String mBaseUrl;
    /**
     * Must be positive before hasConnection can be true or the websocket interceptor will ask for
     * a reconnect; setUserId unboxes its Long, so a null argument throws.
     */
    private long mUserId;
    /**
     * When null, the token interceptor sends requests unchanged and createAuthUrl returns an empty
     * string.
     */
    private OAuthToken mOAuthToken;
    private boolean isNoConnection;
    private boolean isRememberMeConnecting = false;
    /**
     * Starts true, so until something sets it false the interceptor requests no reconnect and
     * hasConnection reports false; setNoConnection resets it to false.
     */
    private boolean restoreWebSocketInProgress = true;
    private boolean isProcessingMissedEvents = false;
    /**
     * While true, refreshAuthToken returns UPDATING instead of sending a second refresh request;
     * both result callbacks clear it.
     */
    private boolean refreshingAuthToken = false;
    private boolean connectionToServerInProgress = false;
    private final PublishSubject<Boolean> connectionToServerPublisher = PublishSubject.create();
    private final PublishSubject<Boolean> processingMissedEventsPublisher = PublishSubject.create();
    private final PublishSubject<Boolean> reconnectToWebsocketPublisher = PublishSubject.create();
    private final PublishSubject<Boolean> authAndSyncFinishedPublisher = PublishSubject.create();
    private final PublishSubject<NetworkState> networkStatePublisher = PublishSubject.create();
    private final AimChatApplication aimChatApplication;
    private NetworkState currentState;
    private boolean firstLoginPerforming = false;
    private Disposable mStompStatusSubscription;

    @Inject
    public NetworkProvider(final String baseUrl,
                    final long clientId,
                    final SocketEventsClient stomp,
                    final CookieManager cookieManager,
                    final OkHttpClient.Builder clientBuilder,
                    final SharedPreferencesProvider prefs,
                    final ConnectivityManagerUtils connectivityManager,
                    final RestoreWebsocketConnection restoreWebsocketConnection,
                    final AimChatApplication aimChatApplication) {
        mBaseUrl = baseUrl;
        mSubscriptions = new CompositeDisposable();
        mCookieManager = cookieManager;

        mStomp = stomp;
        mPreferencesProvider = prefs;
        mClientId = clientId;
        this.connectivityManagerUtils = connectivityManager;
        this.aimChatApplication = aimChatApplication;
        // The chat API manager receives the token interceptor, the websocket-status interceptor
        // and the authenticator, and an AuthErrorInterceptor is then added to its client builder.
        retrofitManager = new RetrofitManager(clientBuilder, connectivityManager, mBaseUrl,
                getOAuthTokenInterceptor(), getWebsocketStatusInterceptor(), getNetworkAuthenticator());
        retrofitManager.okHttpClientBuilder.addInterceptor(new AuthErrorInterceptor(this, aimChatApplication));
        retrofitManager.updateBaseUrl(baseUrl);

        // The OAuth manager appends "oauth/" to the base URL itself, so it receives the plain base
        // URL.
        oAuthRetrofitManager = new OAuthRetrofitManager(clientBuilder, connectivityManager, mBaseUrl);
        oAuthRetrofitManager.updateBaseUrl(baseUrl);

    }

    private AimChatAuthenticator getNetworkAuthenticator() {
        return new AimChatAuthenticator(aimChatApplication, this, mPreferencesProvider);
    }

    public long getClientId() {
        return mClientId;
    }

    public void addDisposable(Disposable subscription) {
        mSubscriptions.add(subscription);
    }

    public CompositeDisposable getSubscriptions() {
        return mSubscriptions;
    }

    /**
     * CompositeDisposable.clear disposes its contents but stays usable, so later addDisposable
     * calls still work.
     */
    private void unsubscribeFromAll() {
        retrofitManager.unsubscribe();
        oAuthRetrofitManager.unsubscribe();
        mSubscriptions.clear();
    }

    public boolean isRememberMeConnecting() {
        return isRememberMeConnecting;
    }

    /**
     * Returns this so calls can be chained.
     */
    public NetworkProvider setRememberMeConnecting(boolean rememberMeConnecting) {
        this.isRememberMeConnecting = rememberMeConnecting;
        return this;
    }

    public void setUserId(final Long userId) {
        mUserId = userId;
    }

    synchronized public OAuthToken getAuthToken() {
        return mOAuthToken;
    }

    /**
     * Keeps the in-memory token and the saved refresh token in step; a null token saves a null
     * refresh token.
     */
    synchronized public void setAuthToken(final OAuthToken token) {
        mOAuthToken = token;
        mPreferencesProvider.saveRefreshToken(token == null ? null : token.getRefreshToken());
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * Updates both managers together; for a base of "base/" the OAuth calls go to "base/oauth/".
     */
    public void setBaseUrl(final String baseUrl) {
        mBaseUrl = baseUrl;
        retrofitManager.updateBaseUrl(baseUrl);
        oAuthRetrofitManager.updateBaseUrl(baseUrl);
    }

    /**
     *
     * @return Observable emitting the resulting token state
     */
    synchronized public Observable<TokenState> refreshAuthToken() {
        if (refreshingAuthToken) {
            return Observable.just(TokenState.UPDATING);
        }
        // A null or empty refresh token yields INVALID at once, without sending a request.
        final String refreshToken = mPreferencesProvider.getRefreshToken();
        if (TextUtils.isEmpty(refreshToken)) {
            Log.e(LOG_TAG, "Couldn't update auth token: refresh token is empty");
            return Observable.just(TokenState.INVALID);
        }
        refreshingAuthToken = true;
        // Handed to the executor and cleared after either callback, which releases the executor's
        // subscription.
        final CompositeDisposable disposable = new CompositeDisposable();
        return Observable.create(emitter -> {
            final GetAuthTokenExecutor executor = new GetAuthTokenExecutor(aimChatApplication);
            executor.setGrantType(REFRESH_TOKEN_GRANT_TYPE);
            executor.setRefreshToken(refreshToken);
            executor.execute(
                            oAuthToken -> {
                                // The token is stored before VALID is emitted, so subscribers that
                                // react to VALID already see the new token.
                                synchronized (NetworkProvider.this) {
                                    mOAuthToken = oAuthToken;
                                    mPreferencesProvider.saveRefreshToken(oAuthToken == null ? null : oAuthToken.getRefreshToken());
                                }
                                emitter.onNext(NetworkProvider.TokenState.VALID);
                                synchronized (NetworkProvider.this) {
                                    refreshingAuthToken = false;
                                }
                                disposable.clear();
                            },
                            throwable -> {
                                // A 400 from the token endpoint means the refresh token was
                                // rejected, giving INVALID; any other error, such as 401 or a
                                // network failure, goes to onError.
                                if (throwable instanceof HttpException && ((HttpException) throwable).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                                    emitter.onNext(TokenState.INVALID);
                                } else {
                                    emitter.onError(throwable);
                                }
                                synchronized (NetworkProvider.this) {
                                    refreshingAuthToken = false;
                                }
                                disposable.clear();
                            }, disposable);
        });

    }

    /**
     * The injected CookieManager must be a PersistentCookieManager, or this cast throws
     * ClassCastException.
     */
    public PersistentCookieManager getCookieManager() {
        return (PersistentCookieManager) mCookieManager;
    }

    public boolean isNoConnection() {
        return isNoConnection;
    }


    public SocketEventsClient getWebsocketClient() {
        return mStomp;
    }

    public AimChatApi getChatApi() {
        return retrofitManager.getApi();
    }

    public RetrofitManager getRetrofitManager() {
        return retrofitManager;
    }

    public AuthApi getAuthApi() {
        return oAuthRetrofitManager.getApi();
    }

    /**
     * Token and user id are read once, when this method is called, so each resubscription made by
     * retry() reuses them. An error resubscribes with no limit, while a false result is reported,
     * logged and passed downstream without a retry.
     */
    public Observable<Boolean> connectToStomp() {
        return mStomp.connectStomp(mOAuthToken, mUserId)
                .doOnNext(result -> {
                    if (result) {
                        onStompConnected();
                    } else {
                        ErrorReportingTool.report(new IllegalStateException("Cannot connect to the stomp"));
                        Log.e(LOG_TAG, "Failed to connect to Stomp");
                    }
                })
                .retry();

    }

    /**
     * Each call replaces the previous status subscription. Any status other than Connected, and any
     * error, stores the time of the last received message.
     */
    private void onStompConnected() {
        // CompositeDisposable.remove also disposes the previous status subscription, so only one
        // stays active.
        if (mStompStatusSubscription != null) {
            mSubscriptions.remove(mStompStatusSubscription);
        }
        mStompStatusSubscription = mStomp
                .getObservable()
                .subscribe(status -> {
                    if (status == Status.Connected) {
                        Log.i(LOG_TAG, "WebSockets are available");
                    } else {
                        // Stores the time of the last received message whenever the socket leaves
                        // Connected.
                        mPreferencesProvider.saveLastSeenTime(mStomp.getLastMessageReceived());
                        Log.e(LOG_TAG, "Stomp is CLOSED!");
                    }
                }, exception -> mPreferencesProvider.saveLastSeenTime(mStomp.getLastMessageReceived()));
        mSubscriptions.add(mStompStatusSubscription);
    }

    /**
     * Clears the socket URL and the in-memory token only; unlike setAuthToken(null), it leaves the
     * saved refresh token in place.
     */
    public void cleanInterceptorsAndToken() {
        mStomp.clearStompUrl();
        mOAuthToken = null;
    }

    private Interceptor getWebsocketStatusInterceptor() {
        // The check runs under the lock, so of several concurrent requests only the first sets the
        // restore flag and publishes a reconnect; the publish itself happens outside the lock.
        // With the network up, no restore running, user 7 and an inactive socket, the flag turns
        // true and one reconnect is published, and later requests skip it.
        return chain -> {
            boolean reconnect = false;
            synchronized (NetworkProvider.this) {
                if(!isNoConnection() && !restoreWebSocketInProgress && mUserId > 0 && mStomp != null && !mStomp.isActive()) {
                    setRestoreWebSocketInProgress(true);
                    reconnect = true;
                }
            }
            if (reconnect) {
                publishReconnectToWebsocket(true);
            }
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                // Any I/O failure further down the chain is rethrown as
                // NoInternetConnectionException, which is still an IOException.
                throw new NoInternetConnectionException();
            }
        };
    }

    private Interceptor getOAuthTokenInterceptor() {
        return chain -> {

            // A request passes unchanged when there is no token; otherwise it is rebuilt with the
            // auth headers.
            final Request request = mOAuthToken != null ? createAuthorizedRequest(chain) : chain.request();

            try {
                return chain.proceed(request);
            } catch (IOException e) {
                throw new NoInternetConnectionException();
            }
        };
    }

    /**
     * While this is true, the interceptor publishes no reconnect and hasConnection stays false.
     */
    public void setRestoreWebSocketInProgress(boolean restoreWebSocketInProgress) {
        this.restoreWebSocketInProgress = restoreWebSocketInProgress;
    }

    /**
     * sets the connection-in-progress flag and publishes it
     * @param isConnectionInProgress
     */
    public void setAndPublishConnectionInProgress(boolean isConnectionInProgress) {
        this.connectionToServerInProgress = isConnectionInProgress;
        sendConnectionToServerStatus();
    }

    /**
     * only changing flag, without publishing it
     */
    public void setConnectionInProgress(boolean isConnectionInProgress) {
        this.connectionToServerInProgress = isConnectionInProgress;
    }

    public boolean isProcessingMissedEvents() {
        return isProcessingMissedEvents;
    }

    /**
     * sets value indicating is polling of missed events in progress and immediately sends info about it
     */
    public void setProcessingMissedEvents(boolean isProcessingMissedEvents) {
        this.isProcessingMissedEvents = isProcessingMissedEvents;
        sendProcessingMissedEventsStatus(isProcessingMissedEvents);
    }

    private void sendProcessingMissedEventsStatus(boolean isProcessingMissedEvents) {
        processingMissedEventsPublisher.onNext(isProcessingMissedEvents);
    }

    public Observable<Boolean> getProcessingMissedEventsPublisher() {
        return processingMissedEventsPublisher;
    }

    public Observable<Boolean> getConnectionToServerPublisher() {
        return connectionToServerPublisher;
    }

    public Observable<NetworkState> getNetworkStatePublisher() {
        return networkStatePublisher;
    }

    /**
     * Emits the current flag; setConnectionInProgress changes the value without emitting until
     * this method runs.
     */
    public void sendConnectionToServerStatus() {
        connectionToServerPublisher.onNext(connectionToServerInProgress);
    }

    public Observable<Boolean> getAuthAndSuncPublisher() {
        return authAndSyncFinishedPublisher;
    }

    public void sendAuthAndSyncFinished(boolean isFinished) {
        authAndSyncFinishedPublisher.onNext(isFinished);
    }

    public boolean isWebsocketBeingRestored() {
        return restoreWebSocketInProgress;
    }

    /**
     * Clears only the no-network flags and moves to CONNECTING; ONLINE follows only from
     * finishConnectToWebsocket.
     */
    public void setConnectionRestored() {
        isNoConnection = false;
        mStomp.setIsNoNetwork(false);
        networkStatePublisher.onNext(NetworkState.CONNECTING);
        currentState = NetworkState.CONNECTING;
    }

    /**
     * Publishes "not in progress" first, then resets the restore and remember-me flags,
     * disconnects the socket and drops all subscriptions, the socket status one included, before
     * it marks and emits OFFLINE. Because the restore flag ends up false, the first API call after
     * the network returns can request a websocket reconnect.
     */
    public void setNoConnection() {
        setAndPublishConnectionInProgress(false);
        restoreWebSocketInProgress = false;
        isRememberMeConnecting = false;
        mStomp.setIsNoNetwork(true);
        mStomp.isWebSocketAvailableAndXhrEnabled();
        mStomp.disconnect();
        unsubscribeFromAll();
        isNoConnection = true;
        networkStatePublisher.onNext(NetworkState.OFFLINE);
        currentState = NetworkState.OFFLINE;
    }

    /**
     * Null until one of the three state-changing methods runs.
     */
    public NetworkState getCurrentState() {
        return currentState;
    }

    public void setOnSocketReconnectedListener() {
    }

    /**
     * Built on HttpUtils' API base, not mBaseUrl, and segments are appended with no separator, so
     * the base must end with "/"; for id 42 the result is "<base>stickers/sticker/get/big/42".
     */
    public String getStickerUrl(long serverFileId) {
        final StringBuilder stickerUrl = new StringBuilder();
        stickerUrl.append(HttpUtils.getApiBaseUrl()).append("stickers/sticker/get/big/").append(serverFileId);
        return stickerUrl.toString();
    }

    /**
     * For room 5 and file 9 the result is "<base>histories/5/imagePreview/9".
     */
    public String getFilePreviewUrl(long roomId, long serverFileId) {
        final StringBuilder stickerUrl = new StringBuilder();
        stickerUrl.append(HttpUtils.getApiBaseUrl()).append("histories/").append(roomId).append("/imagePreview/").append(serverFileId);
        return stickerUrl.toString();
    }

    /**
     * For room 5 and file 9 the result is "<base>histories/5/file/9".
     */
    public String getFileUrl(long roomId, long serverFileId) {
        final StringBuilder stickerUrl = new StringBuilder();
        stickerUrl.append(HttpUtils.getApiBaseUrl()).append("histories/").append(roomId).append("/file/").append(serverFileId);
        return stickerUrl.toString();
    }

    /**
     * A missing helper or no active network triggers the full setNoConnection teardown. An active
     * network only updates the no-network flags: a disconnected one sets them without teardown,
     * and a connected one clears them without emitting a state.
     */
    public boolean checkNetworkStatus() {
        if (connectivityManagerUtils == null) {
            setNoConnection();
            return false;
        }
        final NetworkInfo activeNetworkInfo = connectivityManagerUtils.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            setNoConnection();
            return false;
        } else {
            isNoConnection = !activeNetworkInfo.isConnected();
            mStomp.setIsNoNetwork(isNoConnection);
            return activeNetworkInfo.isConnected();
        }
    }

    /**
     * Uri.Builder encodes the token and adds it after any existing query, so "x?a=1" becomes
     * "x?a=1&access_token=<token>".
     */
    public String createAuthUrl(String url) {
        if (getAuthToken() != null) {
            return Uri.parse(url).buildUpon().appendQueryParameter(ACCESS_TOKEN, getAuthToken().getAccessToken()).build().toString();
        } else {
            return "";
        }
    }

    public boolean checkWebsocketStatus() {
        return mStomp != null && mStomp.isActive();
    }

    /**
     * Existing Authorization and TYPE headers are always removed. Methods whose lowercase name
     * contains "get" always get Accept and Authorization added; other methods get them only when
     * the socket is active or the network is not flagged as down. Otherwise the request goes out
     * without Authorization and an error is logged.
     */
    private Request createAuthorizedRequest(Interceptor.Chain chain) {
        final Request request = chain.request();
        final OAuthToken token = getAuthToken();
        if (token == null) {
            return request;
        }
        final Request.Builder builder = request.newBuilder()
                .removeHeader(AUTHORIZATION_HEADER)
                .removeHeader(TYPE_HEADER);
        // For example "POST" lowercases to "post", which lacks "get", so it takes the conditional
        // branch.
        if (!request.method().toLowerCase().contains("get")) {
            if (checkWebsocketStatus() || !isNoConnection()) {
            builder.addHeader(ACCEPT_HEADER, ACCEPT_HEADER_VALUE)
                    .addHeader(AUTHORIZATION_HEADER, token.getAccessTokenWithType());
            } else {
                Log.e(LOG_TAG, "Couldn't execute request" + request.toString() + "because websocket is not active");
            }
        } else {
            builder.addHeader(ACCEPT_HEADER, ACCEPT_HEADER_VALUE)
                .addHeader(AUTHORIZATION_HEADER, token.getAccessTokenWithType());
        }
        return builder.method(request.method(), request.body()).build();
    }

    @Override
    public boolean hasConnection() {
        return !isNoConnection() && !restoreWebSocketInProgress && mUserId > 0 && mStomp != null && mStomp.isActive();
    }

    @Override
    public boolean hasInternetConnection() {
        // Reflects only the no-network flag; the websocket state plays no part.
        return !isNoConnection();
    }

    public Observable<Boolean> getReconnectToWebsocketPublisher() {
        return reconnectToWebsocketPublisher;
    }

    public void publishReconnectToWebsocket(boolean reconnectToWebsocketPublisher) {
        this.reconnectToWebsocketPublisher.onNext(reconnectToWebsocketPublisher);
    }

    public boolean isFirstLoginPerforming() {
        return firstLoginPerforming;
    }

    public void setFirstLoginPerforming(boolean firstLoginPerforming) {
        this.firstLoginPerforming = firstLoginPerforming;
    }

    /**
     * Final step of a reconnect; it changes no flags, it only moves the state to ONLINE and emits
     * it.
     */
    public void finishConnectToWebsocket() {
        networkStatePublisher.onNext(NetworkState.ONLINE);
        currentState = NetworkState.ONLINE;
    }
}
