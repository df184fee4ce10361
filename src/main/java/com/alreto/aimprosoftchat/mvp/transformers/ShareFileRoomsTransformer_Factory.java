/*
 * Dagger factory for ShareFileRoomsTransformer. get and provideInstance construct a new
 * transformer from the provider's ResourceUtils on every call. create wraps a provider without
 * building anything, and newShareFileRoomsTransformer constructs from a given ResourceUtils. None
 * of these methods caches the instance they build.
 */
package com.alreto.aimprosoftchat.mvp.transformers;

import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFileRoomsTransformer_Factory implements Factory<ShareFileRoomsTransformer> {
  /**
   * Queried again on every get call.
   */
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public ShareFileRoomsTransformer_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public ShareFileRoomsTransformer get() {
    return provideInstance(resourceUtilsProvider);
  }

  public static ShareFileRoomsTransformer provideInstance(
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new ShareFileRoomsTransformer(resourceUtilsProvider.get());
  }

  public static ShareFileRoomsTransformer_Factory create(
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new ShareFileRoomsTransformer_Factory(resourceUtilsProvider);
  }

  public static ShareFileRoomsTransformer newShareFileRoomsTransformer(ResourceUtils resourceUtils) {
    return new ShareFileRoomsTransformer(resourceUtils);
  }
}
