package com.alreto.aimprosoftchat.mvp.providers;

import com.alreto.aimprosoftchat.http.AimChatApi;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitManager extends BaseRetrofitManager<AimChatApi> {

    private static final String API_PREFIX = "api/";

    private final Interceptor oAthTokenExecutorInterceptor;
    private final Interceptor stompConnectionInterceptor;

    private final AimChatAuthenticator authenticator;

    public RetrofitManager(final OkHttpClient.Builder okHttpClientBuilder,
                           final ConnectivityManagerUtils connectivityManagerUtils,
                           final String baseUrl,
                           final Interceptor oAthTokenExecutorInterceptor,
                           final Interceptor stompConnectionInterceptor,
                           final AimChatAuthenticator aimChatAuthenticator) {
        // API_PREFIX is appended to the base here, so a base of "x/" becomes "x/api/". The base
        // must end with a slash, or the two parts run together.
        // A copy of the shared builder, so the interceptors and the authenticator added below stay
        // off the OAuth and image clients built from the shared one.
        super(okHttpClientBuilder.build().newBuilder(), connectivityManagerUtils, baseUrl + API_PREFIX);
        this.oAthTokenExecutorInterceptor = oAthTokenExecutorInterceptor;
        this.stompConnectionInterceptor = stompConnectionInterceptor;
        this.authenticator = aimChatAuthenticator;
    }

    @Override
    public void updateBaseUrl(final String url) {
        // The same suffix is added on every URL change, so callers pass the bare server address,
        // never one that already ends in "api/".
        super.updateBaseUrl(url + API_PREFIX);
    }

    @Override
    public void updateRetrofit() {
        // OkHttp runs application interceptors in the order they are added, so the STOMP
        // interceptor runs before the token interceptor. All three are registered before
        // super.updateRetrofit() runs.
        okHttpClientBuilder.addInterceptor(stompConnectionInterceptor);
        okHttpClientBuilder.addInterceptor(oAthTokenExecutorInterceptor);
        // OkHttp asks the authenticator only after a 401 response.
        okHttpClientBuilder.authenticator(authenticator);
        super.updateRetrofit();
    }

    @Override
    protected AimChatApi initApi(final Retrofit retrofit) {
        return retrofit.create(AimChatApi.class);
    }
}
