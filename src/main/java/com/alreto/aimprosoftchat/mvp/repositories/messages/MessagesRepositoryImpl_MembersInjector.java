/*
 * Fills the injectable fields of an existing MessagesRepositoryImpl with thirteen dependencies
 * taken from Dagger providers. The providers are captured once, through create or the constructor,
 * and kept in final fields. Each injectMembers call asks every provider for a value and hands it
 * to the matching static inject method, which writes it straight into the target's field. The
 * static inject methods can also be called on their own to set one field without building the
 * injector. Values come from Provider.get at injection time, so whether two repositories share an
 * instance depends on how each provider is scoped.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.DeleteMessageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.EditMessageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.GetLocalMessageByIdRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.GetMessageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.GetMessagesRangeRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.ObserveMessagesByRoomRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.RefreshMessagesRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.messages.requests.paging.GetMessagesPageRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.requests.GetNewFirstUnreadMessageRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector, whose single injectMembers method is the entry point for
 * field injection of MessagesRepositoryImpl; the target itself does no wiring.
 */
public final class MessagesRepositoryImpl_MembersInjector implements MembersInjector<MessagesRepositoryImpl> {
  /**
   * Providers are held rather than resolved values, so nothing is resolved when the injector is
   * built and each injectMembers call fetches values anew.
   */
  private final Provider<NetworkProvider> networkProvider;

  /**
   * Feeds the target's field named dbHelper; provider names here do not always match the field
   * they fill.
   */
  private final Provider<IMessagesHelper> dbHelperProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<GetLocalMessageByIdRepositoryRequest> getLocalMessageByIdRepositoryRequestProvider;

  private final Provider<GetMessageRepositoryRequest> getMessageRepositoryRequestProvider;

  private final Provider<RefreshMessagesRepositoryRequest> refreshMessagesRepositoryRequestProvider;

  private final Provider<ObserveMessagesByRoomRepositoryRequest> observeMessagesByRoomRepositoryRequestProvider;

  private final Provider<GetMessagesPageRepositoryRequest> getMessagesPageRepositoryRequestProvider;

  private final Provider<DeleteMessageRepositoryRequest> deleteMessageRepositoryRequestProvider;

  /**
   * Supplies the application object itself, which the repository receives like any other
   * dependency.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<EditMessageRepositoryRequest> editMessageRepositoryRequestProvider;

  private final Provider<GetMessagesRangeRepositoryRequest> getMessagesRangeRepositoryRequestProvider;

  /**
   * Its request type lives in the shared repositories.requests package, unlike the other request
   * types, which sit under messages.requests.
   */
  private final Provider<GetNewFirstUnreadMessageRequest> getNewFirstUnreadMessageRequestProvider;

  public MessagesRepositoryImpl_MembersInjector(
      Provider<NetworkProvider> networkProvider,
      Provider<IMessagesHelper> dbHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetLocalMessageByIdRepositoryRequest> getLocalMessageByIdRepositoryRequestProvider,
      Provider<GetMessageRepositoryRequest> getMessageRepositoryRequestProvider,
      Provider<RefreshMessagesRepositoryRequest> refreshMessagesRepositoryRequestProvider,
      Provider<ObserveMessagesByRoomRepositoryRequest> observeMessagesByRoomRepositoryRequestProvider,
      Provider<GetMessagesPageRepositoryRequest> getMessagesPageRepositoryRequestProvider,
      Provider<DeleteMessageRepositoryRequest> deleteMessageRepositoryRequestProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<EditMessageRepositoryRequest> editMessageRepositoryRequestProvider,
      Provider<GetMessagesRangeRepositoryRequest> getMessagesRangeRepositoryRequestProvider,
      Provider<GetNewFirstUnreadMessageRequest> getNewFirstUnreadMessageRequestProvider) {
    // Each parameter has a distinct generic Provider type, so passing two arguments in the wrong
    // order fails to compile rather than wiring the wrong dependency.
    this.networkProvider = networkProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.getLocalMessageByIdRepositoryRequestProvider = getLocalMessageByIdRepositoryRequestProvider;
    this.getMessageRepositoryRequestProvider = getMessageRepositoryRequestProvider;
    this.refreshMessagesRepositoryRequestProvider = refreshMessagesRepositoryRequestProvider;
    this.observeMessagesByRoomRepositoryRequestProvider = observeMessagesByRoomRepositoryRequestProvider;
    this.getMessagesPageRepositoryRequestProvider = getMessagesPageRepositoryRequestProvider;
    this.deleteMessageRepositoryRequestProvider = deleteMessageRepositoryRequestProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.editMessageRepositoryRequestProvider = editMessageRepositoryRequestProvider;
    this.getMessagesRangeRepositoryRequestProvider = getMessagesRangeRepositoryRequestProvider;
    this.getNewFirstUnreadMessageRequestProvider = getNewFirstUnreadMessageRequestProvider;
  }

