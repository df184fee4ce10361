/*
 * Builds CurrentUserRepository for Dagger from the module and an AimChatApplication provider.
 * get() resolves the application through provideInstance() and passes it to the module method,
 * whose result is checked for null.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideCurrentUserRepositoryFactory
    implements Factory<CurrentUserRepository> {
  private final RepositoriesModule module;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public RepositoriesModule_ProvideCurrentUserRepositoryFactory(
      RepositoriesModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    this.module = module;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public CurrentUserRepository get() {
    return provideInstance(module, aimChatApplicationProvider);
  }

  public static CurrentUserRepository provideInstance(
      RepositoriesModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    // The application provider is asked on every call; this class keeps no repository between
    // calls.
    return proxyProvideCurrentUserRepository(module, aimChatApplicationProvider.get());
  }

  public static RepositoriesModule_ProvideCurrentUserRepositoryFactory create(
      RepositoriesModule module, Provider<AimChatApplication> aimChatApplicationProvider) {
    return new RepositoriesModule_ProvideCurrentUserRepositoryFactory(
        module, aimChatApplicationProvider);
  }

  public static CurrentUserRepository proxyProvideCurrentUserRepository(
      RepositoriesModule instance, AimChatApplication aimChatApplication) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideCurrentUserRepository(aimChatApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
