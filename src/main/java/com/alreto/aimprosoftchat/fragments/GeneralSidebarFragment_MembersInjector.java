/*
 * Sets the fragment's injected fields from Dagger providers: the child fragment injector,
 * presenter, resource utilities and shared-preferences provider. injectMembers asks each provider
 * once per call, in that order, and hands the results to static setters. The setters assign the
 * fragment's package-private fields directly, which only works from the same package.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.GeneralSidebarFragmentPresenter;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GeneralSidebarFragment_MembersInjector implements MembersInjector<GeneralSidebarFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<GeneralSidebarFragmentPresenter> presenterProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  /**
   * Keeps the four providers; nothing is resolved until injectMembers runs.
   */
  public GeneralSidebarFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GeneralSidebarFragmentPresenter> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Static factory with the same arguments and result as the constructor.
   */
  public static MembersInjector<GeneralSidebarFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GeneralSidebarFragmentPresenter> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new GeneralSidebarFragment_MembersInjector(
        childFragmentInjectorProvider,
        presenterProvider,
        resourceUtilsProvider,
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GeneralSidebarFragment instance) {
    // The child fragment injector is set through the support DaggerFragment injector's helper
    // instead of a setter in this class.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectSharedPreferencesProvider(instance, sharedPreferencesProvider.get());
  }

  /**
   * These static setters let a caller inject one field at a time without building the whole
   * injector.
   */
  public static void injectPresenter(GeneralSidebarFragment instance,
      GeneralSidebarFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourceUtils(GeneralSidebarFragment instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  public static void injectSharedPreferencesProvider(GeneralSidebarFragment instance,
      SharedPreferencesProvider sharedPreferencesProvider) {
    instance.sharedPreferencesProvider = sharedPreferencesProvider;
  }
}