  /**
   * Static factory that only forwards to the constructor; it returns a new injector on every call,
   * unlike MessageLinkMapper_Factory.create, which hands back one shared instance.
   */
  public static MembersInjector<MessagesRepositoryImpl> create(
      Provider<NetworkProvider> networkProvider,
      Provider<IMessagesHelper> dbHelperProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetLocalMessageByIdRepositoryRequest> getLocalMessageByIdRepositoryRequestProvider,
      Provider<GetMessageRepositoryRequest> getMessageRepositoryRequestProvider,
      Provider<RefreshMessagesRepositoryRequest> refreshMessagesRepositoryRequestProvider,
      Provider<ObserveMessagesByRoomRepositoryRequest> observeMessagesByRoomRepositoryRequestProvider,
      Provider<GetMessagesPageRepositoryRequest> getMessagesPageRepositoryRequestProvider,
      Provider<DeleteMessageRepositoryRequest> deleteMessageRepositoryRequestProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<EditMessageRepositoryRequest> editMessageRepositoryRequestProvider,
      Provider<GetMessagesRangeRepositoryRequest> getMessagesRangeRepositoryRequestProvider,
      Provider<GetNewFirstUnreadMessageRequest> getNewFirstUnreadMessageRequestProvider) {
    // The argument order must match the constructor's parameter order, which the distinct provider
    // types enforce at compile time.
    return new MessagesRepositoryImpl_MembersInjector(networkProvider, dbHelperProvider, chatroomsRepositoryProvider, getLocalMessageByIdRepositoryRequestProvider, getMessageRepositoryRequestProvider, refreshMessagesRepositoryRequestProvider, observeMessagesByRoomRepositoryRequestProvider, getMessagesPageRepositoryRequestProvider, deleteMessageRepositoryRequestProvider, aimChatApplicationProvider, editMessageRepositoryRequestProvider, getMessagesRangeRepositoryRequestProvider, getNewFirstUnreadMessageRequestProvider);
  }

