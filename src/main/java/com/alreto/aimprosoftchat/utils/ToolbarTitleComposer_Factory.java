/*
 * Dagger factory for ToolbarTitleComposer, kept in the same package because the composer's
 * constructor is package-private. It holds a ResourceUtils provider and asks it on every get, so
 * each get returns a new composer. newToolbarTitleComposer builds one from a ResourceUtils given
 * directly.
 */
package com.alreto.aimprosoftchat.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarTitleComposer_Factory implements Factory<ToolbarTitleComposer> {
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public ToolbarTitleComposer_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public ToolbarTitleComposer get() {
    return provideInstance(resourceUtilsProvider);
  }

  public static ToolbarTitleComposer provideInstance(Provider<ResourceUtils> resourceUtilsProvider) {
    return new ToolbarTitleComposer(resourceUtilsProvider.get());
  }

  public static ToolbarTitleComposer_Factory create(Provider<ResourceUtils> resourceUtilsProvider) {
    return new ToolbarTitleComposer_Factory(resourceUtilsProvider);
  }

  public static ToolbarTitleComposer newToolbarTitleComposer(ResourceUtils resourceUtils) {
    return new ToolbarTitleComposer(resourceUtils);
  }
}
