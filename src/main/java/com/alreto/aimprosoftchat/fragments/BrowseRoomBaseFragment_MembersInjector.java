/*
 * Dagger members injector for BrowseRoomBaseFragment that fills the DaggerFragment child injector
 * and then toastUtils, each from its own provider. BrowseRoomAllFragment's injector calls its
 * static injectToastUtils directly.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BrowseRoomBaseFragment_MembersInjector implements MembersInjector<BrowseRoomBaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public BrowseRoomBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  public static MembersInjector<BrowseRoomBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new BrowseRoomBaseFragment_MembersInjector(childFragmentInjectorProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(BrowseRoomBaseFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  /**
   * Writes the package-visible field directly, so toastUtils must stay non-private for this to
   * compile; showErrorToast relies on it being set.
   */
  public static void injectToastUtils(BrowseRoomBaseFragment instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
