/*
 * Builds UserProfilePresenter instances from twelve injection providers, implementing Dagger's
 * Factory. The constructor keeps the providers, and get delegates to provideInstance, which
 * resolves each provider once and calls the presenter constructor. The static create and
 * newUserProfilePresenter offer the same two paths without an existing factory: one wraps
 * providers, the other takes ready instances.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveOneLocalUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPUserProfileView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.TimezoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  /**
   * One provider per presenter constructor parameter, in the same order; the factory holds no
   * other state.
   */
  private final Provider<MVPUserProfileView> mvpUserProfileViewProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<TimezoneUtils> timezoneUtilsProvider;

  /**
   * Despite its name, this field holds a Provider of ImageProvider, not an ImageProvider itself.
   */
  private final Provider<ImageProvider> imageProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<ObserveOneLocalUserUseCase> observeOneLocalUserUseCaseProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Only stores the providers; no provider is resolved until get is called.
   */
  public UserProfilePresenter_Factory(
      Provider<MVPUserProfileView> mvpUserProfileViewProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider,
      Provider<ImageProvider> imageProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<ObserveOneLocalUserUseCase> observeOneLocalUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.mvpUserProfileViewProvider = mvpUserProfileViewProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.timezoneUtilsProvider = timezoneUtilsProvider;
    this.imageProvider = imageProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.observeOneLocalUserUseCaseProvider = observeOneLocalUserUseCaseProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Each call resolves every provider afresh and builds a new presenter, so the factory itself
   * never caches an instance.
   */
  @Override
  public UserProfilePresenter get() {
    return provideInstance(mvpUserProfileViewProvider, roomsRepositoryProvider, timezoneUtilsProvider, imageProvider, aimChatApplicationProvider, getCachedUserByIdUseCaseProvider, currentUserRepositoryProvider, getUserByIdUseCaseProvider, observeCurrentUserUseCaseProvider, observeOneLocalUserUseCaseProvider, networkProvider, resourceUtilsProvider);
  }

  /**
   * Argument order must match the UserProfilePresenter constructor exactly: view, rooms
   * repository, timezone utils, image provider, application, cached-user use case, current-user
   * repository, user-by-id use case, current-user observer, one-local-user observer, network and
   * resource utils.
   */
  public static UserProfilePresenter provideInstance(
      Provider<MVPUserProfileView> mvpUserProfileViewProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider,
      Provider<ImageProvider> imageProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<ObserveOneLocalUserUseCase> observeOneLocalUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // Calls get on each of the twelve providers once, left to right, and passes the results
    // positionally to the constructor.
    return new UserProfilePresenter(mvpUserProfileViewProvider.get(), roomsRepositoryProvider.get(), timezoneUtilsProvider.get(), imageProvider.get(), aimChatApplicationProvider.get(), getCachedUserByIdUseCaseProvider.get(), currentUserRepositoryProvider.get(), getUserByIdUseCaseProvider.get(), observeCurrentUserUseCaseProvider.get(), observeOneLocalUserUseCaseProvider.get(), networkProvider.get(), resourceUtilsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, used to obtain a factory from a set of
   * providers.
   */
  public static UserProfilePresenter_Factory create(
      Provider<MVPUserProfileView> mvpUserProfileViewProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider,
      Provider<ImageProvider> imageProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<ObserveOneLocalUserUseCase> observeOneLocalUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new UserProfilePresenter_Factory(mvpUserProfileViewProvider, roomsRepositoryProvider, timezoneUtilsProvider, imageProvider, aimChatApplicationProvider, getCachedUserByIdUseCaseProvider, currentUserRepositoryProvider, getUserByIdUseCaseProvider, observeCurrentUserUseCaseProvider, observeOneLocalUserUseCaseProvider, networkProvider, resourceUtilsProvider);
  }

  /**
   * Builds a presenter directly from already resolved dependencies, skipping providers entirely;
   * the parameter order is the same as in provideInstance.
   */
  public static UserProfilePresenter newUserProfilePresenter(MVPUserProfileView mvpUserProfileView,
      ChatroomsRepository roomsRepository, TimezoneUtils timezoneUtils, ImageProvider imageProvider,
      AimChatApplication aimChatApplication,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      CurrentUserRepository currentUserRepository, GetUserByIdUseCase getUserByIdUseCase,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      ObserveOneLocalUserUseCase observeOneLocalUserUseCase, NetworkProvider network,
      ResourceUtils resourceUtils) {
    return new UserProfilePresenter(mvpUserProfileView, roomsRepository, timezoneUtils, imageProvider, aimChatApplication, getCachedUserByIdUseCase, currentUserRepository, getUserByIdUseCase, observeCurrentUserUseCase, observeOneLocalUserUseCase, network, resourceUtils);
  }
}
