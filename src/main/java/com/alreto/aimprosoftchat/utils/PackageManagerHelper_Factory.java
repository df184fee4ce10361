/*
 * Dagger factory producing PackageManagerHelper from an application provider. get() calls
 * provideInstance, which reads the provider and builds a new helper on each call. create wraps a
 * provider, and newPackageManagerHelper builds from an application already at hand.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageManagerHelper_Factory implements Factory<PackageManagerHelper> {
  private final Provider<AimChatApplication> contextProvider;

  public PackageManagerHelper_Factory(Provider<AimChatApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManagerHelper get() {
    return provideInstance(contextProvider);
  }

  public static PackageManagerHelper provideInstance(
      Provider<AimChatApplication> contextProvider) {
    return new PackageManagerHelper(contextProvider.get());
  }

  public static PackageManagerHelper_Factory create(
      Provider<AimChatApplication> contextProvider) {
    return new PackageManagerHelper_Factory(contextProvider);
  }

  public static PackageManagerHelper newPackageManagerHelper(AimChatApplication context) {
    return new PackageManagerHelper(context);
  }
}
