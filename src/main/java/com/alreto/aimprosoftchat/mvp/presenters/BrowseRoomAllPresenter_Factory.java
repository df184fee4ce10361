/*
 * Builds BrowseRoomAllPresenter instances for Dagger from six providers, one for each constructor
 * argument. create only stores the providers; get resolves all six and calls the package-private
 * constructor through provideInstance. newBrowseRoomAllPresenter skips providers and takes ready
 * dependencies. The factory keeps no instance, so every get call builds a new presenter, and
 * sharing one instance is left to whoever holds the factory.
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

public final class BrowseRoomAllPresenter_Factory implements Factory<BrowseRoomAllPresenter> {
  /**
   * Providers are held instead of values, so each dependency is looked up again on every get call.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<BrowseRoomMapper> browseRoomMapperProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<GetAdditionalDataUseCase> additionalDataUseCaseProvider;

  public BrowseRoomAllPresenter_Factory(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<GetAdditionalDataUseCase> additionalDataUseCaseProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.browseRoomMapperProvider = browseRoomMapperProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.additionalDataUseCaseProvider = additionalDataUseCaseProvider;
  }

  @Override
  public BrowseRoomAllPresenter get() {
    // Delegates to the static builder so that both paths share one construction sequence.
    return provideInstance(chatroomsRepositoryProvider, browseRoomMapperProvider, aimChatApplicationProvider, currentUserRepositoryProvider, errorMessageHelperProvider, additionalDataUseCaseProvider);
  }

  public static BrowseRoomAllPresenter provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider, Provider<BrowseRoomMapper> browseRoomMapperProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<ErrorMessageHelper> errorMessageHelperProvider, Provider<GetAdditionalDataUseCase> additionalDataUseCaseProvider) {
    // Each provider is resolved once per call, in constructor argument order. A provider that
    // throws stops construction before the presenter exists.
    return new BrowseRoomAllPresenter(chatroomsRepositoryProvider.get(), browseRoomMapperProvider.get(), aimChatApplicationProvider.get(), currentUserRepositoryProvider.get(), errorMessageHelperProvider.get(), additionalDataUseCaseProvider.get());
  }

  public static BrowseRoomAllPresenter_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<GetAdditionalDataUseCase> additionalDataUseCaseProvider) {
    // Only stores the providers; none of them is called until get.
    return new BrowseRoomAllPresenter_Factory(chatroomsRepositoryProvider, browseRoomMapperProvider, aimChatApplicationProvider, currentUserRepositoryProvider, errorMessageHelperProvider, additionalDataUseCaseProvider);
  }

  public static BrowseRoomAllPresenter newBrowseRoomAllPresenter(
      ChatroomsRepository chatroomsRepository, BrowseRoomMapper browseRoomMapper, AimChatApplication aimChatApplication, CurrentUserRepository currentUserRepository, ErrorMessageHelper errorMessageHelper, GetAdditionalDataUseCase additionalDataUseCase) {
    // For callers that already hold the dependencies; the presenter is built directly with no
    // provider lookup.
    return new BrowseRoomAllPresenter(chatroomsRepository, browseRoomMapper, aimChatApplication, currentUserRepository, errorMessageHelper, additionalDataUseCase);
  }
}
