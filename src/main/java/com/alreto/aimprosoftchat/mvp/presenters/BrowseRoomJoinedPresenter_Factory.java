/*
 * Builds BrowseRoomJoinedPresenter instances for Dagger. It holds one Provider per constructor
 * dependency and resolves them only when a presenter is requested. get() and provideInstance()
 * pull a value from every provider and construct a new presenter on each call. create() only wires
 * the providers into a factory, and newBrowseRoomJoinedPresenter() builds from objects the caller
 * has already resolved. The six dependencies pass through every method in the same fixed order,
 * which matches the presenter's constructor.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.mappers.BrowseRoomMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory caches nothing, so every get() produces a separate presenter object.
 */
public final class BrowseRoomJoinedPresenter_Factory implements Factory<BrowseRoomJoinedPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<BrowseRoomMapper> browseRoomMapperProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider;

  /**
   * Keeps the providers exactly as passed and does not check them for null, so a null provider
   * fails only later, when get() dereferences it.
   */
  public BrowseRoomJoinedPresenter_Factory(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.browseRoomMapperProvider = browseRoomMapperProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.getAdditionalDataUseCaseProvider = getAdditionalDataUseCaseProvider;
  }

  /**
   * Delegates to the static provideInstance, so the instance path and the static path share one
   * construction routine.
   */
  @Override
  public BrowseRoomJoinedPresenter get() {
    return provideInstance(
        chatroomsRepositoryProvider,
        browseRoomMapperProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        errorMessageHelperProvider,
        getAdditionalDataUseCaseProvider);
  }

  /**
   * Resolves each of the six providers exactly once, in parameter order, and passes the results
   * straight to the constructor.
   */
  public static BrowseRoomJoinedPresenter provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider) {
    // The argument order is repository, mapper, application, current-user repository, error
    // helper, use case. All six types differ, so passing them in the wrong order would fail to
    // compile.
    return new BrowseRoomJoinedPresenter(
        chatroomsRepositoryProvider.get(),
        browseRoomMapperProvider.get(),
        aimChatApplicationProvider.get(),
        currentUserRepositoryProvider.get(),
        errorMessageHelperProvider.get(),
        getAdditionalDataUseCaseProvider.get());
  }

  /**
   * Static entry point that only bundles the providers. No dependency is resolved and no presenter
   * exists until get() is called on the returned factory.
   */
  public static BrowseRoomJoinedPresenter_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<GetAdditionalDataUseCase> getAdditionalDataUseCaseProvider) {
    return new BrowseRoomJoinedPresenter_Factory(
        chatroomsRepositoryProvider,
        browseRoomMapperProvider,
        aimChatApplicationProvider,
        currentUserRepositoryProvider,
        errorMessageHelperProvider,
        getAdditionalDataUseCaseProvider);
  }

  /**
   * Skips providers entirely and performs the same single constructor call with dependencies the
   * caller already holds.
   */
  public static BrowseRoomJoinedPresenter newBrowseRoomJoinedPresenter(
      ChatroomsRepository chatroomsRepository,
      BrowseRoomMapper browseRoomMapper,
      AimChatApplication aimChatApplication,
      CurrentUserRepository currentUserRepository,
      ErrorMessageHelper errorMessageHelper,
      GetAdditionalDataUseCase getAdditionalDataUseCase) {
    return new BrowseRoomJoinedPresenter(
        chatroomsRepository,
        browseRoomMapper,
        aimChatApplication,
        currentUserRepository,
        errorMessageHelper,
        getAdditionalDataUseCase);
  }
}
