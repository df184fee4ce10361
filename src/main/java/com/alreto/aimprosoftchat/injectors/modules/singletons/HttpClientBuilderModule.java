/*
 * Produces the shared OkHttpClient.Builder with connect, write and read timeouts all set to
 * NetworkProvider.REQUEST_TIMEOUT in milliseconds, HTTP logging at NetworkProvider.NETLOG_LEVEL,
 * and a JavaNetCookieJar so OkHttp reads and writes cookies through the injected CookieManager.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import dagger.Provides;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@dagger.Module
public class HttpClientBuilderModule {

    @Singleton
    @Provides
    OkHttpClient.Builder provideHttpClientBuilder(final CookieManager cookieManager) {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(NetworkProvider.NETLOG_LEVEL);

        return new OkHttpClient.Builder()
                .connectTimeout(NetworkProvider.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(NetworkProvider.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(NetworkProvider.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .cookieJar(new JavaNetCookieJar(cookieManager));
    }
}
