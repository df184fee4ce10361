/*
 * Dagger factory for RoomNamesTransformer, whose only dependency is ResourceUtils. get builds a
 * new transformer on every call using the provider's current ResourceUtils. create only wraps a
 * provider, and newRoomNamesTransformer constructs a transformer directly from a given
 * ResourceUtils.
 */
package com.alreto.aimprosoftchat.mvp.transformers;

import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomNamesTransformer_Factory implements Factory<RoomNamesTransformer> {
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public RoomNamesTransformer_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public RoomNamesTransformer get() {
    return provideInstance(resourceUtilsProvider);
  }

  public static RoomNamesTransformer provideInstance(
      Provider<ResourceUtils> resourceUtilsProvider) {
    // The package-private constructor is reachable here because the factory is in the same package
    // as the transformer.
    return new RoomNamesTransformer(resourceUtilsProvider.get());
  }

  public static RoomNamesTransformer_Factory create(
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new RoomNamesTransformer_Factory(resourceUtilsProvider);
  }

  public static RoomNamesTransformer newRoomNamesTransformer(ResourceUtils resourceUtils) {
    return new RoomNamesTransformer(resourceUtils);
  }
}
