/*
 * Fills the injectable fields of a BrowseRoomJoinedFragment from three Dagger providers. Each
 * injectMembers call takes one value from every provider and passes it to a static setter: the
 * child fragment injector goes through the DaggerFragment injector, the toast helper through
 * BrowseRoomBaseFragment_MembersInjector, and the presenter through injectPresenter here.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.BrowseRoomJoinedPresenter;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BrowseRoomJoinedFragment_MembersInjector implements MembersInjector<BrowseRoomJoinedFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<BrowseRoomJoinedPresenter> presenterProvider;

  public BrowseRoomJoinedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<BrowseRoomJoinedPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only wraps the constructor. It takes the same three providers in the same
   * order.
   */
  public static MembersInjector<BrowseRoomJoinedFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<BrowseRoomJoinedPresenter> presenterProvider) {
    return new BrowseRoomJoinedFragment_MembersInjector(
        childFragmentInjectorProvider, toastUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BrowseRoomJoinedFragment instance) {
    // Fields declared by the superclasses are filled first. Only after that is the presenter
    // declared on BrowseRoomJoinedFragment itself set.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BrowseRoomBaseFragment_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns straight to the fragment's presenter field with no null check. Because it is static,
   * it can be called without an injector instance.
   */
  public static void injectPresenter(
      BrowseRoomJoinedFragment instance, BrowseRoomJoinedPresenter presenter) {
    instance.presenter = presenter;
  }
}
