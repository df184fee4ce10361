/*
 * Builds RightSideBarPresenterImpl instances for Dagger's dependency graph, holding one
 * javax.inject Provider for each argument of the presenter's constructor. The graph gets a factory
 * through create and calls get each time it needs a presenter. get passes the stored providers to
 * provideInstance, which resolves each one and hands the fifteen values to the presenter
 * constructor in a fixed order. newRightSideBarPresenterImpl builds a presenter from values the
 * caller has already resolved, with no providers involved. The factory's only state is its final
 * provider fields, so one factory can serve any number of get calls.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SubscribeOnCurrentRoomDataChangesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightSideBarPresenterImpl_Factory implements Factory<RightSideBarPresenterImpl>{
  /**
   * Each field feeds exactly one presenter constructor argument. No provider is called while the
   * factory is built; providers are resolved only later in provideInstance, so creating the
   * factory instantiates none of these repositories, use cases or utilities.
   */
  private final Provider<ChatroomsRepository> roomsProvider;
  private final Provider<PreferencesRepository> prefsProvider;
  private final Provider<PinnedMessagesRepository> pinnedProvider;
  private final Provider<ResourceUtils> resourceUtilsProvider;
  private final Provider<StarredMessagesRepository> starredRepositoryProvider;
  private final Provider<FilesRepository> filesRepositoryProvider;
  private final Provider<AimChatApplication> aimChatApplicationProvider;
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;
  private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;
  private final Provider<ToastUtils> toastUtilsProvider;
  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;
  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;
  private final Provider<SubscribeOnCurrentRoomDataChangesUseCase> subscribeOnRoomDataCountChangesUseCaseProvider;
  private final Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider;

  /**
   * Only stores the providers. The parameter order is the same here, in create, in provideInstance
   * and in the presenter constructor, so adding or removing a dependency means changing all four
   * parameter lists together and keeping that order.
   */
  public RightSideBarPresenterImpl_Factory(Provider<ChatroomsRepository> roomsProvider,
      Provider<PreferencesRepository> prefsProvider,
      Provider<PinnedMessagesRepository> pinnedProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SubscribeOnCurrentRoomDataChangesUseCase> subscribeOnRoomDataCountChangesUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider) {
    this.roomsProvider = roomsProvider;
    this.prefsProvider = prefsProvider;
    this.pinnedProvider = pinnedProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.starredRepositoryProvider = starredRepositoryProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.subscribeOnRoomDataCountChangesUseCaseProvider = subscribeOnRoomDataCountChangesUseCaseProvider;
    this.getAdditionalDataUseCaseProvider = getAdditionalDataUseCaseProvider;
  }

  /**
   * Each call builds a new presenter. Whether its dependencies are new objects or shared ones
   * depends on how each provider is set up in the graph, not on this class.
   */
  @Override
  public RightSideBarPresenterImpl get() {
    return provideInstance(roomsProvider, prefsProvider, pinnedProvider, resourceUtilsProvider, starredRepositoryProvider, filesRepositoryProvider, aimChatApplicationProvider, currentUserRepositoryProvider, getCachedUserByIdUseCaseProvider, getUserByNameUseCaseProvider, toastUtilsProvider, observeUsersUseCaseProvider, errorMessageHelperProvider, subscribeOnRoomDataCountChangesUseCaseProvider, getAdditionalDataUseCaseProvider);
  }

  /**
   * Calls get on every provider once, from left to right, and passes the results straight to the
   * presenter constructor. No value is checked for null here. If a provider throws, construction
   * stops before the presenter exists and the exception reaches the caller of get.
   */
  public static RightSideBarPresenterImpl provideInstance(
      Provider<ChatroomsRepository> roomsProvider, Provider<PreferencesRepository> prefsProvider,
      Provider<PinnedMessagesRepository> pinnedProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SubscribeOnCurrentRoomDataChangesUseCase> subscribeOnRoomDataCountChangesUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider) {
    return new RightSideBarPresenterImpl(roomsProvider.get(), prefsProvider.get(), pinnedProvider.get(), resourceUtilsProvider.get(), starredRepositoryProvider.get(), filesRepositoryProvider.get(), aimChatApplicationProvider.get(), currentUserRepositoryProvider.get(), getCachedUserByIdUseCaseProvider.get(), getUserByNameUseCaseProvider.get(), toastUtilsProvider.get(), observeUsersUseCaseProvider.get(), errorMessageHelperProvider.get(), subscribeOnRoomDataCountChangesUseCaseProvider.get(), getAdditionalDataUseCaseProvider.get());
  }

  /**
   * The static entry point the graph uses to wrap its providers. It only calls the constructor, so
   * the same provider objects end up in the fields unchanged.
   */
  public static RightSideBarPresenterImpl_Factory create(
      Provider<ChatroomsRepository> roomsProvider, Provider<PreferencesRepository> prefsProvider,
      Provider<PinnedMessagesRepository> pinnedProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<StarredMessagesRepository> starredRepositoryProvider,
      Provider<FilesRepository> filesRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SubscribeOnCurrentRoomDataChangesUseCase> subscribeOnRoomDataCountChangesUseCaseProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider) {
    return new RightSideBarPresenterImpl_Factory(roomsProvider, prefsProvider, pinnedProvider, resourceUtilsProvider, starredRepositoryProvider, filesRepositoryProvider, aimChatApplicationProvider, currentUserRepositoryProvider, getCachedUserByIdUseCaseProvider, getUserByNameUseCaseProvider, toastUtilsProvider, observeUsersUseCaseProvider, errorMessageHelperProvider, subscribeOnRoomDataCountChangesUseCaseProvider, getAdditionalDataUseCaseProvider);
  }

  /**
   * Builds a presenter from instances that are already resolved, with no providers. Each argument
   * is passed through in the same order that provideInstance uses.
   */
  public static RightSideBarPresenterImpl newRightSideBarPresenterImpl(
      ChatroomsRepository rooms, PreferencesRepository prefs, PinnedMessagesRepository pinned,
      ResourceUtils resourceUtils, StarredMessagesRepository starredRepository,
      FilesRepository filesRepository, AimChatApplication aimChatApplication,
      CurrentUserRepository currentUserRepository,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      GetUserByNameUseCase getUserByNameUseCase, ToastUtils toastUtils,
      ObserveLocalUsersUseCase observeUsersUseCase, ErrorMessageHelper errorMessageHelper,
      SubscribeOnCurrentRoomDataChangesUseCase subscribeOnRoomDataCountChangesUseCase,
      GetAdditionalDataUseCase getAdditionalDataUseCase) {
    return new RightSideBarPresenterImpl(rooms, prefs, pinned, resourceUtils, starredRepository, filesRepository, aimChatApplication, currentUserRepository, getCachedUserByIdUseCase, getUserByNameUseCase, toastUtils, observeUsersUseCase, errorMessageHelper, subscribeOnRoomDataCountChangesUseCase, getAdditionalDataUseCase);
  }
}
