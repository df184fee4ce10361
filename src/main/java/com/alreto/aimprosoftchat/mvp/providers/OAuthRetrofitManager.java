/*
 * Specializes the shared Retrofit manager base for the OAuth API: it appends "oauth/" to every
 * base URL it receives, both at construction and on each update, and creates AuthApi from the
 * resulting Retrofit instance. Callers must therefore pass the plain base URL.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import com.alreto.aimprosoftchat.http.AuthApi;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class OAuthRetrofitManager extends BaseRetrofitManager<AuthApi> {

    private static final String API_OAUTH = "oauth/";

    public OAuthRetrofitManager(OkHttpClient.Builder okHttpClientBuilder, final ConnectivityManagerUtils connectivityManagerUtils, String baseUrl) {
        super(okHttpClientBuilder, connectivityManagerUtils, baseUrl + API_OAUTH);
    }

    @Override
    public void updateBaseUrl(String baseUrl) {
        super.updateBaseUrl(baseUrl + API_OAUTH);
    }

    @Override
    protected AuthApi initApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }
}
