/*
 * Builds and holds a Retrofit instance with Gson conversion and RxJava 2 call adapters for an API
 * interface defined by a subclass, and creates that API lazily. updateRetrofit has to run before
 * getApi, since getApi hands the current Retrofit to initApi. updateBaseUrl rebuilds Retrofit and
 * drops the cached API so the next getApi creates one for the new URL. Timeouts are picked from
 * the active network when the client is built, and after unsubscribe shuts the client down,
 * updateRetrofit is needed again.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitManager<Api> {
    /**
     * These two type codes are only compared with each other in getTimeout: the mobile code gives
     * a 20000 ms timeout, anything else 6000 ms.
     */
    private static final int MOBILE_CONNECTION_TYPE = 75474;
    private static final long MOBILE_CONNECT_TIMEOUT = 20000;

    private static final long WIFI_CONNECT_TIMEOUT = 6000;
    private static final int WIFI_CONNECTION_TYPE = 64534;
    /**
     * A single background thread that unsubscribe uses to evict pooled connections off the calling
     * thread.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(1);

    protected Api api;
    protected String baseUrl;
    private final ConnectivityManagerUtils connectivityManagerUtils;
    private Retrofit retrofit;
    protected final OkHttpClient.Builder okHttpClientBuilder;
    private OkHttpClient okHttpClient;

    public BaseRetrofitManager(OkHttpClient.Builder okHttpClientBuilder, ConnectivityManagerUtils connectivityManagerUtils, String baseUrl) {
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.connectivityManagerUtils = connectivityManagerUtils;
        this.baseUrl = baseUrl;
    }

    /**
     * method to unsubscribe from updates of api
     * Be careful! Before sending new request you'll have to use updateRetrofit()
     */
    public void unsubscribe() {
        okHttpClient.dispatcher().executorService().shutdown();
        executorService.execute(() -> okHttpClient.connectionPool().evictAll());
    }

    public void updateBaseUrl(final String url) {
        baseUrl = url;
        updateRetrofit();
        api = null;
    }

    public void updateRetrofit() {
        // The same builder is reused, so these timeouts replace whatever the previous build set.
        // For example, on a connected 3G mobile network all three are 20000 ms, and on Wi-Fi or
        // LTE they are 6000 ms.
        okHttpClientBuilder.writeTimeout(getTimeout(), TimeUnit.MILLISECONDS);
        okHttpClientBuilder.readTimeout(getTimeout(), TimeUnit.MILLISECONDS);
        okHttpClientBuilder.connectTimeout(getTimeout(), TimeUnit.MILLISECONDS);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient = okHttpClientBuilder.build())
                .build();
    }

    private long getTimeout() {
        int connectionType = getConnectionType(connectivityManagerUtils != null ? connectivityManagerUtils.getActiveNetworkInfo() : null);

        switch (connectionType) {
            case MOBILE_CONNECTION_TYPE:
                return MOBILE_CONNECT_TIMEOUT;
            default:
                return WIFI_CONNECT_TIMEOUT;
        }
    }

    // Mobile networks slower than LTE get the longer timeout
    private int getConnectionType(NetworkInfo info) {
        // Null or disconnected info, any non-mobile network and LTE all fall through to the Wi-Fi
        // type.
        if (info != null && info.isConnectedOrConnecting()) {
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return WIFI_CONNECTION_TYPE;
            }
            if (info.getSubtype() != TelephonyManager.NETWORK_TYPE_LTE) {
                return MOBILE_CONNECTION_TYPE;
            }
        }
        return WIFI_CONNECTION_TYPE;
    }

    public Api getApi() {
        if (api == null) {
            api = initApi(retrofit);
        }
        return api;
    }

    protected abstract Api initApi(Retrofit retrofit);
}
