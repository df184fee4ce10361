/*
 * Creates DownloadFileReceiver through its injecting constructor, resolving the
 * PreferencesRepository from the stored provider on every get call. This yields a new receiver
 * each time, while create and newDownloadFileReceiver offer the provider-based and direct forms.
 */
package com.alreto.aimprosoftchat.http;

import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileReceiver_Factory implements Factory<DownloadFileReceiver> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public DownloadFileReceiver_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public DownloadFileReceiver get() {
    return provideInstance(preferencesRepositoryProvider);
  }

  public static DownloadFileReceiver provideInstance(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new DownloadFileReceiver(preferencesRepositoryProvider.get());
  }

  public static DownloadFileReceiver_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new DownloadFileReceiver_Factory(preferencesRepositoryProvider);
  }

  /**
   * Builds a receiver from an already resolved repository without touching any provider.
   */
  public static DownloadFileReceiver newDownloadFileReceiver(
      PreferencesRepository sharedPreference) {
    return new DownloadFileReceiver(sharedPreference);
  }
}
