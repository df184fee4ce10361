/*
 * Dagger members injector for BrowseRoomAllFragment that fills three members from providers: the
 * DaggerFragment child injector, the base class's toastUtils, and this class's presenter. It
 * reuses the base injector's static helper for toastUtils, so that field is set the same way as
 * for the base class.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomAllPresenter;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BrowseRoomAllFragment_MembersInjector implements MembersInjector<BrowseRoomAllFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<BrowseRoomAllPresenter> presenterProvider;

  public BrowseRoomAllFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<BrowseRoomAllPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrowseRoomAllFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<BrowseRoomAllPresenter> presenterProvider) {
    return new BrowseRoomAllFragment_MembersInjector(childFragmentInjectorProvider, toastUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BrowseRoomAllFragment instance) {
    // Superclass fields are filled first, then this class's presenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BrowseRoomBaseFragment_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A static direct field write, so the field must not be private; it sets this subclass's
   * presenter, not the base class's private one.
   */
  public static void injectPresenter(BrowseRoomAllFragment instance,
      BrowseRoomAllPresenter presenter) {
    instance.presenter = presenter;
  }
}
