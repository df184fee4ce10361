/*
 * Builds BaseDetailPresenter instances for Dagger from fifteen injected providers, one for each
 * constructor argument of the presenter. The constructor and create() only store the providers,
 * and nothing is resolved until get() runs. get() forwards the stored providers to
 * provideInstance(), which calls get() on each one in turn and passes the results by position to
 * the presenter constructor. newBaseDetailPresenter() skips the providers and takes dependencies
 * that are already resolved, so a presenter can be built without going through any Provider.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.DeleteMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component asks this class for a presenter through get(). The
 * class never keeps a presenter, so each get() call constructs a new BaseDetailPresenter.
 */
public final class BaseDetailPresenter_Factory implements Factory<BaseDetailPresenter> {
  /**
   * Stored as a Provider rather than an instance, so the use case is fetched only when get()
   * builds a presenter, not when the factory itself is created.
   */
  private final Provider<ObserveMessagesOfCurrentRoomUseCase>
      observeMessagesOfCurrentRoomUseCaseProvider;

  private final Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
      subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<DownloadManagerWrapper> downloadManagerWrapperProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  /**
   * The field name says observeUsers while the type is ObserveLocalUsersUseCase. It feeds the
   * fourteenth constructor argument of the presenter.
   */
  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;

  /**
   * Named without the Provider suffix that the other fields use, but it is still a
   * Provider<NetworkProvider> and is resolved with get() like the rest.
   */
  private final Provider<NetworkProvider> networkProvider;

  /**
   * Only assigns fields and calls no provider, so a dependency that fails to resolve shows up when
   * get() runs, not when the factory is constructed.
   */
  public BaseDetailPresenter_Factory(
      Provider<ObserveMessagesOfCurrentRoomUseCase>
          observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
          subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DownloadManagerWrapper> downloadManagerWrapperProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<NetworkProvider> networkProvider) {
    this.observeMessagesOfCurrentRoomUseCaseProvider =
        observeMessagesOfCurrentRoomUseCaseProvider;
    this.subscribeForDeletingMessageOfCurrentRoomUseCaseProvider =
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.downloadManagerWrapperProvider = downloadManagerWrapperProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.getLocalMessageUseCaseProvider = getLocalMessageUseCaseProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Delegates to the static provideInstance() with the stored providers in the same order as they
   * are declared.
   */
  @Override
  public BaseDetailPresenter get() {
    return provideInstance(
        observeMessagesOfCurrentRoomUseCaseProvider,
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
        chatroomsRepositoryProvider,
        resourceUtilsProvider,
        downloadManagerWrapperProvider,
        draftsRepositoryProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        getUserByIdUseCaseProvider,
        getUserByNameUseCaseProvider,
        getCachedUserByIdUseCaseProvider,
        getLocalMessageUseCaseProvider,
        deleteMessageUseCaseProvider,
        observeUsersUseCaseProvider,
        networkProvider);
  }

  /**
   * Resolves every provider and passes the values by position, so the order must match the
   * BaseDetailPresenter constructor exactly. All fifteen parameter types are distinct, so a
   * swapped pair fails to compile instead of silently wiring the wrong dependency.
   */
  public static BaseDetailPresenter provideInstance(
      Provider<ObserveMessagesOfCurrentRoomUseCase>
          observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
          subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DownloadManagerWrapper> downloadManagerWrapperProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<NetworkProvider> networkProvider) {
    // Java evaluates these get() calls from left to right. If one throws, the providers after it
    // are never asked and no presenter is created.
    return new BaseDetailPresenter(
        observeMessagesOfCurrentRoomUseCaseProvider.get(),
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider.get(),
        chatroomsRepositoryProvider.get(),
        resourceUtilsProvider.get(),
        downloadManagerWrapperProvider.get(),
        draftsRepositoryProvider.get(),
        aimChatApplicationProvider.get(),
        currentUserRepositoryProvider.get(),
        getUserByIdUseCaseProvider.get(),
        getUserByNameUseCaseProvider.get(),
        getCachedUserByIdUseCaseProvider.get(),
        getLocalMessageUseCaseProvider.get(),
        deleteMessageUseCaseProvider.get(),
        observeUsersUseCaseProvider.get(),
        networkProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It wraps the providers in a new factory and
   * resolves none of them.
   */
  public static BaseDetailPresenter_Factory create(
      Provider<ObserveMessagesOfCurrentRoomUseCase>
          observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
          subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DownloadManagerWrapper> downloadManagerWrapperProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<NetworkProvider> networkProvider) {
    // Same argument order as the constructor, which copies each provider into its matching field.
    return new BaseDetailPresenter_Factory(
        observeMessagesOfCurrentRoomUseCaseProvider,
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
        chatroomsRepositoryProvider,
        resourceUtilsProvider,
        downloadManagerWrapperProvider,
        draftsRepositoryProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        getUserByIdUseCaseProvider,
        getUserByNameUseCaseProvider,
        getCachedUserByIdUseCaseProvider,
        getLocalMessageUseCaseProvider,
        deleteMessageUseCaseProvider,
        observeUsersUseCaseProvider,
        networkProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so no Provider.get() is involved and the
   * caller decides which instances are shared.
   */
  public static BaseDetailPresenter newBaseDetailPresenter(
      ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
      SubscribeForDeletingMessageOfCurrentRoomUseCase
          subscribeForDeletingMessageOfCurrentRoomUseCase,
      ChatroomsRepository chatroomsRepository,
      ResourceUtils resourceUtils,
      DownloadManagerWrapper downloadManagerWrapper,
      DraftsRepository draftsRepository,
      AimChatApplication aimChatApplication,
      CurrentUserRepository currentUserRepository,
      GetUserByIdUseCase getUserByIdUseCase,
      GetUserByNameUseCase getUserByNameUseCase,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      GetLocalMessageUseCase getLocalMessageUseCase,
      DeleteMessageUseCase deleteMessageUseCase,
      ObserveLocalUsersUseCase observeUsersUseCase,
      NetworkProvider networkProvider) {
    // Uses the same argument order as provideInstance(). The parameter observeUsersUseCase again
    // carries an ObserveLocalUsersUseCase.
    return new BaseDetailPresenter(
        observeMessagesOfCurrentRoomUseCase,
        subscribeForDeletingMessageOfCurrentRoomUseCase,
        chatroomsRepository,
        resourceUtils,
        downloadManagerWrapper,
        draftsRepository,
        aimChatApplication,
        currentUserRepository,
        getUserByIdUseCase,
        getUserByNameUseCase,
        getCachedUserByIdUseCase,
        getLocalMessageUseCase,
        deleteMessageUseCase,
        observeUsersUseCase,
        networkProvider);
  }
}
