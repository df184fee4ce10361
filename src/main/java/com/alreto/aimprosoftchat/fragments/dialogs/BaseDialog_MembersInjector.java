/*
 * Writes the child-fragment injector into a BaseDialog from a provider. Subclass injectors, such
 * as the one for DeleteRoomDialog, call the static injectChildFragmentInjector to set the
 * inherited field through this one method.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseDialog_MembersInjector implements MembersInjector<BaseDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseDialog_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDialog instance) {
    // The provider is asked on every call, so each injected dialog gets whatever the binding
    // supplies at that moment.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  public static void injectChildFragmentInjector(BaseDialog instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
