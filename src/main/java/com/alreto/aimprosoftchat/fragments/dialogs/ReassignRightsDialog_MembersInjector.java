/*
 * Fills the injected fields of a ReassignRightsDialog from four providers. injectMembers first
 * sets the base class's child fragment injector through BaseDialog_MembersInjector, then the
 * presenter, the resource utils and the toast utils. It calls get on each provider only at that
 * moment. The static inject methods assign the dialog's package-private fields directly, so those
 * fields must stay visible within this package for this class to compile.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.ReassignRightsPresenter;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ReassignRightsDialog_MembersInjector implements MembersInjector<ReassignRightsDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ReassignRightsPresenter> presenterProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public ReassignRightsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ReassignRightsPresenter> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  /**
   * Does the same as the constructor; the providers are only stored, and nothing is obtained from
   * them until injectMembers runs.
   */
  public static MembersInjector<ReassignRightsDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ReassignRightsPresenter> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new ReassignRightsDialog_MembersInjector(
        childFragmentInjectorProvider, presenterProvider, resourceUtilsProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(ReassignRightsDialog instance) {
    // The base class field is filled before the subclass fields.
    BaseDialog_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  public static void injectPresenter(
      ReassignRightsDialog instance, ReassignRightsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceUtils(ReassignRightsDialog instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  public static void injectToastUtils(ReassignRightsDialog instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
