/*
 * A Dagger Factory for GeneralLeftBarDialogPresenter. provideInstance resolves four providers for
 * the constructor, then sets pushNotificationsManager on the new instance through the members
 * injector's static method, so the presenter returned from get has that field filled.
 * newGeneralLeftBarDialogPresenter only calls the constructor, leaving the field null until
 * injected separately.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LogoutUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralLeftSideBarDialogView;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralLeftBarDialogPresenter_Factory implements Factory<GeneralLeftBarDialogPresenter> {
  /**
   * Only the first four providers feed the constructor, and the fifth supplies the field injected
   * afterwards.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<MVPGeneralLeftSideBarDialogView> dialogViewProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  /**
   * Stores the providers without resolving any of them.
   */
  public GeneralLeftBarDialogPresenter_Factory(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MVPGeneralLeftSideBarDialogView> dialogViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.dialogViewProvider = dialogViewProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
  }

  /**
   * Each call builds and field-injects a new presenter.
   */
  @Override
  public GeneralLeftBarDialogPresenter get() {
    return provideInstance(
        logoutUseCaseProvider,
        dialogViewProvider,
        resourceUtilsProvider,
        aimChatApplicationProvider,
        pushNotificationsManagerProvider);
  }

  /**
   * The constructor runs first, and the notifications manager is injected into the finished
   * instance after it. Reversing this order is impossible because the field belongs to the
   * instance.
   */
  public static GeneralLeftBarDialogPresenter provideInstance(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MVPGeneralLeftSideBarDialogView> dialogViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    GeneralLeftBarDialogPresenter instance = new GeneralLeftBarDialogPresenter(
        logoutUseCaseProvider.get(), dialogViewProvider.get(), resourceUtilsProvider.get(), aimChatApplicationProvider.get());
    GeneralLeftBarDialogPresenter_MembersInjector.injectPushNotificationsManager(instance, pushNotificationsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the five providers in a factory.
   */
  public static GeneralLeftBarDialogPresenter_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MVPGeneralLeftSideBarDialogView> dialogViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    return new GeneralLeftBarDialogPresenter_Factory(
        logoutUseCaseProvider,
        dialogViewProvider,
        resourceUtilsProvider,
        aimChatApplicationProvider,
        pushNotificationsManagerProvider);
  }

  /**
   * Constructor-only path: the returned presenter has no notifications manager until one is
   * injected.
   */
  public static GeneralLeftBarDialogPresenter newGeneralLeftBarDialogPresenter(
      LogoutUseCase logoutUseCase,
      MVPGeneralLeftSideBarDialogView dialogView,
      ResourceUtils resourceUtils,
      AimChatApplication aimChatApplication) {
    return new GeneralLeftBarDialogPresenter(
        logoutUseCase, dialogView, resourceUtils, aimChatApplication);
  }
}
