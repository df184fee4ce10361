/*
 * Dagger Factory for MuteOptionsDialogPresenter that keeps one Provider per constructor
 * dependency. Each get() call asks every provider for a value and builds a new presenter, so any
 * reuse comes from whatever scoping wraps this factory. create builds the factory, and
 * newMuteOptionsDialogPresenter builds a presenter straight from ready instances without
 * providers.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.UnmuteAllUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPMuteOptionsView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuteOptionsDialogPresenter_Factory implements Factory<MuteOptionsDialogPresenter> {
  private final Provider<MVPMuteOptionsView> viewProvider;

  private final Provider<PreferencesRepository> prefsProvider;

  private final Provider<ResourceUtils> utilsProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<UnmuteAllUseCase> unmuteAllUseCaseProvider;

  /**
   * Stores the seven providers in the same order as the presenter constructor's parameters;
   * nothing is resolved until get() is called.
   */
  public MuteOptionsDialogPresenter_Factory(
      Provider<MVPMuteOptionsView> viewProvider,
      Provider<PreferencesRepository> prefsProvider,
      Provider<ResourceUtils> utilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<UnmuteAllUseCase> unmuteAllUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.unmuteAllUseCaseProvider = unmuteAllUseCaseProvider;
  }

  /**
   * Delegates to provideInstance, so each call yields a separate presenter.
   */
  @Override
  public MuteOptionsDialogPresenter get() {
    return provideInstance(viewProvider, prefsProvider, utilsProvider, aimChatApplicationProvider, currentUserRepositoryProvider, observeCurrentUserUseCaseProvider, unmuteAllUseCaseProvider);
  }

  /**
   * Calls get() on each provider in constructor order: view, preferences, resource utils,
   * application, current-user repository, observe-user use case, unmute use case.
   */
  public static MuteOptionsDialogPresenter provideInstance(
      Provider<MVPMuteOptionsView> viewProvider,
      Provider<PreferencesRepository> prefsProvider,
      Provider<ResourceUtils> utilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<UnmuteAllUseCase> unmuteAllUseCaseProvider) {
    return new MuteOptionsDialogPresenter(viewProvider.get(), prefsProvider.get(), utilsProvider.get(), aimChatApplicationProvider.get(), currentUserRepositoryProvider.get(), observeCurrentUserUseCaseProvider.get(), unmuteAllUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no presenter is built here.
   */
  public static MuteOptionsDialogPresenter_Factory create(
      Provider<MVPMuteOptionsView> viewProvider,
      Provider<PreferencesRepository> prefsProvider,
      Provider<ResourceUtils> utilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<UnmuteAllUseCase> unmuteAllUseCaseProvider) {
    return new MuteOptionsDialogPresenter_Factory(viewProvider, prefsProvider, utilsProvider, aimChatApplicationProvider, currentUserRepositoryProvider, observeCurrentUserUseCaseProvider, unmuteAllUseCaseProvider);
  }

  /**
   * Builds the presenter from objects already in hand, with the same argument order as the
   * constructor.
   */
  public static MuteOptionsDialogPresenter newMuteOptionsDialogPresenter(
      MVPMuteOptionsView view,
      PreferencesRepository prefs,
      ResourceUtils resUtils,
      AimChatApplication app,
      CurrentUserRepository currentUserRepository,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      UnmuteAllUseCase unmuteAllUseCase) {
    return new MuteOptionsDialogPresenter(view, prefs, resUtils, app, currentUserRepository, observeCurrentUserUseCase, unmuteAllUseCase);
  }
}
