/*
 * Dagger Factory for FilesAssociationsHolder. create returns the shared INSTANCE, while get,
 * provideInstance and newFilesAssociationsHolder each build a new holder.
 */
package com.alreto.aimprosoftchat.utils;

import dagger.internal.Factory;

public final class FilesAssociationsHolder_Factory implements Factory<FilesAssociationsHolder> {
  /**
   * Has no state, so one shared factory serves every caller of create.
   */
  private static final FilesAssociationsHolder_Factory INSTANCE =
      new FilesAssociationsHolder_Factory();

  @Override
  public FilesAssociationsHolder get() {
    return provideInstance();
  }

  public static FilesAssociationsHolder provideInstance() {
    return new FilesAssociationsHolder();
  }

  public static FilesAssociationsHolder_Factory create() {
    return INSTANCE;
  }

  public static FilesAssociationsHolder newFilesAssociationsHolder() {
    return new FilesAssociationsHolder();
  }
}
