/*
 * Injects the base history fragment's single member, the child-fragment injector, taking a fresh
 * value from the stored provider on each injectMembers call. Unlike the subclass injectors, it
 * sets no presenter, because the base class's presenter field is private and not marked @Inject.
 * The subclass injectors repeat this same step before setting their own presenter.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RightDrawerHistoryItemsBaseFragment_MembersInjector implements MembersInjector<RightDrawerHistoryItemsBaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public RightDrawerHistoryItemsBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<RightDrawerHistoryItemsBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new RightDrawerHistoryItemsBaseFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RightDrawerHistoryItemsBaseFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
