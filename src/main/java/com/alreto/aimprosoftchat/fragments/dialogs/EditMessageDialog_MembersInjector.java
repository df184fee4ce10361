/*
 * Fills the four injected fields of an EditMessageDialog from their providers. The dialog receives
 * these values when its onCreateDialog passes it to the host activity's fragment injector; until
 * then, create and the constructor just hold the providers. EditMessageDialog extends
 * DialogFragment directly, so unlike the BaseDialog injectors there is no inherited field to set
 * first.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMessageDialog_MembersInjector implements MembersInjector<EditMessageDialog> {
  /**
   * Holds a provider even though its name matches the dialog's field. injectMembers reads it into
   * the field of the same name.
   */
  private final Provider<NetworkProvider> mNetworkProvider;

  private final Provider<ChatroomsRepository> mRoomsProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public EditMessageDialog_MembersInjector(Provider<NetworkProvider> mNetworkProvider,
      Provider<ChatroomsRepository> mRoomsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.mNetworkProvider = mNetworkProvider;
    this.mRoomsProvider = mRoomsProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  public static MembersInjector<EditMessageDialog> create(
      Provider<NetworkProvider> mNetworkProvider, Provider<ChatroomsRepository> mRoomsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new EditMessageDialog_MembersInjector(mNetworkProvider, mRoomsProvider, aimChatApplicationProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(EditMessageDialog instance) {
    // Each provider is asked once per injection, in field order, and no value is checked for null
    // before it is assigned.
    injectMNetworkProvider(instance, mNetworkProvider.get());
    injectMRooms(instance, mRoomsProvider.get());
    injectAimChatApplication(instance, aimChatApplicationProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  public static void injectMNetworkProvider(EditMessageDialog instance,
      NetworkProvider mNetworkProvider) {
    instance.mNetworkProvider = mNetworkProvider;
  }

  public static void injectMRooms(EditMessageDialog instance,
      ChatroomsRepository mRooms) {
    instance.mRooms = mRooms;
  }

  public static void injectAimChatApplication(EditMessageDialog instance,
      AimChatApplication aimChatApplication) {
    instance.aimChatApplication = aimChatApplication;
  }

  public static void injectToastUtils(EditMessageDialog instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
