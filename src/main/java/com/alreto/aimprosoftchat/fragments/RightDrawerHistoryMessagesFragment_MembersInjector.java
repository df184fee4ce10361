/*
 * Fills a RightDrawerHistoryMessagesFragment's injected members from two providers: the
 * child-fragment injector, set through the DaggerFragment injector helper, and a
 * HistoryMessagesPresenter assigned straight to the fragment's presenter field. The constructor
 * and create factory only keep the providers. Each injectMembers call fetches one value from each
 * provider.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.HistoryMessagesPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RightDrawerHistoryMessagesFragment_MembersInjector implements MembersInjector<RightDrawerHistoryMessagesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<HistoryMessagesPresenter> presenterProvider;

  public RightDrawerHistoryMessagesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HistoryMessagesPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RightDrawerHistoryMessagesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HistoryMessagesPresenter> presenterProvider) {
    return new RightDrawerHistoryMessagesFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RightDrawerHistoryMessagesFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Setting the presenter here makes it available when the base onAttach calls getPresenter
    // right after injection.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public so the presenter can be set without an injector instance; the direct
   * assignment needs the fragment's field to be non-private and visible in this package.
   */
  public static void injectPresenter(RightDrawerHistoryMessagesFragment instance,
      HistoryMessagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
