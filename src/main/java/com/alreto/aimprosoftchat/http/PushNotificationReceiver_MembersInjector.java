/*
 * Fills PushNotificationReceiver's chatroomsRepository field from a provider. injectMembers
 * fetches one repository per call and hands it to the static injectChatroomsRepository, which
 * writes the package-visible field directly. It therefore has to run before the receiver reads
 * that field.
 */
package com.alreto.aimprosoftchat.http;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationReceiver_MembersInjector implements MembersInjector<PushNotificationReceiver> {
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  public PushNotificationReceiver_MembersInjector(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
  }

  public static MembersInjector<PushNotificationReceiver> create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider) {
    return new PushNotificationReceiver_MembersInjector(chatroomsRepositoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationReceiver instance) {
    injectChatroomsRepository(instance, chatroomsRepositoryProvider.get());
  }

  /**
   * Static, so it can also be called with an already resolved repository; it overwrites any
   * earlier value.
   */
  public static void injectChatroomsRepository(PushNotificationReceiver instance,
      ChatroomsRepository chatroomsRepository) {
    instance.chatroomsRepository = chatroomsRepository;
  }
}
