/*
 * Fills the five injectable fields of a ShareMessageDialog from four providers given at
 * construction. injectMembers asks each provider for a value in a fixed order and assigns it
 * through a static setter. The ChatroomsRepository provider is queried twice, once for mRooms and
 * once for chatroomsRepository. There is no BaseDialog step here, because ShareMessageDialog
 * extends DialogFragment directly.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareMessageDialog_MembersInjector implements MembersInjector<ShareMessageDialog> {
  private final Provider<NetworkProvider> mNetworkProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  public ShareMessageDialog_MembersInjector(Provider<NetworkProvider> mNetworkProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.mNetworkProvider = mNetworkProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  public static MembersInjector<ShareMessageDialog> create(Provider<NetworkProvider> mNetworkProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new ShareMessageDialog_MembersInjector(mNetworkProvider, chatroomsRepositoryProvider, aimChatApplicationProvider, messagesRepositoryProvider);
  }

  @Override
  public void injectMembers(ShareMessageDialog instance) {
    injectMNetworkProvider(instance, mNetworkProvider.get());
    injectMRooms(instance, chatroomsRepositoryProvider.get());
    // This is a second get call on the same provider. mRooms and chatroomsRepository hold one
    // shared instance or two separate ones, depending on how that provider is scoped.
    injectChatroomsRepository(instance, chatroomsRepositoryProvider.get());
    injectAimChatApplication(instance, aimChatApplicationProvider.get());
    injectMessagesRepository(instance, messagesRepositoryProvider.get());
  }

  /**
   * Like the other static setters, this assigns the field directly with no null check. It can be
   * called on its own, for example to hand a dialog a substitute dependency.
   */
  public static void injectMNetworkProvider(ShareMessageDialog instance, NetworkProvider mNetworkProvider) {
    instance.mNetworkProvider = mNetworkProvider;
  }

  public static void injectMRooms(ShareMessageDialog instance, ChatroomsRepository mRooms) {
    instance.mRooms = mRooms;
  }

  public static void injectChatroomsRepository(ShareMessageDialog instance,
      ChatroomsRepository chatroomsRepository) {
    instance.chatroomsRepository = chatroomsRepository;
  }

  public static void injectAimChatApplication(ShareMessageDialog instance,
      AimChatApplication aimChatApplication) {
    instance.aimChatApplication = aimChatApplication;
  }

  public static void injectMessagesRepository(ShareMessageDialog instance,
      MessagesRepository messagesRepository) {
    instance.messagesRepository = messagesRepository;
  }
}
