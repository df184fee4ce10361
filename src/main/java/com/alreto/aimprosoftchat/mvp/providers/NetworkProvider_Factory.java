/*
 * Builds NetworkProvider instances from nine injected providers, or from plain values passed
 * directly. get() asks every provider for a fresh value on each call and constructs a new
 * instance, so whether instances are shared depends on how this factory is wrapped.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.usecases.RestoreWebsocketConnection;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;
import com.alreto.aimprosoftchat.websockets.SocketEventsClient;

import dagger.internal.Factory;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkProvider_Factory implements Factory<NetworkProvider> {
  /**
   * Each field holds a provider for the constructor argument of the same name; none is called
   * until an instance is built.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<Long> clientIdProvider;

  private final Provider<SocketEventsClient> stompProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<OkHttpClient.Builder> clientBuilderProvider;

  private final Provider<SharedPreferencesProvider> prefsProvider;

  private final Provider<ConnectivityManagerUtils> connectivityManagerProvider;

  private final Provider<RestoreWebsocketConnection> restoreWebsocketConnectionProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Stores the providers without calling any of them, so construction of the factory has no side
   * effects.
   */
  public NetworkProvider_Factory(
      Provider<String> baseUrlProvider,
      Provider<Long> clientIdProvider,
      Provider<SocketEventsClient> stompProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerProvider,
      Provider<RestoreWebsocketConnection> restoreWebsocketConnectionProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientIdProvider = clientIdProvider;
    this.stompProvider = stompProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.prefsProvider = prefsProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.restoreWebsocketConnectionProvider = restoreWebsocketConnectionProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public NetworkProvider get() {
    return provideInstance(
        baseUrlProvider,
        clientIdProvider,
        stompProvider,
        cookieManagerProvider,
        clientBuilderProvider,
        prefsProvider,
        connectivityManagerProvider,
        restoreWebsocketConnectionProvider,
        aimChatApplicationProvider);
  }

  /**
   * Providers are called in parameter order, and an exception from any of them aborts
   * construction. The Long from clientIdProvider is unboxed to long, so a null value throws
   * NullPointerException.
   */
  public static NetworkProvider provideInstance(
      Provider<String> baseUrlProvider,
      Provider<Long> clientIdProvider,
      Provider<SocketEventsClient> stompProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerProvider,
      Provider<RestoreWebsocketConnection> restoreWebsocketConnectionProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new NetworkProvider(
        baseUrlProvider.get(),
        clientIdProvider.get(),
        stompProvider.get(),
        cookieManagerProvider.get(),
        clientBuilderProvider.get(),
        prefsProvider.get(),
        connectivityManagerProvider.get(),
        restoreWebsocketConnectionProvider.get(),
        aimChatApplicationProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; it calls none of them.
   */
  public static NetworkProvider_Factory create(
      Provider<String> baseUrlProvider,
      Provider<Long> clientIdProvider,
      Provider<SocketEventsClient> stompProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<SharedPreferencesProvider> prefsProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerProvider,
      Provider<RestoreWebsocketConnection> restoreWebsocketConnectionProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new NetworkProvider_Factory(
        baseUrlProvider,
        clientIdProvider,
        stompProvider,
        cookieManagerProvider,
        clientBuilderProvider,
        prefsProvider,
        connectivityManagerProvider,
        restoreWebsocketConnectionProvider,
        aimChatApplicationProvider);
  }

  /**
   * Takes ready values instead of providers and passes them straight to the constructor.
   */
  public static NetworkProvider newNetworkProvider(
      String baseUrl,
      long clientId,
      SocketEventsClient stomp,
      CookieManager cookieManager,
      OkHttpClient.Builder clientBuilder,
      SharedPreferencesProvider prefs,
      ConnectivityManagerUtils connectivityManager,
      RestoreWebsocketConnection restoreWebsocketConnection,
      AimChatApplication aimChatApplication) {
    return new NetworkProvider(
        baseUrl,
        clientId,
        stomp,
        cookieManager,
        clientBuilder,
        prefs,
        connectivityManager,
        restoreWebsocketConnection,
        aimChatApplication);
  }
}
