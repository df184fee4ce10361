/*
 * Builds RoomMembersPresenter instances for Dagger's Factory interface from ten Providers of its
 * dependencies. The constructor and the static create() only store the providers. Each get() call
 * passes them to provideInstance, which resolves every provider at that moment and calls the
 * presenter's eleven-argument constructor. newRoomMembersPresenter makes the same constructor call
 * from objects the caller already holds, without any Provider.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomMembersView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomMembersPresenter_Factory implements Factory<RoomMembersPresenter> {
  /**
   * Every field holds a Provider, not a dependency, so nothing is resolved until get() or
   * provideInstance runs; whether repeated calls share instances depends on how each provider is
   * bound.
   */
  private final Provider<ChatroomsRepository> roomsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<MVPRoomMembersView> membersViewProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetCachedUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider;

  private final Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;

  private final Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider;

  /**
   * Only stores the ten providers, so creating the factory never creates any dependency.
   */
  public RoomMembersPresenter_Factory(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<MVPRoomMembersView> membersViewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    this.roomsProvider = roomsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.membersViewProvider = membersViewProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getCachedUsersByIdsUseCaseProvider = getCachedUsersByIdsUseCaseProvider;
    this.getUsersByIdsUseCaseProvider = getUsersByIdsUseCaseProvider;
    this.networkProvider = networkProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
    this.additionalDataCountRepositoryProvider = additionalDataCountRepositoryProvider;
  }

  @Override
  public RoomMembersPresenter get() {
    return provideInstance(roomsProvider, resourceUtilsProvider, membersViewProvider, aimChatApplicationProvider, currentUserRepositoryProvider, getCachedUsersByIdsUseCaseProvider, getUsersByIdsUseCaseProvider, networkProvider, observeUsersUseCaseProvider, additionalDataCountRepositoryProvider);
  }

  public static RoomMembersPresenter provideInstance(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<MVPRoomMembersView> membersViewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    // The presenter constructor takes eleven arguments but there are ten providers:
    // resourceUtilsProvider.get() is called twice, for the second and the last argument. Whether
    // those two are the same ResourceUtils object depends on that provider's binding. The
    // remaining arguments follow the parameter order one to one.
    return new RoomMembersPresenter(roomsProvider.get(), resourceUtilsProvider.get(), membersViewProvider.get(), aimChatApplicationProvider.get(), currentUserRepositoryProvider.get(), getCachedUsersByIdsUseCaseProvider.get(), getUsersByIdsUseCaseProvider.get(), networkProvider.get(), observeUsersUseCaseProvider.get(), additionalDataCountRepositoryProvider.get(), resourceUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same ten providers in the same order.
   */
  public static RoomMembersPresenter_Factory create(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<MVPRoomMembersView> membersViewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUsersByIdsUseCase> getCachedUsersByIdsUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    return new RoomMembersPresenter_Factory(roomsProvider, resourceUtilsProvider, membersViewProvider, aimChatApplicationProvider, currentUserRepositoryProvider, getCachedUsersByIdsUseCaseProvider, getUsersByIdsUseCaseProvider, networkProvider, observeUsersUseCaseProvider, additionalDataCountRepositoryProvider);
  }

  /**
   * Skips providers entirely and passes the given instances straight to the constructor. Unlike
   * provideInstance, utils and resourceUtils are separate parameters here, so a caller may pass
   * two different ResourceUtils objects.
   */
  public static RoomMembersPresenter newRoomMembersPresenter(
      ChatroomsRepository rooms,
      ResourceUtils utils,
      MVPRoomMembersView membersView,
      AimChatApplication aimChatApplication,
      CurrentUserRepository currentUserRepository,
      GetCachedUsersByIdsUseCase getCachedUsersByIdsUseCase,
      GetUsersByIdsUseCase getUsersByIdsUseCase,
      NetworkProvider networkProvider,
      ObserveLocalUsersUseCase observeUsersUseCase,
      IAdditionalDataRepository additionalDataCountRepository,
      ResourceUtils resourceUtils) {
    return new RoomMembersPresenter(rooms, utils, membersView, aimChatApplication, currentUserRepository, getCachedUsersByIdsUseCase, getUsersByIdsUseCase, networkProvider, observeUsersUseCase, additionalDataCountRepository, resourceUtils);
  }
}
