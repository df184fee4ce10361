/*
 * Fills a RoomDismissDialog's injected fields from three providers. injectMembers sets the base
 * class's child fragment injector through BaseDialog_MembersInjector, then the chatrooms
 * repository, then the resource utils, calling get on each provider at that moment. The static
 * setters write the dialog's package-private fields directly, so those fields must stay visible
 * within this package. onCreateDialog already uses resourceUtils, so injection has to finish
 * before the dialog is created.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class RoomDismissDialog_MembersInjector implements MembersInjector<RoomDismissDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public RoomDismissDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Only stores the providers; nothing is obtained from them until injectMembers runs.
   */
  public static MembersInjector<RoomDismissDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new RoomDismissDialog_MembersInjector(
        childFragmentInjectorProvider, chatroomsRepositoryProvider, resourceUtilsProvider);
  }

  @Override
  public void injectMembers(RoomDismissDialog instance) {
    BaseDialog_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectChatroomsRepository(instance, chatroomsRepositoryProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  public static void injectChatroomsRepository(
      RoomDismissDialog instance, ChatroomsRepository chatroomsRepository) {
    instance.chatroomsRepository = chatroomsRepository;
  }

  public static void injectResourceUtils(RoomDismissDialog instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}
