/*
 * Lets Dagger build DownloadFileUtils from a Context provider, either through create and get or
 * directly through newDownloadFileUtils when a Context is already at hand.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileUtils_Factory implements Factory<DownloadFileUtils> {
  private final Provider<Context> contextProvider;

  public DownloadFileUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadFileUtils get() {
    // Every call builds a new DownloadFileUtils and reads the context provider again.
    return provideInstance(contextProvider);
  }

  public static DownloadFileUtils provideInstance(Provider<Context> contextProvider) {
    return new DownloadFileUtils(contextProvider.get());
  }

  public static DownloadFileUtils_Factory create(Provider<Context> contextProvider) {
    return new DownloadFileUtils_Factory(contextProvider);
  }

  public static DownloadFileUtils newDownloadFileUtils(Context context) {
    return new DownloadFileUtils(context);
  }
}
