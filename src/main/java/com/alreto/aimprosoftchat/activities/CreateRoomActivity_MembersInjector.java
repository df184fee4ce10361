/*
 * Fills the injected fields of CreateRoomActivity from eight providers. The constructor and create
 * only store those providers, and nothing is resolved until injectMembers runs. injectMembers
 * takes one value from each provider and sets the fields layer by layer: the dagger-android
 * activity base first, then BaseActivity, then BaseConnectionStatusActivity, and last the
 * activity's own presenter and toast helper. The static inject methods write the activity's fields
 * directly, so mPresenter and toastUtils must stay visible within this package.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.CreateRoomPresenter;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CreateRoomActivity_MembersInjector implements MembersInjector<CreateRoomActivity> {
  /**
   * Each provider field feeds exactly one injected field, either in the activity or in one of its
   * base classes.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<CreateRoomPresenter> mPresenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public CreateRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<CreateRoomPresenter> mPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<CreateRoomActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<CreateRoomPresenter> mPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new CreateRoomActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, mPresenterProvider, toastUtilsProvider);
  }

  /**
   * Each provider's get() is called once per injection. Whether two activities share an instance
   * therefore depends on how each provider is scoped. Superclass fields are set before this
   * class's own fields.
   */
  @Override
  public void injectMembers(CreateRoomActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  /**
   * Writes the field directly without a provider, so a caller can supply its own presenter
   * instance.
   */
  public static void injectMPresenter(CreateRoomActivity instance, CreateRoomPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Writes the toast helper field directly, the same way injectMPresenter sets the presenter.
   */
  public static void injectToastUtils(CreateRoomActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
