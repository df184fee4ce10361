/*
 * Fills the four injectable fields of EditPasswordDialog (network provider, permission helper,
 * application and toast helper) from Provider instances. The constructor and the static create
 * factory only store the providers. injectMembers then resolves them one by one and hands each
 * value to a static inject method that assigns the matching field on the dialog. Because those
 * methods write the fields directly, the fields on EditPasswordDialog cannot be private.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.PermissionHelper;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPasswordDialog_MembersInjector implements MembersInjector<EditPasswordDialog> {
  /**
   * Providers are kept instead of resolved objects, so every injectMembers call runs get() again.
   * Whether that returns a shared object or a new one depends on how each provider is scoped.
   */
  private final Provider<NetworkProvider> mNetworkProvider;

  private final Provider<PermissionHelper> mPermissionHelperProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public EditPasswordDialog_MembersInjector(Provider<NetworkProvider> mNetworkProvider,
      Provider<PermissionHelper> mPermissionHelperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.mNetworkProvider = mNetworkProvider;
    this.mPermissionHelperProvider = mPermissionHelperProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  public static MembersInjector<EditPasswordDialog> create(
      Provider<NetworkProvider> mNetworkProvider,
      Provider<PermissionHelper> mPermissionHelperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new EditPasswordDialog_MembersInjector(
        mNetworkProvider, mPermissionHelperProvider, aimChatApplicationProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(EditPasswordDialog instance) {
    // The providers are resolved in this fixed order and assigned straight away, so a provider
    // that fails on get() leaves the fields after it unset on this instance.
    injectMNetworkProvider(instance, mNetworkProvider.get());
    injectMPermissionHelper(instance, mPermissionHelperProvider.get());
    injectAimChatApplication(instance, aimChatApplicationProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  /**
   * Being static, this sets a single field without building the injector. The caller can therefore
   * supply its own value for just this dependency.
   */
  public static void injectMNetworkProvider(EditPasswordDialog instance,
      NetworkProvider mNetworkProvider) {
    instance.mNetworkProvider = mNetworkProvider;
  }

  public static void injectMPermissionHelper(EditPasswordDialog instance,
      PermissionHelper mPermissionHelper) {
    instance.mPermissionHelper = mPermissionHelper;
  }

  public static void injectAimChatApplication(EditPasswordDialog instance,
      AimChatApplication aimChatApplication) {
    instance.aimChatApplication = aimChatApplication;
  }

  public static void injectToastUtils(EditPasswordDialog instance,
      ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
