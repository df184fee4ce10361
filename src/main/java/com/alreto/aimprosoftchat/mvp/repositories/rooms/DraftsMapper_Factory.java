/*
 * Supplies DraftsMapper objects to Dagger. They need no dependencies, so create() always returns
 * the one static factory, while get() builds a new mapper on each call.
 */
package com.alreto.aimprosoftchat.mvp.repositories.rooms;

import dagger.internal.Factory;

public final class DraftsMapper_Factory implements Factory<DraftsMapper> {
  private static final DraftsMapper_Factory INSTANCE = new DraftsMapper_Factory();

  @Override
  public DraftsMapper get() {
    return provideInstance();
  }

  public static DraftsMapper provideInstance() {
    return new DraftsMapper();
  }

  public static DraftsMapper_Factory create() {
    return INSTANCE;
  }

  public static DraftsMapper newDraftsMapper() {
    return new DraftsMapper();
  }
}
