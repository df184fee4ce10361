/*
 * Sets the injected notifications manager field on an existing GeneralLeftBarDialogPresenter.
 * injectMembers resolves the value from its provider on each call. The static
 * injectPushNotificationsManager takes a ready value, and the factory uses it right after
 * construction. Direct assignment works because the field is package-private and in the same
 * package.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralLeftBarDialogPresenter_MembersInjector implements MembersInjector<GeneralLeftBarDialogPresenter> {
  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  public GeneralLeftBarDialogPresenter_MembersInjector(Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
  }

  public static MembersInjector<GeneralLeftBarDialogPresenter> create(Provider<PushNotificationsManager> pushNotificationsManagerProvider) {
    return new GeneralLeftBarDialogPresenter_MembersInjector(pushNotificationsManagerProvider);
  }

  @Override
  public void injectMembers(GeneralLeftBarDialogPresenter instance) {
    injectPushNotificationsManager(instance, pushNotificationsManagerProvider.get());
  }

  /**
   * Assigns without checking, so calling it again replaces the earlier manager.
   */
  public static void injectPushNotificationsManager(GeneralLeftBarDialogPresenter instance,
      PushNotificationsManager pushNotificationsManager) {
    instance.pushNotificationsManager = pushNotificationsManager;
  }
}
