/*
 * Dagger members injector for AbstractSidebarFragment; it adds no fields of its own and only fills
 * the DaggerFragment child-fragment injector from its provider.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AbstractSidebarFragment_MembersInjector implements MembersInjector<AbstractSidebarFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public AbstractSidebarFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<AbstractSidebarFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new AbstractSidebarFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AbstractSidebarFragment instance) {
    // The provider is queried on each call, so each injected instance gets whatever the provider
    // returns at that moment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
