/*
 * Builds RoomSettingsPresenter objects for Dagger from nine providers, one per constructor
 * parameter of the presenter. The constructor only stores the providers. get() hands them to the
 * static provideInstance, which calls each provider's get() and passes the nine results to the
 * presenter's constructor. create wraps a set of providers in a new factory, while
 * newRoomSettingsPresenter skips the providers and builds a presenter from dependencies that are
 * already resolved.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomSettingsView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class; the code below uses fully typed
 * providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomSettingsPresenter_Factory implements Factory<RoomSettingsPresenter> {
  // Each field holds a provider rather than a resolved dependency, so nothing is looked up until
  // get() runs, and every get() looks everything up again.
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<MVPRoomSettingsView> roomSettingsViewProvider;

  // Supplies the ChatroomsRepository that becomes the presenter's third constructor argument.
  private final Provider<ChatroomsRepository> mRoomsProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  // Typed as the IAdditionalDataRepository interface, so any implementation bound in the graph is
  // accepted; its value is the presenter's last argument.
  private final Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider;

  // Only stores the references and calls no provider, so building the factory resolves no
  // dependencies.
  public RoomSettingsPresenter_Factory(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<MVPRoomSettingsView> roomSettingsViewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.roomSettingsViewProvider = roomSettingsViewProvider;
    this.mRoomsProvider = mRoomsProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.networkProvider = networkProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.additionalDataCountRepositoryProvider = additionalDataCountRepositoryProvider;
  }

  // Keeps no cached presenter: each call builds a new RoomSettingsPresenter, so two calls give two
  // distinct objects.
  @Override
  public RoomSettingsPresenter get() {
    return provideInstance(
        currentUserRepositoryProvider, roomSettingsViewProvider, mRoomsProvider, aimChatApplicationProvider, getCachedUserByIdUseCaseProvider, networkProvider, getUserByIdUseCaseProvider, errorMessageHelperProvider, additionalDataCountRepositoryProvider);
  }

  // Static so that other Dagger code can build a presenter from any set of providers without
  // creating a factory. The argument order must match the RoomSettingsPresenter constructor
  // exactly.
  public static RoomSettingsPresenter provideInstance(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<MVPRoomSettingsView> roomSettingsViewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    // Java evaluates the nine get() calls left to right, so the current-user repository is
    // resolved first and the additional-data repository last. If any provider throws, no presenter
    // is created and the exception reaches the caller.
    return new RoomSettingsPresenter(currentUserRepositoryProvider.get(), roomSettingsViewProvider.get(), mRoomsProvider.get(), aimChatApplicationProvider.get(), getCachedUserByIdUseCaseProvider.get(), networkProvider.get(), getUserByIdUseCaseProvider.get(), errorMessageHelperProvider.get(), additionalDataCountRepositoryProvider.get());
  }

  // Only wraps the given providers; none of them is called until get() is invoked on the returned
  // factory.
  public static RoomSettingsPresenter_Factory create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<MVPRoomSettingsView> roomSettingsViewProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IAdditionalDataRepository> additionalDataCountRepositoryProvider) {
    return new RoomSettingsPresenter_Factory(currentUserRepositoryProvider, roomSettingsViewProvider, mRoomsProvider, aimChatApplicationProvider, getCachedUserByIdUseCaseProvider, networkProvider, getUserByIdUseCaseProvider, errorMessageHelperProvider, additionalDataCountRepositoryProvider);
  }

  // Takes dependencies that are already resolved and passes them straight through, so a presenter
  // can be built without any providers.
  public static RoomSettingsPresenter newRoomSettingsPresenter(
      CurrentUserRepository currentUserRepository, MVPRoomSettingsView roomSettingsView,
      ChatroomsRepository mRooms, AimChatApplication aimChatApplication,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase, NetworkProvider network,
      GetUserByIdUseCase getUserByIdUseCase, ErrorMessageHelper errorMessageHelper,
      IAdditionalDataRepository additionalDataCountRepository) {
    return new RoomSettingsPresenter(currentUserRepository, roomSettingsView, mRooms, aimChatApplication, getCachedUserByIdUseCase, network, getUserByIdUseCase, errorMessageHelper, additionalDataCountRepository);
  }
}
