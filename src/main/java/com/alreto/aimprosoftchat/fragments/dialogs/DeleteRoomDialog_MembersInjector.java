/*
 * Injects a DeleteRoomDialog. The inherited child-fragment injector is set first, through
 * BaseDialog's injector, and then the dialog's own ResourceUtils field is set from its provider.
 * create and the constructor only keep the two providers; nothing is read from them until
 * injectMembers runs.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeleteRoomDialog_MembersInjector implements MembersInjector<DeleteRoomDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public DeleteRoomDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static MembersInjector<DeleteRoomDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new DeleteRoomDialog_MembersInjector(childFragmentInjectorProvider, resourceUtilsProvider);
  }

  @Override
  public void injectMembers(DeleteRoomDialog instance) {
    BaseDialog_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  /**
   * A bare field assignment that can be called on its own to give the dialog a particular
   * ResourceUtils without going through a provider.
   */
  public static void injectResourceUtils(DeleteRoomDialog instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}
