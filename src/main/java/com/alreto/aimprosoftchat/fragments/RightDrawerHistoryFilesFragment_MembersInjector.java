/*
 * Fills a RightDrawerHistoryFilesFragment's injected members from two providers: the
 * child-fragment injector, set through the DaggerFragment injector helper, and a
 * HistoryFilesPresenter written straight into the fragment's presenter field. The constructor and
 * the static create factory only store the providers. Nothing is fetched until injectMembers runs,
 * which calls get() on each provider once per injected fragment.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.HistoryFilesPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RightDrawerHistoryFilesFragment_MembersInjector implements MembersInjector<RightDrawerHistoryFilesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<HistoryFilesPresenter> presenterProvider;

  public RightDrawerHistoryFilesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HistoryFilesPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RightDrawerHistoryFilesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HistoryFilesPresenter> presenterProvider) {
    return new RightDrawerHistoryFilesFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RightDrawerHistoryFilesFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Each injection pulls the presenter from the provider again, so whether two fragments share
    // one presenter depends on the provider's scope, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public, so the presenter can be set without an injector instance; the direct
   * assignment needs the fragment's field to be non-private and visible in this package.
   */
  public static void injectPresenter(RightDrawerHistoryFilesFragment instance,
      HistoryFilesPresenter presenter) {
    instance.presenter = presenter;
  }
}
