package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.GeneralLeftBarDialogPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects the field inherited from BaseDialog first, then this dialog's presenter.
 */
public final class GeneralLeftBarDialog_MembersInjector implements MembersInjector<GeneralLeftBarDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<GeneralLeftBarDialogPresenter> presenterProvider;

  public GeneralLeftBarDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GeneralLeftBarDialogPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeneralLeftBarDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<GeneralLeftBarDialogPresenter> presenterProvider) {
    return new GeneralLeftBarDialog_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GeneralLeftBarDialog instance) {
    // The base class field is filled through BaseDialog's own injector, so BaseDialog and this
    // subclass share one injection path.
    BaseDialog_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GeneralLeftBarDialog instance,
      GeneralLeftBarDialogPresenter presenter) {
    // The presenter field must stay non-private for this assignment.
    instance.presenter = presenter;
  }
}
