/*
 * A Dagger Factory that builds EditRoomPresenter instances from eight providers. The constructor
 * and create only store the providers. get passes them to the static provideInstance, which calls
 * each provider's get once and hands the results to the presenter constructor in its parameter
 * order. The shown code keeps no instance, so every get builds a new presenter, and
 * newEditRoomPresenter does the same from values that are already resolved.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPEditRoomView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph calls get whenever it needs an EditRoomPresenter.
 */
public final class EditRoomPresenter_Factory implements Factory<EditRoomPresenter> {
  /**
   * There is one provider per presenter constructor parameter, and each is only resolved when a
   * presenter is built.
   */
  private final Provider<ChatroomsRepository> roomsProvider;

  private final Provider<MVPEditRoomView> viewProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public EditRoomPresenter_Factory(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<MVPEditRoomView> viewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    this.roomsProvider = roomsProvider;
    this.viewProvider = viewProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.networkProvider = networkProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.additionalDataCountRepositoryProvider = additionalDataCountRepositoryProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, yielding a new presenter on each call.
   */
  @Override
  public EditRoomPresenter get() {
    return provideInstance(
        roomsProvider,
        viewProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        errorMessageHelperProvider,
        additionalDataCountRepositoryProvider);
  }

  /**
   * Arguments are positional and must follow the EditRoomPresenter constructor: rooms, view,
   * application, current-user repository, network provider, use case, error helper, then the
   * additional-data repository. Each provider's get runs once per presenter.
   */
  public static EditRoomPresenter provideInstance(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<MVPEditRoomView> viewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    return new EditRoomPresenter(
        roomsProvider.get(),
        viewProvider.get(),
        aimChatApplicationProvider.get(),
        currentUserRepositoryProvider.get(),
        networkProvider.get(),
        observeCurrentUserUseCaseProvider.get(),
        errorMessageHelperProvider.get(),
        additionalDataCountRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers in a factory; nothing is resolved here.
   */
  public static EditRoomPresenter_Factory create(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<MVPEditRoomView> viewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    return new EditRoomPresenter_Factory(
        roomsProvider,
        viewProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        errorMessageHelperProvider,
        additionalDataCountRepositoryProvider);
  }

  /**
   * Builds a presenter directly from resolved values, bypassing the providers, with the same
   * argument order as the constructor.
   */
  public static EditRoomPresenter newEditRoomPresenter(
      ChatroomsRepository rooms,
      MVPEditRoomView view,
      AimChatApplication aimChatApplication,
      CurrentUserRepository currentUserRepository,
      NetworkProvider networkProvider,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      ErrorMessageHelper errorMessageHelper,
      IAdditionalDataRepository additionalDataCountRepository) {
    return new EditRoomPresenter(
        rooms,
        view,
        aimChatApplication,
        currentUserRepository,
        networkProvider,
        observeCurrentUserUseCase,
        errorMessageHelper,
        additionalDataCountRepository);
  }
}
