/*
 * Fills the injectable fields of a SelectTimezoneDialog from three javax.inject Providers that are
 * handed in once at construction. Each injectMembers call asks every provider for a value and
 * writes them in a fixed order: the child fragment injector through the BaseDialog helper, then
 * the presenter, then the ResourceUtils. The static inject methods are plain field assignments, so
 * they can also be called without an injector instance.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.SelectTimezonePresenter;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectTimezoneDialog_MembersInjector implements MembersInjector<SelectTimezoneDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SelectTimezonePresenter> presenterProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public SelectTimezoneDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SelectTimezonePresenter> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static MembersInjector<SelectTimezoneDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SelectTimezonePresenter> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new SelectTimezoneDialog_MembersInjector(
        childFragmentInjectorProvider, presenterProvider, resourceUtilsProvider);
  }

  @Override
  public void injectMembers(SelectTimezoneDialog instance) {
    // The field declared on BaseDialog is set through that class's own injector helper, and this
    // happens before the dialog's own fields are written.
    BaseDialog_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the presenter field must not be private and
   * this class must stay in SelectTimezoneDialog's package.
   */
  public static void injectPresenter(SelectTimezoneDialog instance, SelectTimezonePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct assignment as injectPresenter. Whatever the provider returns, including null, is
   * stored as is.
   */
  public static void injectResourceUtils(SelectTimezoneDialog instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}
