/*
 * Builds EditProfilePresenter objects from fourteen Providers, one per constructor parameter,
 * stored in the constructor's parameter order. get() forwards all fourteen to the static
 * provideInstance, which resolves each provider and calls the constructor, so every get() returns
 * a new presenter and nothing is cached. create wraps providers in a factory without resolving any
 * of them, while newEditProfilePresenter takes already resolved values and calls the constructor
 * directly. The same fourteen-slot order runs through the fields, the constructor, create, get,
 * provideInstance and newEditProfilePresenter. Adding or moving a dependency therefore means
 * changing all of them together.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.UpdateCurrentUserProfileUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPEditProfileView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.IntentUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.TimezoneUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Supplies the edit-profile view the presenter is built with; it fills the first constructor
   * argument.
   */
  private final Provider<MVPEditProfileView> editProfileViewProvider;

  /**
   * Named to match the constructor parameter mPreferences, taking that parameter name as it
   * stands.
   */
  private final Provider<PreferencesRepository> mPreferencesProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<TimezoneUtils> timezoneUtilsProvider;

  /**
   * Despite the name, this holds a Provider of ImageProvider, not an ImageProvider itself. The
   * actual ImageProvider is only obtained inside provideInstance.
   */
  private final Provider<ImageProvider> imageProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Supplies the application object as a constructor argument, resolved at each get() like any
   * other dependency.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Like imageProvider, this is a Provider wrapping a NetworkProvider, and calling get() on it
   * yields the NetworkProvider handed to the presenter.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<UpdateCurrentUserProfileUseCase> updateCurrentUserProfileUseCaseProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<IntentUtils> intentUtilsProvider;

  /**
   * Last of the fourteen slots, and passed last everywhere to match the constructor's final
   * parameter.
   */
  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory does not touch
   * any dependency.
   */
  public EditProfilePresenter_Factory(
      Provider<MVPEditProfileView> editProfileViewProvider,
      Provider<PreferencesRepository> mPreferencesProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider,
      Provider<ImageProvider> imageProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<UpdateCurrentUserProfileUseCase> updateCurrentUserProfileUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    this.editProfileViewProvider = editProfileViewProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.timezoneUtilsProvider = timezoneUtilsProvider;
    this.imageProvider = imageProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.networkProvider = networkProvider;
    this.updateCurrentUserProfileUseCaseProvider = updateCurrentUserProfileUseCaseProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
  }

  /**
   * Each call makes fourteen provider lookups and one constructor call; ten calls give ten
   * presenters from a hundred and forty lookups.
   */
  @Override
  public EditProfilePresenter get() {
    return provideInstance(
        editProfileViewProvider,
        mPreferencesProvider,
        chatroomsRepositoryProvider,
        timezoneUtilsProvider,
        imageProvider,
        resourceUtilsProvider,
        aimChatApplicationProvider,
        networkProvider,
        updateCurrentUserProfileUseCaseProvider,
        observeCurrentUserUseCaseProvider,
        currentUserRepositoryProvider,
        errorMessageHelperProvider,
        intentUtilsProvider,
        getCurrentUserUseCaseProvider);
  }

  /**
   * Arguments are evaluated left to right, so the view is resolved first and getCurrentUserUseCase
   * last. If any provider throws, the later ones are not queried and no presenter is made.
   */
  public static EditProfilePresenter provideInstance(
      Provider<MVPEditProfileView> editProfileViewProvider,
      Provider<PreferencesRepository> mPreferencesProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider,
      Provider<ImageProvider> imageProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<UpdateCurrentUserProfileUseCase> updateCurrentUserProfileUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    // This method adds no checks of its own, so whatever each provider returns, including null,
    // reaches the constructor unchanged.
    return new EditProfilePresenter(
        editProfileViewProvider.get(),
        mPreferencesProvider.get(),
        chatroomsRepositoryProvider.get(),
        timezoneUtilsProvider.get(),
        imageProvider.get(),
        resourceUtilsProvider.get(),
        aimChatApplicationProvider.get(),
        networkProvider.get(),
        updateCurrentUserProfileUseCaseProvider.get(),
        observeCurrentUserUseCaseProvider.get(),
        currentUserRepositoryProvider.get(),
        errorMessageHelperProvider.get(),
        intentUtilsProvider.get(),
        getCurrentUserUseCaseProvider.get());
  }

  /**
   * Static entry point for building the factory; it passes the providers through in the order the
   * constructor expects.
   */
  public static EditProfilePresenter_Factory create(
      Provider<MVPEditProfileView> editProfileViewProvider,
      Provider<PreferencesRepository> mPreferencesProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<TimezoneUtils> timezoneUtilsProvider,
      Provider<ImageProvider> imageProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<UpdateCurrentUserProfileUseCase> updateCurrentUserProfileUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<IntentUtils> intentUtilsProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider) {
    return new EditProfilePresenter_Factory(
        editProfileViewProvider,
        mPreferencesProvider,
        chatroomsRepositoryProvider,
        timezoneUtilsProvider,
        imageProvider,
        resourceUtilsProvider,
        aimChatApplicationProvider,
        networkProvider,
        updateCurrentUserProfileUseCaseProvider,
        observeCurrentUserUseCaseProvider,
        currentUserRepositoryProvider,
        errorMessageHelperProvider,
        intentUtilsProvider,
        getCurrentUserUseCaseProvider);
  }

  /**
   * Here imageProvider and networkProvider name the resolved ImageProvider and NetworkProvider
   * values, not Providers as the same-named fields do. The caller does the resolving, and no
   * lookup happens in this method.
   */
  public static EditProfilePresenter newEditProfilePresenter(
      MVPEditProfileView editProfileView,
      PreferencesRepository mPreferences,
      ChatroomsRepository chatroomsRepository,
      TimezoneUtils timezoneUtils,
      ImageProvider imageProvider,
      ResourceUtils resourceUtils,
      AimChatApplication aimChatApplication,
      NetworkProvider networkProvider,
      UpdateCurrentUserProfileUseCase updateCurrentUserProfileUseCase,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      CurrentUserRepository currentUserRepository,
      ErrorMessageHelper errorMessageHelper,
      IntentUtils intentUtils,
      GetCurrentUserUseCase getCurrentUserUseCase) {
    return new EditProfilePresenter(
        editProfileView,
        mPreferences,
        chatroomsRepository,
        timezoneUtils,
        imageProvider,
        resourceUtils,
        aimChatApplication,
        networkProvider,
        updateCurrentUserProfileUseCase,
        observeCurrentUserUseCase,
        currentUserRepository,
        errorMessageHelper,
        intentUtils,
        getCurrentUserUseCase);
  }
}
