/*
 * Supplies DirectUserDataMapper instances for Dagger by pulling a ResourceUtils from its provider
 * each time get is called; create wraps a provider in a new factory, and newDirectUserDataMapper
 * builds a mapper from an instance already in hand.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectUserDataMapper_Factory implements Factory<DirectUserDataMapper> {
  /**
   * The factory stores only the provider, never a mapper, so each get returns a new mapper.
   */
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public DirectUserDataMapper_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public DirectUserDataMapper get() {
    return provideInstance(resourceUtilsProvider);
  }

  public static DirectUserDataMapper provideInstance(
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new DirectUserDataMapper(resourceUtilsProvider.get());
  }

  public static DirectUserDataMapper_Factory create(Provider<ResourceUtils> resourceUtilsProvider) {
    return new DirectUserDataMapper_Factory(resourceUtilsProvider);
  }

  public static DirectUserDataMapper newDirectUserDataMapper(ResourceUtils resourceUtils) {
    return new DirectUserDataMapper(resourceUtils);
  }
}
