package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for OldFlowRepositoryUseCaseProvider. Every get() builds a new instance and asks
 * both providers again for their values.
 */
public final class OldFlowRepositoryUseCaseProvider_Factory implements Factory<OldFlowRepositoryUseCaseProvider> {
  /**
   * Named networkProvider although it holds a Provider<NetworkProvider>, not the NetworkProvider
   * itself.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  public OldFlowRepositoryUseCaseProvider_Factory(Provider<NetworkProvider> networkProvider,
      Provider<RetrofitManager> retrofitManagerProvider) {
    this.networkProvider = networkProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public OldFlowRepositoryUseCaseProvider get() {
    return provideInstance(networkProvider, retrofitManagerProvider);
  }

  public static OldFlowRepositoryUseCaseProvider provideInstance(
      Provider<NetworkProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    // Arguments resolve in order: the NetworkProvider first, then the RetrofitManager.
    return new OldFlowRepositoryUseCaseProvider(networkProvider.get(), retrofitManagerProvider.get());
  }

  public static OldFlowRepositoryUseCaseProvider_Factory create(
      Provider<NetworkProvider> networkProvider, Provider<RetrofitManager> retrofitManagerProvider) {
    return new OldFlowRepositoryUseCaseProvider_Factory(networkProvider, retrofitManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static OldFlowRepositoryUseCaseProvider newOldFlowRepositoryUseCaseProvider(
      NetworkProvider networkProvider, RetrofitManager retrofitManager) {
    return new OldFlowRepositoryUseCaseProvider(networkProvider, retrofitManager);
  }
}
