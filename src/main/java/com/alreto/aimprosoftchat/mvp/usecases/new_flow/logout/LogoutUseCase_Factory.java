/*
 * Builds LogoutUseCase for Dagger from a single Provider of LogoutUseCaseProvider. Each get()
 * resolves that provider and constructs a new use case. newLogoutUseCase does the same from an
 * already-built provider object.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<LogoutUseCaseProvider> providerProvider;

  public LogoutUseCase_Factory(Provider<LogoutUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public LogoutUseCase get() {
    return provideInstance(providerProvider);
  }

  public static LogoutUseCase provideInstance(Provider<LogoutUseCaseProvider> providerProvider) {
    return new LogoutUseCase(providerProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<LogoutUseCaseProvider> providerProvider) {
    return new LogoutUseCase_Factory(providerProvider);
  }

  public static LogoutUseCase newLogoutUseCase(LogoutUseCaseProvider provider) {
    return new LogoutUseCase(provider);
  }
}
