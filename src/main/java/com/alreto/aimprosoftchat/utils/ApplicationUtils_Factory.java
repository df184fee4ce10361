/*
 * Dagger factory for ApplicationUtils. create wraps an AimChatApplication provider, get builds an
 * instance from it, and newApplicationUtils builds one directly from a given application.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationUtils_Factory implements Factory<ApplicationUtils> {
  private final Provider<AimChatApplication> contextProvider;

  public ApplicationUtils_Factory(Provider<AimChatApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationUtils get() {
    // No caching happens here: each get call asks the provider again and constructs a new
    // ApplicationUtils.
    return provideInstance(contextProvider);
  }

  public static ApplicationUtils provideInstance(Provider<AimChatApplication> contextProvider) {
    return new ApplicationUtils(contextProvider.get());
  }

  public static ApplicationUtils_Factory create(Provider<AimChatApplication> contextProvider) {
    return new ApplicationUtils_Factory(contextProvider);
  }

  public static ApplicationUtils newApplicationUtils(AimChatApplication context) {
    return new ApplicationUtils(context);
  }
}
