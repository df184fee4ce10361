/*
 * Dagger factory for IntentUtils that takes providers for the application and for
 * PackageManagerHelper. Each get() call goes through provideInstance, which pulls a value from
 * both providers and constructs a new IntentUtils, so any reuse depends on the providers passed
 * in. create builds the factory from the two providers. newIntentUtils constructs straight from
 * dependencies that are already resolved, without touching a provider.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentUtils_Factory implements Factory<IntentUtils> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<PackageManagerHelper> packageManagerHelperProvider;

  public IntentUtils_Factory(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PackageManagerHelper> packageManagerHelperProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.packageManagerHelperProvider = packageManagerHelperProvider;
  }

  @Override
  public IntentUtils get() {
    return provideInstance(aimChatApplicationProvider, packageManagerHelperProvider);
  }

  public static IntentUtils provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PackageManagerHelper> packageManagerHelperProvider) {
    return new IntentUtils(aimChatApplicationProvider.get(), packageManagerHelperProvider.get());
  }

  public static IntentUtils_Factory create(Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PackageManagerHelper> packageManagerHelperProvider) {
    return new IntentUtils_Factory(aimChatApplicationProvider, packageManagerHelperProvider);
  }

  public static IntentUtils newIntentUtils(AimChatApplication aimChatApplication,
      PackageManagerHelper packageManagerHelper) {
    return new IntentUtils(aimChatApplication, packageManagerHelper);
  }
}
