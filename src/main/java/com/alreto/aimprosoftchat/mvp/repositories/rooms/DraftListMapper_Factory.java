/*
 * Builds DraftListMapper objects for Dagger. Each get() resolves the stored DraftsMapper provider
 * and passes the result into the list mapper's constructor, so scoping of the inner mapper is left
 * to that provider.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftListMapper_Factory implements Factory<DraftListMapper> {
  private final Provider<DraftsMapper> mapperProvider;

  public DraftListMapper_Factory(Provider<DraftsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DraftListMapper get() {
    return provideInstance(mapperProvider);
  }

  public static DraftListMapper provideInstance(Provider<DraftsMapper> mapperProvider) {
    return new DraftListMapper(mapperProvider.get());
  }

  public static DraftListMapper_Factory create(Provider<DraftsMapper> mapperProvider) {
    return new DraftListMapper_Factory(mapperProvider);
  }

  /**
   * A direct path for callers that already hold a DraftsMapper, skipping the provider.
   */
  public static DraftListMapper newDraftListMapper(DraftsMapper mapper) {
    return new DraftListMapper(mapper);
  }
}
