/*
 * Lets Dagger build ErrorMessageHelper from providers of NetworkProvider and ResourceUtils. create
 * stores the providers, get resolves both through provideInstance and calls the constructor, and
 * newErrorMessageHelper takes ready-made objects instead.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageHelper_Factory implements Factory<ErrorMessageHelper> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public ErrorMessageHelper_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public ErrorMessageHelper get() {
    // No caching: each call returns a new helper built from fresh provider lookups.
    return provideInstance(networkProvider, resourceUtilsProvider);
  }

  public static ErrorMessageHelper provideInstance(Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // Arguments follow the constructor's order: network provider first, then resources.
    return new ErrorMessageHelper(networkProvider.get(), resourceUtilsProvider.get());
  }

  public static ErrorMessageHelper_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new ErrorMessageHelper_Factory(networkProvider, resourceUtilsProvider);
  }

  public static ErrorMessageHelper newErrorMessageHelper(NetworkProvider networkProvider,
      ResourceUtils resourceUtils) {
    return new ErrorMessageHelper(networkProvider, resourceUtils);
  }
}
