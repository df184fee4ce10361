/*
 * Dagger factory for ResourceUtils. get() pulls a Context from the provider and builds a new
 * instance on every call. The static helpers either wrap a provider in a factory or build an
 * instance directly from a given Context.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceUtils_Factory implements Factory<ResourceUtils> {
  private final Provider<Context> contextProvider;

  public ResourceUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceUtils get() {
    return provideInstance(contextProvider);
  }

  public static ResourceUtils provideInstance(Provider<Context> contextProvider) {
    return new ResourceUtils(contextProvider.get());
  }

  public static ResourceUtils_Factory create(Provider<Context> contextProvider) {
    return new ResourceUtils_Factory(contextProvider);
  }

  public static ResourceUtils newResourceUtils(Context context) {
    return new ResourceUtils(context);
  }
}
