/*
 * Dagger factory for TimezoneUtils. It holds a ResourceUtils provider and asks it on every get, so
 * each get builds a new TimezoneUtils and runs its resource loading again. create wraps a
 * provider, while newTimezoneUtils takes a ResourceUtils directly.
 */
package com.alreto.aimprosoftchat.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimezoneUtils_Factory implements Factory<TimezoneUtils> {
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public TimezoneUtils_Factory(Provider<ResourceUtils> resourceUtilsProvider) {
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public TimezoneUtils get() {
    return provideInstance(resourceUtilsProvider);
  }

  public static TimezoneUtils provideInstance(Provider<ResourceUtils> resourceUtilsProvider) {
    return new TimezoneUtils(resourceUtilsProvider.get());
  }

  public static TimezoneUtils_Factory create(Provider<ResourceUtils> resourceUtilsProvider) {
    return new TimezoneUtils_Factory(resourceUtilsProvider);
  }

  public static TimezoneUtils newTimezoneUtils(ResourceUtils resourceUtils) {
    return new TimezoneUtils(resourceUtils);
  }
}
