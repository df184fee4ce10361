/*
 * Provides UserIsTypingUseCase instances to dependency injection from a Provider of the
 * application. get pulls the application and constructs a new use case each time. create wraps a
 * Provider into this factory, and newUserIsTypingUseCase builds from an application passed in.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIsTypingUseCase_Factory implements Factory<UserIsTypingUseCase> {
  private final Provider<AimChatApplication> applicationProvider;

  public UserIsTypingUseCase_Factory(Provider<AimChatApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserIsTypingUseCase get() {
    return provideInstance(applicationProvider);
  }

  public static UserIsTypingUseCase provideInstance(
      Provider<AimChatApplication> applicationProvider) {
    // The Provider is asked on every call, so sharing of the application is decided by the
    // Provider.
    return new UserIsTypingUseCase(applicationProvider.get());
  }

  public static UserIsTypingUseCase_Factory create(
      Provider<AimChatApplication> applicationProvider) {
    return new UserIsTypingUseCase_Factory(applicationProvider);
  }

  public static UserIsTypingUseCase newUserIsTypingUseCase(AimChatApplication application) {
    return new UserIsTypingUseCase(application);
  }
}
