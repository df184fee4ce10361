/*
 * Fills the injected fields of RightSideBarFragment, with one provider per dependency.
 * injectMembers pulls a fresh value from each provider and writes them in order: first the child
 * fragment injector through DaggerFragment's own injector, then the presenter, then resourceUtils.
 * The static inject methods assign the package-private fields directly, so they work only from the
 * same package.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.RightSideBarPresenterImpl;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RightSideBarFragment_MembersInjector implements MembersInjector<RightSideBarFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RightSideBarPresenterImpl> presenterProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  public RightSideBarFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RightSideBarPresenterImpl> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  public static MembersInjector<RightSideBarFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RightSideBarPresenterImpl> presenterProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new RightSideBarFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider, resourceUtilsProvider);
  }

  @Override
  public void injectMembers(RightSideBarFragment instance) {
    // The superclass field is set first, matching DaggerFragment's own injection.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  public static void injectPresenter(RightSideBarFragment instance,
      RightSideBarPresenterImpl presenter) {
    // Direct field write. This is why presenter and resourceUtils in the fragment are not private.
    instance.presenter = presenter;
  }

  public static void injectResourceUtils(RightSideBarFragment instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}
