/*
 * Supplies UserNameChangedEventHandler objects by calling
 * PushEventHanlerModule.provideUserNameChangedEventHandler with a username-update use case, a
 * chatrooms repository, the application object and an ImportantMessageHelper. The constructor and
 * create only record the module and four providers. Each get() runs provideInstance, which
 * resolves those providers in parameter order and passes the values to
 * proxyProvideUserNameChangedEventHandler. That method invokes the module and turns a null result
 * into NullPointerException. Handlers are not cached, so each get() returns whatever the module
 * method builds on that call.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUsernameUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.UserNameChangedEventHandler;
import com.alreto.aimprosoftchat.utils.ImportantMessageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideUserNameChangedEventHandlerFactory implements Factory<UserNameChangedEventHandler> {
  /**
   * Receives the provide call; a null value here only fails when get() dereferences it.
   */
  private final PushEventHanlerModule module;

  private final Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ImportantMessageHelper> importantMessageHelperProvider;

  /**
   * Assigns fields only, so creating the factory triggers no dependency lookups.
   */
  public PushEventHanlerModule_ProvideUserNameChangedEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider) {
    this.module = module;
    this.updateUsernameUseCaseProvider = updateUsernameUseCaseProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.importantMessageHelperProvider = importantMessageHelperProvider;
  }

  @Override
  public UserNameChangedEventHandler get() {
    // Passes the stored providers, not their values, so resolution happens inside provideInstance
    // on every call.
    return provideInstance(
        module,
        this.updateUsernameUseCaseProvider,
        this.chatroomsRepositoryProvider,
        this.aimChatApplicationProvider,
        this.importantMessageHelperProvider);
  }

  public static UserNameChangedEventHandler provideInstance(
      PushEventHanlerModule module,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider) {
    // Arguments are evaluated left to right: use case, chatrooms repository, application, then
    // helper. If one provider throws, the later providers and the module are skipped.
    return proxyProvideUserNameChangedEventHandler(
        module,
        updateUsernameUseCaseProvider.get(),
        chatroomsRepositoryProvider.get(),
        aimChatApplicationProvider.get(),
        importantMessageHelperProvider.get());
  }

  public static PushEventHanlerModule_ProvideUserNameChangedEventHandlerFactory create(
      PushEventHanlerModule module,
      Provider<UpdateUsernameUseCase> updateUsernameUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider) {
    // Equivalent to the constructor with identical argument order; resolves nothing.
    return new PushEventHanlerModule_ProvideUserNameChangedEventHandlerFactory(
        module,
        updateUsernameUseCaseProvider,
        chatroomsRepositoryProvider,
        aimChatApplicationProvider,
        importantMessageHelperProvider);
  }

  /**
   * Accepts already-resolved dependencies, for a caller that holds them and wants to skip the
   * providers.
   */
  public static UserNameChangedEventHandler proxyProvideUserNameChangedEventHandler(
      PushEventHanlerModule instance,
      UpdateUsernameUseCase updateUsernameUseCase,
      ChatroomsRepository chatroomsRepository,
      AimChatApplication aimChatApplication,
      ImportantMessageHelper importantMessageHelper) {
    // Returns the module's handler as is, or throws NullPointerException with this message when it
    // is null.
    return Preconditions.checkNotNull(
        instance.provideUserNameChangedEventHandler(
            updateUsernameUseCase,
            chatroomsRepository,
            aimChatApplication,
            importantMessageHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
