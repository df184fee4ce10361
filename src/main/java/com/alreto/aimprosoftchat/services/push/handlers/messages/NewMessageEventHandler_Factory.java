/*
 * Builds NewMessageEventHandler instances for Dagger from twelve providers, one for each
 * constructor dependency. A factory is made through create or the constructor, and either one only
 * stores the providers. Nothing is resolved until get is called, which hands off to the static
 * provideInstance to pull one value from each provider and construct the handler.
 * newNewMessageEventHandler skips providers entirely and takes ready instances instead. All three
 * build paths pass the dependencies in the same fixed order, and that order must match the
 * handler's constructor.
 */
package com.alreto.aimprosoftchat.services.push.handlers.messages;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.database.helpers.IRoomsHelper;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomsMapper;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.utils.ImportantMessageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageEventHandler_Factory implements Factory<NewMessageEventHandler> {
  /**
   * Each Provider field is kept unresolved so a dependency is fetched only when a handler is
   * built. The fields are final and set once in the constructor, so one factory always draws from
   * the same twelve providers.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private final Provider<IRoomsHelper> realmRoomsHelperProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<ImportantMessageHelper> importantMessageHelperProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<PushNotificationsHelper> pushNotificationsHelperProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider;

  private final Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<RoomsMapper> mapperProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds no
   * dependencies. A null provider is not rejected here; it surfaces as a NullPointerException
   * later, when get calls it.
   */
  public NewMessageEventHandler_Factory(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<IRoomsHelper> realmRoomsHelperProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider,
      Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<RoomsMapper> mapperProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.realmRoomsHelperProvider = realmRoomsHelperProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.importantMessageHelperProvider = importantMessageHelperProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.pushNotificationsHelperProvider = pushNotificationsHelperProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.getAdditionalDataUseCaseProvider = getAdditionalDataUseCaseProvider;
    this.saveAdditionalDataCountUseCaseProvider = saveAdditionalDataCountUseCaseProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NewMessageEventHandler get() {
    // Every call goes through provideInstance, so each call constructs a fresh
    // NewMessageEventHandler. Whether its dependencies are shared between handlers depends on what
    // the passed providers return.
    return provideInstance(chatroomsRepositoryProvider, messagesRepositoryProvider, realmRoomsHelperProvider, filesRepositoryProvider, importantMessageHelperProvider, currentUserRepositoryProvider, pushNotificationsHelperProvider, getUserByIdUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider, aimChatApplicationProvider, mapperProvider);
  }

  /**
   * Calls get on each provider exactly once, left to right in parameter order, and passes the
   * results straight to the handler constructor. A provider that throws aborts the build before
   * any handler exists.
   */
  public static NewMessageEventHandler provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<IRoomsHelper> realmRoomsHelperProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider,
      Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<RoomsMapper> mapperProvider) {
    return new NewMessageEventHandler(chatroomsRepositoryProvider.get(), messagesRepositoryProvider.get(), realmRoomsHelperProvider.get(), filesRepositoryProvider.get(), importantMessageHelperProvider.get(), currentUserRepositoryProvider.get(), pushNotificationsHelperProvider.get(), getUserByIdUseCaseProvider.get(), getAdditionalDataUseCaseProvider.get(), saveAdditionalDataCountUseCaseProvider.get(), aimChatApplicationProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a factory that has not yet
   * resolved any provider.
   */
  public static NewMessageEventHandler_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<IRoomsHelper> realmRoomsHelperProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<ImportantMessageHelper> importantMessageHelperProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<PushNotificationsHelper> pushNotificationsHelperProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider,
      Provider<SaveAdditionalDataCountUseCase> saveAdditionalDataCountUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<RoomsMapper> mapperProvider) {
    return new NewMessageEventHandler_Factory(chatroomsRepositoryProvider, messagesRepositoryProvider, realmRoomsHelperProvider, filesRepositoryProvider, importantMessageHelperProvider, currentUserRepositoryProvider, pushNotificationsHelperProvider, getUserByIdUseCaseProvider, getAdditionalDataUseCaseProvider, saveAdditionalDataCountUseCaseProvider, aimChatApplicationProvider, mapperProvider);
  }

  /**
   * Builds a handler directly from already-resolved instances, bypassing providers, for callers
   * that already hold the dependencies.
   */
  public static NewMessageEventHandler newNewMessageEventHandler(
      ChatroomsRepository chatroomsRepository, MessagesRepository messagesRepository,
      IRoomsHelper realmRoomsHelper, FilesRepository filesRepository,
      ImportantMessageHelper importantMessageHelper,
      CurrentUserRepository currentUserRepository,
      PushNotificationsHelper pushNotificationsHelper, GetUserByIdUseCase getUserByIdUseCase,
      GetAdditionalDataUseCase getAdditionalDataUseCase,
      SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase,
      AimChatApplication aimChatApplication, RoomsMapper mapper) {
    // Argument order is identical to provideInstance, so both routes produce handlers wired the
    // same way.
    return new NewMessageEventHandler(chatroomsRepository, messagesRepository, realmRoomsHelper, filesRepository, importantMessageHelper, currentUserRepository, pushNotificationsHelper, getUserByIdUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase, aimChatApplication, mapper);
  }
}
