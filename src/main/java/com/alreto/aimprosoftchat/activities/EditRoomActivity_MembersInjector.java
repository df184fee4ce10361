/*
 * Fills an EditRoomActivity with its dependencies from eight providers. The providers are given
 * once, through the constructor or create, and injectMembers pulls a value from each. It fills the
 * fields of the parent activity levels first and the activity's own presenter and toast helper
 * last. The static inject methods set single fields directly, so those fields must be reachable
 * from this package.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.EditRoomPresenter;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EditRoomActivity_MembersInjector implements MembersInjector<EditRoomActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<EditRoomPresenter> mPresenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  /**
   * Keeps the providers without calling them; values are only obtained when injectMembers runs.
   */
  public EditRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<EditRoomPresenter> mPresenterProvider,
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

  public static MembersInjector<EditRoomActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<EditRoomPresenter> mPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new EditRoomActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, mPresenterProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(EditRoomActivity instance) {
    // Fields are filled from the base activity levels downward: the Dagger activity, then
    // BaseActivity, then BaseConnectionStatusActivity, then this activity's own fields. Every call
    // pulls a value from its provider, so a provider that isn't scoped gives a new object for each
    // injected activity.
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
   * Sets the package-private mPresenter field directly; the activity itself never assigns it.
   */
  public static void injectMPresenter(EditRoomActivity instance, EditRoomPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Sets the package-private toastUtils field, which showErrorToast later uses.
   */
  public static void injectToastUtils(EditRoomActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
