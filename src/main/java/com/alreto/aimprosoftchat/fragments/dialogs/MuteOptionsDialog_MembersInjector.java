package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.MuteOptionsDialogPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Supplies MuteOptionsDialog with its dependencies from Provider instances. It first sets the
 * child fragment injector inherited from BaseDialog through BaseDialog_MembersInjector, then the
 * dialog's own presenter field. Both providers are resolved again on every injectMembers call, in
 * that order.
 */
public final class MuteOptionsDialog_MembersInjector implements MembersInjector<MuteOptionsDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MuteOptionsDialogPresenter> mPresenterProvider;

  public MuteOptionsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MuteOptionsDialogPresenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MuteOptionsDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MuteOptionsDialogPresenter> mPresenterProvider) {
    return new MuteOptionsDialog_MembersInjector(childFragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MuteOptionsDialog instance) {
    BaseDialog_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MuteOptionsDialog instance,
      MuteOptionsDialogPresenter mPresenter) {
    // A direct field write, so mPresenter has to stay non-private on the dialog.
    instance.mPresenter = mPresenter;
  }
}
