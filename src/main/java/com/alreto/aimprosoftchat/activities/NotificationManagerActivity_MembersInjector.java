/*
 * Fills the three injectable fields of a NotificationManagerActivity from providers passed to the
 * constructor or to create. injectMembers first sets the fragment injector that DaggerActivity
 * holds, then the repository and the network provider. It asks each provider for one value per
 * activity injected.
 */
package com.alreto.aimprosoftchat.activities;

import android.app.Fragment;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import dagger.MembersInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotificationManagerActivity_MembersInjector implements MembersInjector<NotificationManagerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * The providers are stored without checks. A null provider fails with a NullPointerException
   * only when injectMembers calls get on it.
   */
  public NotificationManagerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<NotificationManagerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    return new NotificationManagerActivity_MembersInjector(fragmentInjectorProvider, chatroomsRepositoryProvider, networkProvider);
  }

  @Override
  public void injectMembers(NotificationManagerActivity instance) {
    // The base-class setter is reached through DaggerActivity_MembersInjector because that field
    // belongs to DaggerActivity, not to this activity.
    DaggerActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectChatroomsRepository(instance, chatroomsRepositoryProvider.get());
    injectNetworkProvider(instance, networkProvider.get());
  }

  /**
   * The setter writes the field directly, so chatroomsRepository and networkProvider must stay
   * non-private and in this package for this to compile.
   */
  public static void injectChatroomsRepository(NotificationManagerActivity instance,
      ChatroomsRepository chatroomsRepository) {
    instance.chatroomsRepository = chatroomsRepository;
  }

  public static void injectNetworkProvider(NotificationManagerActivity instance,
      NetworkProvider networkProvider) {
    instance.networkProvider = networkProvider;
  }
}