  @Override
  public void injectMembers(MessagesRepositoryImpl instance) {
    // Each provider is resolved just before its own assignment, in this fixed order. If a provider
    // throws, the fields already assigned keep their new values and the later ones are left
    // untouched. A null instance fails with NullPointerException on the first assignment, after
    // networkProvider.get has already been called.
    injectNetworkProvider(instance, networkProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectChatroomsRepository(instance, chatroomsRepositoryProvider.get());
    injectGetLocalMessageByIdRepositoryRequest(instance, getLocalMessageByIdRepositoryRequestProvider.get());
    injectGetMessageRepositoryRequest(instance, getMessageRepositoryRequestProvider.get());
    injectRefreshMessagesRepositoryRequest(instance, refreshMessagesRepositoryRequestProvider.get());
    injectObserveMessagesByRoomRepositoryRequest(instance, observeMessagesByRoomRepositoryRequestProvider.get());
    injectGetMessagesPageRepositoryRequest(instance, getMessagesPageRepositoryRequestProvider.get());
    injectDeleteMessageRepositoryRequest(instance, deleteMessageRepositoryRequestProvider.get());
    injectAimChatApplication(instance, aimChatApplicationProvider.get());
    injectEditMessageRepositoryRequest(instance, editMessageRepositoryRequestProvider.get());
    injectGetMessagesRangeRepositoryRequest(instance, getMessagesRangeRepositoryRequestProvider.get());
    injectGetNewFirstUnreadMessageRequest(instance, getNewFirstUnreadMessageRequestProvider.get());
  }

  /**
   * Writes the field directly, so the target's networkProvider field must be non-private and
   * visible from this package; making it private breaks this assignment at compile time.
   */
  public static void injectNetworkProvider(MessagesRepositoryImpl instance, NetworkProvider networkProvider) {
    instance.networkProvider = networkProvider;
  }

  /**
   * The parameter is named after the field it fills, dbHelper, not after the dbHelperProvider it
   * comes from.
   */
  public static void injectDbHelper(MessagesRepositoryImpl instance, IMessagesHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectChatroomsRepository(MessagesRepositoryImpl instance,
      ChatroomsRepository chatroomsRepository) {
    // Assigns without a null check, so a provider that yields null leaves the field null.
    instance.chatroomsRepository = chatroomsRepository;
  }

  public static void injectGetLocalMessageByIdRepositoryRequest(MessagesRepositoryImpl instance,
      GetLocalMessageByIdRepositoryRequest getLocalMessageByIdRepositoryRequest) {
    instance.getLocalMessageByIdRepositoryRequest = getLocalMessageByIdRepositoryRequest;
  }

  public static void injectGetMessageRepositoryRequest(MessagesRepositoryImpl instance,
      GetMessageRepositoryRequest getMessageRepositoryRequest) {
    instance.getMessageRepositoryRequest = getMessageRepositoryRequest;
  }

  public static void injectRefreshMessagesRepositoryRequest(MessagesRepositoryImpl instance,
      RefreshMessagesRepositoryRequest refreshMessagesRepositoryRequest) {
    instance.refreshMessagesRepositoryRequest = refreshMessagesRepositoryRequest;
  }

  public static void injectObserveMessagesByRoomRepositoryRequest(MessagesRepositoryImpl instance,
      ObserveMessagesByRoomRepositoryRequest observeMessagesByRoomRepositoryRequest) {
    instance.observeMessagesByRoomRepositoryRequest = observeMessagesByRoomRepositoryRequest;
  }

  public static void injectGetMessagesPageRepositoryRequest(MessagesRepositoryImpl instance,
      GetMessagesPageRepositoryRequest getMessagesPageRepositoryRequest) {
    instance.getMessagesPageRepositoryRequest = getMessagesPageRepositoryRequest;
  }

  public static void injectDeleteMessageRepositoryRequest(MessagesRepositoryImpl instance,
      DeleteMessageRepositoryRequest deleteMessageRepositoryRequest) {
    instance.deleteMessageRepositoryRequest = deleteMessageRepositoryRequest;
  }

  /**
   * Stores the application instance on the repository; like the other setters, this overwrites any
   * value already in the field.
   */
  public static void injectAimChatApplication(MessagesRepositoryImpl instance,
      AimChatApplication aimChatApplication) {
    instance.aimChatApplication = aimChatApplication;
  }

  public static void injectEditMessageRepositoryRequest(MessagesRepositoryImpl instance,
      EditMessageRepositoryRequest editMessageRepositoryRequest) {
    instance.editMessageRepositoryRequest = editMessageRepositoryRequest;
  }

  public static void injectGetMessagesRangeRepositoryRequest(MessagesRepositoryImpl instance,
      GetMessagesRangeRepositoryRequest getMessagesRangeRepositoryRequest) {
    instance.getMessagesRangeRepositoryRequest = getMessagesRangeRepositoryRequest;
  }

  /**
   * Last assignment in injectMembers, so when the injector is used this field is set only after
   * all twelve others have succeeded.
   */
  public static void injectGetNewFirstUnreadMessageRequest(MessagesRepositoryImpl instance,
      GetNewFirstUnreadMessageRequest getNewFirstUnreadMessageRequest) {
    instance.getNewFirstUnreadMessageRequest = getNewFirstUnreadMessageRequest;
  }
}
