package com.alreto.aimprosoftchat.websockets.clients;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.AuthToken;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.HttpUtils;
import com.alreto.aimprosoftchat.websockets.Command;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.RandomStringUtils;
import org.java_websocket.WebSocket;

public class XHRClient implements IWebSocketClient {
    private static final String LOG_TAG = XHRClient.class.getSimpleName();

    public static final String RE_OPEN_XHR_FRAME = "re_open_xhr_frame";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String teamUrl;
    private final String deviceId;
    private final String stompXhrUrl;

    private boolean isConnectionOpen;
    private AuthToken token;
    private String sessionId;
    private WebSocketCallback callback;
    private OkHttpClient client;
    private String receiptId;
    ExecutorService executorService = Executors.newFixedThreadPool(1);


    public XHRClient(final AuthToken token, final String stompXhrUrl, final String teamUrl, final String deviceId) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // URLs and bodies carry the access token, so they are not logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        this.client = new OkHttpClient.Builder()
                .connectTimeout(NetworkProvider.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(NetworkProvider.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetworkProvider.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(logging)
                .build();
        this.token = token;
        sessionId = getSessionId();
        receiptId = RandomStringUtils.randomNumeric(8);
        this.stompXhrUrl = stompXhrUrl;
        this.teamUrl = teamUrl;
        this.deviceId = deviceId;
    }

    @Override
    public WebSocket getConnection(){
        return null;
    }

    @Override
    public boolean isOpen() {
        return isConnectionOpen;
    }

    @Override
    public boolean isClosing() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return isConnectionOpen;
    }

    @Override
    public void close(int code, String message) {
        client.dispatcher().executorService().shutdown();
        // close may come again for the same client (a disconnect, then a reconnect); a shut down
        // executor would reject the task
        if (!executorService.isShutdown()) {
            executorService.execute(() -> client.connectionPool().evictAll());
            executorService.shutdown();
        }
    }

    @Override
    public boolean connect() {
        callback.onOpen(null);
        return isOpen();
    }

    @Override
    public InetSocketAddress getRemoteSocketAddress() {
        return null;
    }

    @Override
    public String getReceiptId() {
        return receiptId;
    }

    @Override
    public void setCallback(WebSocketCallback callback) {
        this.callback = callback;
    }

    @Override
    public void send(String text) {
        // Only the CONNECT frame opens the session (its own CONNECT goes out after the first poll);
        // every other frame goes to xhr_send as it is
        if (!text.startsWith(Command.CONNECT.toString())) {
            RequestBody body = RequestBody.create(JSON, text);
            client.newCall(getXhrSendRequest(body)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(LOG_TAG, "Failed to send a frame", e);
                    callback.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        } else {
            RequestBody body = RequestBody.create(JSON, "{}");
            client.newCall(getXhrRequest(body)).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(LOG_TAG, "Failed to execute a call", e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                    openPendingConnection();
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendConnectionJson();
                            timer.cancel();
                        }
                    }, 500);//500 ms
                }
            });

        }
    }

    private void openPendingConnection() {
        isConnectionOpen = true;
        RequestBody body = RequestBody.create(JSON, "{}");
        client.newCall(getXhrRequest(body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                isConnectionOpen = false;
                Log.e(LOG_TAG, " onFailure pending connection ", e);
                handleFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean isSuccessful = false;
                StringBuilder sb = new StringBuilder();
                String JSONResponse = null;
                if (response.isSuccessful() && response.body() != null) {
                    isSuccessful = true;
                    String responseBody = response.body().string();
                    if (responseBody.length() > 2) {
                        sb.append(responseBody);
                        sb.delete(0, 3);
                        sb.delete(sb.length() - 3, sb.length());
                        responseBody = sb.toString();
                        JSONResponse = responseBody.replaceAll("(?<!\\\\)\\\\n", "\n");
                        JSONResponse = JSONResponse.replaceAll("\\\\\"", "\"");
                        JSONResponse = JSONResponse.replaceAll("\\\\\\\\u", "\\\\u");
                        JSONResponse = JSONResponse.replaceAll("\\\\n", " ");
                        JSONResponse = JSONResponse.replace("\\u0000", "\u0000");
                    }

                    if (TextUtils.equals("o", responseBody)) {
                        JSONResponse = RE_OPEN_XHR_FRAME;
                    }
                }
                response.close();
                isConnectionOpen = false;
                if (TextUtils.equals(JSONResponse, RE_OPEN_XHR_FRAME)) {
                    callback.onClose(1000, RE_OPEN_XHR_FRAME, false);
                } else if (isSuccessful) {
                    openPendingConnection();
                    if (JSONResponse != null && (TextUtils.equals(JSONResponse, "\n") || JSONResponse.length() > 1)) {
                        callback.onMessage(JSONResponse);
                    }
                }

            }
        });
    }

    private void handleFailure(IOException e) {
        callback.onError(e);
    }


    private void sendConnectionJson() {


        RequestBody body = RequestBody.create(JSON, "[\"CONNECT\\n" +
                "Authorization:Bearer " + token.getAccessToken() +
                "\\naccept-version:1.1,1.0\\n" +
                "heart-beat:0,10000\\n" +
                "\\n\\u0000\"]");

        client.newCall(getXhrSendRequest(body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(LOG_TAG, "Failed to connect", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 204 && response.body() != null) {
                    Log.i(LOG_TAG, " Response for connect with code " + response.code() + " and message:" + response.body().string());
                }
                response.close();
            }
        });
    }

    private Request getXhrRequest(RequestBody requestBody) {
        return getXhrPlainRequest(requestBody)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .url(getUrl(false))
                .build();
    }

    private Request getXhrSendRequest(RequestBody requestBody) {
        return getXhrPlainRequest(requestBody)
                .addHeader("Content-Type", "application/json")
                .url(getUrl(true))
                .build();
    }

    private Request.Builder getXhrPlainRequest(RequestBody requestBody) {
        return new Request.Builder()
                .method("POST", requestBody).addHeader("Connection", "keep-alive")
                .addHeader("Origin", HttpUtils.toServerUrl("https://" + teamUrl + ".chat-host.example"))
                .addHeader("Host", HttpUtils.toServerUrl(teamUrl + ".chat-host.example"))
                .addHeader("Accept", "*/*")
                .addHeader("Referer", HttpUtils.toServerUrl("https://" + teamUrl + ".chat-host.example/index.html"));
    }

    private URL getUrl(boolean isXhrSend) {
        URL url = null;
        String endpoint = isXhrSend ? "xhr_send" : "xhr";
        final Uri uri = Uri.parse(this.stompXhrUrl + this.sessionId + "/" + endpoint);
        final Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("access_token", token.getAccessToken());
        builder.appendQueryParameter("deviceId", deviceId);
        String processedUrl = builder.build().toString();
        try {
            url = new URI(processedUrl).toURL();
        } catch (MalformedURLException | URISyntaxException e) {
            Log.e(LOG_TAG, "Malformed or invalid url ", e);
        }
        return url;
    }


    private String getSessionId() {
        final String randomNum = RandomStringUtils.randomNumeric(3);
        final String sessionId = RandomStringUtils.randomAlphanumeric(8).toLowerCase();
        return randomNum + "/" + sessionId;
    }

    @Override
    public void setSocket(Socket socket) {

    }

}
