/*
 * Supplies SelectDirectRoomActivityPresenterImpl instances to the dependency-injection graph
 * through Dagger's Factory interface. It keeps one javax.inject Provider per constructor argument,
 * and get() resolves every provider and calls the presenter constructor, so each get() call builds
 * a new presenter. create wraps a set of providers in a factory, provideInstance builds a
 * presenter from providers without a factory instance, and
 * newSelectDirectRoomActivityPresenterImpl builds one from values that are already resolved. The
 * argument order in all four entry points matches the presenter constructor and must stay in step
 * with it.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectDirectRoomView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDirectRoomActivityPresenterImpl_Factory implements Factory<SelectDirectRoomActivityPresenterImpl> {
  /**
   * The eleven providers are held unresolved; nothing is fetched from them until get() runs.
   */
  private final Provider<MVPSelectDirectRoomView> viewProvider;

  private final Provider<ChatroomsRepository> mRoomsProvider;

  private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;

  private final Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Only stores the providers; no provider's get() is called here, so building the factory creates
   * no dependencies.
   */
  public SelectDirectRoomActivityPresenterImpl_Factory(
      Provider<MVPSelectDirectRoomView> viewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.viewProvider = viewProvider;
    this.mRoomsProvider = mRoomsProvider;
    this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
    this.getAllUsersUseCaseProvider = getAllUsersUseCaseProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.networkProvider = networkProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  @Override
  public SelectDirectRoomActivityPresenterImpl get() {
    // Delegates to the static provideInstance, so the instance path and the static path share one
    // construction routine.
    return provideInstance(
        viewProvider,
        mRoomsProvider,
        getUserByNameUseCaseProvider,
        getAllUsersUseCaseProvider,
        aimChatApplicationProvider,
        observeUsersUseCaseProvider,
        currentUserRepositoryProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        getCachedUserByIdUseCaseProvider,
        resourceUtilsProvider);
  }

  /**
   * Calls get() on each provider once, in constructor-argument order, and passes the results
   * straight to the presenter constructor. An exception from any provider propagates, and no
   * presenter is built.
   */
  public static SelectDirectRoomActivityPresenterImpl provideInstance(
      Provider<MVPSelectDirectRoomView> viewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // The presenter constructor is package-private, so construction goes through this class in the
    // same package.
    return new SelectDirectRoomActivityPresenterImpl(
        viewProvider.get(),
        mRoomsProvider.get(),
        getUserByNameUseCaseProvider.get(),
        getAllUsersUseCaseProvider.get(),
        aimChatApplicationProvider.get(),
        observeUsersUseCaseProvider.get(),
        currentUserRepositoryProvider.get(),
        networkProvider.get(),
        observeCurrentUserUseCaseProvider.get(),
        getCachedUserByIdUseCaseProvider.get(),
        resourceUtilsProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory without resolving any of
   * them.
   */
  public static SelectDirectRoomActivityPresenterImpl_Factory create(
      Provider<MVPSelectDirectRoomView> viewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new SelectDirectRoomActivityPresenterImpl_Factory(
        viewProvider,
        mRoomsProvider,
        getUserByNameUseCaseProvider,
        getAllUsersUseCaseProvider,
        aimChatApplicationProvider,
        observeUsersUseCaseProvider,
        currentUserRepositoryProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        getCachedUserByIdUseCaseProvider,
        resourceUtilsProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, with no providers involved.
   * The arguments go to the constructor unchanged and in the same order.
   */
  public static SelectDirectRoomActivityPresenterImpl newSelectDirectRoomActivityPresenterImpl(
      MVPSelectDirectRoomView view,
      ChatroomsRepository mRooms,
      GetUserByNameUseCase getUserByNameUseCase,
      GetAllUsersUseCase getAllUsersUseCase,
      AimChatApplication aimChatApplication,
      ObserveLocalUsersUseCase observeUsersUseCase,
      CurrentUserRepository currentUserRepository,
      NetworkProvider network,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      ResourceUtils resourceUtils) {
    return new SelectDirectRoomActivityPresenterImpl(
        view,
        mRooms,
        getUserByNameUseCase,
        getAllUsersUseCase,
        aimChatApplication,
        observeUsersUseCase,
        currentUserRepository,
        network,
        observeCurrentUserUseCase,
        getCachedUserByIdUseCase,
        resourceUtils);
  }
}
