/*
 * Supplies UserStatusListEventHandler objects by calling
 * PushEventHanlerModule.provideUserStatusListEventHandler with the current-user repository, user
 * update and lookup use cases, the preferences repository and the application object. Creation
 * stores the module and five providers without resolving them. Each get() goes through
 * provideInstance, which fetches one value per provider, and then
 * proxyProvideUserStatusListEventHandler, which calls the module and rejects null. No instance is
 * retained here, so every get() reaches the module again.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUsersUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.UserStatusListEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideUserStatusListEventHandlerFactory implements Factory<UserStatusListEventHandler> {
  /**
   * Object whose provide method builds the handler; if it is null, only get() throws, as a
   * NullPointerException.
   */
  private final PushEventHanlerModule module;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UpdateUsersUseCase> updateUsersUseCaseProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Field assignment only; none of the five providers is touched until get().
   */
  public PushEventHanlerModule_ProvideUserStatusListEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UpdateUsersUseCase> updateUsersUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.module = module;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.updateUsersUseCaseProvider = updateUsersUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.getUsersByIdsUseCaseProvider = getUsersByIdsUseCaseProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public UserStatusListEventHandler get() {
    // Hands over the providers themselves so each lookup happens at this call, not at
    // construction.
    return provideInstance(
        module,
        this.currentUserRepositoryProvider,
        this.updateUsersUseCaseProvider,
        this.preferencesRepositoryProvider,
        this.getUsersByIdsUseCaseProvider,
        this.aimChatApplicationProvider);
  }

  public static UserStatusListEventHandler provideInstance(
      PushEventHanlerModule module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UpdateUsersUseCase> updateUsersUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Providers are queried left to right: current-user repository, update use case, preferences,
    // lookup use case, then application. An exception in an earlier provider leaves the later ones
    // and the module uncalled.
    return proxyProvideUserStatusListEventHandler(
        module,
        currentUserRepositoryProvider.get(),
        updateUsersUseCaseProvider.get(),
        preferencesRepositoryProvider.get(),
        getUsersByIdsUseCaseProvider.get(),
        aimChatApplicationProvider.get());
  }

  public static PushEventHanlerModule_ProvideUserStatusListEventHandlerFactory create(
      PushEventHanlerModule module,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UpdateUsersUseCase> updateUsersUseCaseProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // Static equivalent of the constructor with the same argument order; performs no lookups.
    return new PushEventHanlerModule_ProvideUserStatusListEventHandlerFactory(
        module,
        currentUserRepositoryProvider,
        updateUsersUseCaseProvider,
        preferencesRepositoryProvider,
        getUsersByIdsUseCaseProvider,
        aimChatApplicationProvider);
  }

  /**
   * Entry for a caller that already has all five dependencies and needs no providers.
   */
  public static UserStatusListEventHandler proxyProvideUserStatusListEventHandler(
      PushEventHanlerModule instance,
      CurrentUserRepository currentUserRepository,
      UpdateUsersUseCase updateUsersUseCase,
      PreferencesRepository preferencesRepository,
      GetUsersByIdsUseCase getUsersByIdsUseCase,
      AimChatApplication aimChatApplication) {
    // checkNotNull passes a non-null handler through unchanged and throws NullPointerException
    // with this message for null.
    return Preconditions.checkNotNull(
        instance.provideUserStatusListEventHandler(
            currentUserRepository,
            updateUsersUseCase,
            preferencesRepository,
            getUsersByIdsUseCase,
            aimChatApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
