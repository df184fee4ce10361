/*
 * Fills the injectable fields of a SmileReactionDialog from four providers that are stored at
 * construction. injectMembers first sets the child fragment injector declared on BaseDialog
 * through that class's helper. It then sets the ImageProvider, ToastUtils and ErrorMessageHelper
 * fields, one get call on each provider. The dialog's getNewWidth and getNewHeight use
 * imageProvider, so injection must happen before those methods run.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SmileReactionDialog_MembersInjector implements MembersInjector<SmileReactionDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  public SmileReactionDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ImageProvider> imageProvider, Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.imageProvider = imageProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
  }

  public static MembersInjector<SmileReactionDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ImageProvider> imageProvider, Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    return new SmileReactionDialog_MembersInjector(
        childFragmentInjectorProvider, imageProvider, toastUtilsProvider, errorMessageHelperProvider);
  }

  @Override
  public void injectMembers(SmileReactionDialog instance) {
    // The parent class's field is filled before the subclass fields, matching the order used by
    // SelectTimezoneDialog_MembersInjector.
    BaseDialog_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectImageProvider(instance, imageProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
  }

  /**
   * Direct assignment with no null check, so the dialog's imageProvider field must be visible from
   * this package. The same holds for the other two setters below.
   */
  public static void injectImageProvider(SmileReactionDialog instance, ImageProvider imageProvider) {
    instance.imageProvider = imageProvider;
  }

  public static void injectToastUtils(SmileReactionDialog instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  public static void injectErrorMessageHelper(SmileReactionDialog instance,
      ErrorMessageHelper errorMessageHelper) {
    instance.errorMessageHelper = errorMessageHelper;
  }
}
