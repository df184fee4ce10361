/*
 * Dagger factory that builds ImportantMessageHelper instances from a PreferencesRepository
 * provider. get() delegates to provideInstance, which reads the provider on every call and
 * constructs a new helper, so the factory caches no instance. create wraps a provider into a
 * factory, and newImportantMessageHelper builds straight from an existing repository.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportantMessageHelper_Factory implements Factory<ImportantMessageHelper> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public ImportantMessageHelper_Factory(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public ImportantMessageHelper get() {
    return provideInstance(preferencesRepositoryProvider);
  }

  public static ImportantMessageHelper provideInstance(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ImportantMessageHelper(preferencesRepositoryProvider.get());
  }

  public static ImportantMessageHelper_Factory create(
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new ImportantMessageHelper_Factory(preferencesRepositoryProvider);
  }

  public static ImportantMessageHelper newImportantMessageHelper(
      PreferencesRepository preferencesRepository) {
    return new ImportantMessageHelper(preferencesRepository);
  }
}
