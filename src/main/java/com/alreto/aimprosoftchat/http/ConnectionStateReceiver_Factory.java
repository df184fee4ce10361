/*
 * Builds ConnectionStateReceiver instances by taking each of its seven dependencies from a
 * Provider. create or the constructor wraps the seven providers in a factory. get then calls the
 * static provideInstance, which asks each provider for one value and passes the results to the
 * receiver's constructor. newConnectionStateReceiver skips the providers when the caller already
 * holds the values. The factory keeps no state besides the providers, so every get call builds a
 * new receiver; whether the dependencies are shared between receivers depends on the providers
 * passed in.
 */
package com.alreto.aimprosoftchat.http;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.usecases.RestoreConnectionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.StompConnectExecutor;
import com.alreto.aimprosoftchat.utils.ConnectivityManagerUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionStateReceiver_Factory implements Factory<ConnectionStateReceiver> {
  /**
   * The seven provider fields are set once in the constructor and only read afterwards, always in
   * the same order as ConnectionStateReceiver's constructor parameters.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<SharedPreferencesProvider> preferencesProvider;

  private final Provider<ConnectivityManagerUtils> connectivityManagerUtilsProvider;

  private final Provider<RestoreConnectionExecutor> restoreConnectionExecutorProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  private final Provider<StompConnectExecutor> stompConnectExecutorProvider;

  /**
   * No null checks are made here: a null provider is stored as is and only throws a
   * NullPointerException once provideInstance calls get on it.
   */
  public ConnectionStateReceiver_Factory(
      Provider<NetworkProvider> networkProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerUtilsProvider,
      Provider<RestoreConnectionExecutor> restoreConnectionExecutorProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<StompConnectExecutor> stompConnectExecutorProvider) {
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityManagerUtilsProvider = connectivityManagerUtilsProvider;
    this.restoreConnectionExecutorProvider = restoreConnectionExecutorProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.stompConnectExecutorProvider = stompConnectExecutorProvider;
  }

  /**
   * Delegates to provideInstance, so instance and static construction paths share one body.
   */
  @Override
  public ConnectionStateReceiver get() {
    return provideInstance(
        networkProvider,
        preferencesProvider,
        connectivityManagerUtilsProvider,
        restoreConnectionExecutorProvider,
        aimChatApplicationProvider,
        draftsRepositoryProvider,
        stompConnectExecutorProvider);
  }

  /**
   * Calls get on every provider exactly once per call, in parameter order, so a provider that
   * creates new objects yields fresh dependencies for each receiver.
   */
  public static ConnectionStateReceiver provideInstance(
      Provider<NetworkProvider> networkProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerUtilsProvider,
      Provider<RestoreConnectionExecutor> restoreConnectionExecutorProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<StompConnectExecutor> stompConnectExecutorProvider) {
    return new ConnectionStateReceiver(
        networkProvider.get(),
        preferencesProvider.get(),
        connectivityManagerUtilsProvider.get(),
        restoreConnectionExecutorProvider.get(),
        aimChatApplicationProvider.get(),
        draftsRepositoryProvider.get(),
        stompConnectExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor; it keeps the providers without resolving any of them.
   */
  public static ConnectionStateReceiver_Factory create(
      Provider<NetworkProvider> networkProvider,
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<ConnectivityManagerUtils> connectivityManagerUtilsProvider,
      Provider<RestoreConnectionExecutor> restoreConnectionExecutorProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<StompConnectExecutor> stompConnectExecutorProvider) {
    return new ConnectionStateReceiver_Factory(
        networkProvider,
        preferencesProvider,
        connectivityManagerUtilsProvider,
        restoreConnectionExecutorProvider,
        aimChatApplicationProvider,
        draftsRepositoryProvider,
        stompConnectExecutorProvider);
  }

  /**
   * Builds a receiver directly from already resolved values, bypassing the providers entirely.
   */
  public static ConnectionStateReceiver newConnectionStateReceiver(
      NetworkProvider networkProvider,
      SharedPreferencesProvider preferences,
      ConnectivityManagerUtils connectivityManagerUtils,
      RestoreConnectionExecutor restoreConnectionExecutor,
      AimChatApplication aimChatApplication,
      DraftsRepository draftsRepository,
      StompConnectExecutor stompConnectExecutor) {
    return new ConnectionStateReceiver(networkProvider, preferences, connectivityManagerUtils, restoreConnectionExecutor, aimChatApplication, draftsRepository, stompConnectExecutor);
  }
}
