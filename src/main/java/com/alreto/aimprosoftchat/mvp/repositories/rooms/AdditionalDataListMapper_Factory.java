/*
 * Builds AdditionalDataListMapper objects for Dagger. Each get() pulls an
 * AdditionalDataCountMapper from the stored provider and passes it to the list mapper's
 * constructor, so the provider decides whether that mapper is shared or new.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalDataListMapper_Factory implements Factory<AdditionalDataListMapper> {
  private final Provider<AdditionalDataCountMapper> mapperProvider;

  public AdditionalDataListMapper_Factory(Provider<AdditionalDataCountMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AdditionalDataListMapper get() {
    return provideInstance(mapperProvider);
  }

  public static AdditionalDataListMapper provideInstance(
      Provider<AdditionalDataCountMapper> mapperProvider) {
    // The provider is queried here on every build, not when the factory is created.
    return new AdditionalDataListMapper(mapperProvider.get());
  }

  public static AdditionalDataListMapper_Factory create(
      Provider<AdditionalDataCountMapper> mapperProvider) {
    return new AdditionalDataListMapper_Factory(mapperProvider);
  }

  public static AdditionalDataListMapper newAdditionalDataListMapper(
      AdditionalDataCountMapper mapper) {
    // For callers that already hold a count mapper and need no provider.
    return new AdditionalDataListMapper(mapper);
  }
}
