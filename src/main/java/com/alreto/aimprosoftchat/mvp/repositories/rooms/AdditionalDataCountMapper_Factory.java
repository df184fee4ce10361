/*
 * Supplies AdditionalDataCountMapper objects to Dagger. The mapper takes no dependencies, so one
 * shared factory object serves every caller, and each get() builds a fresh mapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

public final class AdditionalDataCountMapper_Factory implements Factory<AdditionalDataCountMapper> {
  /**
   * Holds no state, so create() can hand out this single object every time.
   */
  private static final AdditionalDataCountMapper_Factory INSTANCE = new AdditionalDataCountMapper_Factory();

  @Override
  public AdditionalDataCountMapper get() {
    return provideInstance();
  }

  public static AdditionalDataCountMapper provideInstance() {
    return new AdditionalDataCountMapper();
  }

  public static AdditionalDataCountMapper_Factory create() {
    return INSTANCE;
  }

  public static AdditionalDataCountMapper newAdditionalDataCountMapper() {
    return new AdditionalDataCountMapper();
  }
}
