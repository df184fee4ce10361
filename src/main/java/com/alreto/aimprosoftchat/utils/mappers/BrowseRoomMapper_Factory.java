/*
 * Supplies BrowseRoomMapper instances for Dagger: get resolves the ResourceUtils provider on every
 * call and passes the result to a new mapper, while the static helpers build a factory from a
 * provider or a mapper straight from a ResourceUtils.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseRoomMapper_Factory implements Factory<BrowseRoomMapper> {
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public BrowseRoomMapper_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public BrowseRoomMapper get() {
    return provideInstance(resourceUtilsProvider);
  }

  public static BrowseRoomMapper provideInstance(Provider<ResourceUtils> resourceUtilsProvider) {
    return new BrowseRoomMapper(resourceUtilsProvider.get());
  }

  public static BrowseRoomMapper_Factory create(Provider<ResourceUtils> resourceUtilsProvider) {
    return new BrowseRoomMapper_Factory(resourceUtilsProvider);
  }

  /**
   * Skips the provider and uses the given ResourceUtils as is.
   */
  public static BrowseRoomMapper newBrowseRoomMapper(ResourceUtils resourceUtils) {
    return new BrowseRoomMapper(resourceUtils);
  }
}
