/*
 * Implements Dagger's Factory for IAdditionalDataRepository. create() only stores the module and a
 * Provider of the concrete AdditionalDataRepository. Each get() goes through provideInstance(),
 * which resolves that provider and hands the result to the module's binding method through a
 * null-checking proxy.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.rooms.AdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideAdditionalDataRepositoryFactory
    implements Factory<IAdditionalDataRepository> {
  private final RepositoriesModule module;

  private final Provider<AdditionalDataRepository> repositoryProvider;

  public RepositoriesModule_ProvideAdditionalDataRepositoryFactory(
      RepositoriesModule module, Provider<AdditionalDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IAdditionalDataRepository get() {
    // Nothing is cached here; every call asks repositoryProvider again, so any reuse depends on
    // that provider.
    return provideInstance(module, repositoryProvider);
  }

  public static IAdditionalDataRepository provideInstance(
      RepositoriesModule module, Provider<AdditionalDataRepository> repositoryProvider) {
    return proxyProvideAdditionalDataRepository(module, repositoryProvider.get());
  }

  public static RepositoriesModule_ProvideAdditionalDataRepositoryFactory create(
      RepositoriesModule module, Provider<AdditionalDataRepository> repositoryProvider) {
    return new RepositoriesModule_ProvideAdditionalDataRepositoryFactory(module, repositoryProvider);
  }

  public static IAdditionalDataRepository proxyProvideAdditionalDataRepository(
      RepositoriesModule instance, AdditionalDataRepository repository) {
    // Throws NullPointerException with this message if the module method returns null, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideAdditionalDataRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
