/*
 * Fills a RightDrawerHistoryItemsFragment's injected members from two providers: the
 * child-fragment injector, set through the DaggerFragment injector helper, and a
 * HistoryAllItemsPresenter assigned straight to the fragment's presenter field. The constructor
 * and create factory only keep the providers. Values are fetched in injectMembers, once per
 * injected fragment.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.HistoryAllItemsPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RightDrawerHistoryItemsFragment_MembersInjector implements MembersInjector<RightDrawerHistoryItemsFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<HistoryAllItemsPresenter> presenterProvider;

  public RightDrawerHistoryItemsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HistoryAllItemsPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RightDrawerHistoryItemsFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HistoryAllItemsPresenter> presenterProvider) {
    return new RightDrawerHistoryItemsFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RightDrawerHistoryItemsFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // The presenter has to be set here before the base onAttach calls getPresenter, or the base
    // fragment would receive null.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public so the presenter can be set without an injector instance; the direct
   * assignment needs the field to be non-private and in this package.
   */
  public static void injectPresenter(RightDrawerHistoryItemsFragment instance,
      HistoryAllItemsPresenter presenter) {
    instance.presenter = presenter;
  }
}
