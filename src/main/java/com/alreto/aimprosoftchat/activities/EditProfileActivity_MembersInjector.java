/*
 * Fills the injected fields of EditProfileActivity from ten providers. As with the other
 * injectors, the constructor and create only store the providers, and the values are resolved in
 * injectMembers. There the dagger-android base fields come first, then BaseActivity and
 * BaseConnectionStatusActivity, then the activity's own image provider, presenter, keyboard
 * helper, toast helper and resource helper. The static per-field methods write the activity's
 * fields directly, so those fields must be visible to this package.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.EditProfilePresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  /**
   * Supplies the activity's mImageProvider field.
   */
  private final Provider<ImageProvider> mImageProvider;

  private final Provider<EditProfilePresenter> profilePresenterProvider;

  /**
   * Supplies the keyboard helper field set by injectKeyboardUtils.
   */
  private final Provider<KeyboardUtils> keyboardUtilsProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public EditProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> mImageProvider, Provider<EditProfilePresenter> profilePresenterProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.mImageProvider = mImageProvider;
    this.profilePresenterProvider = profilePresenterProvider;
    this.keyboardUtilsProvider = keyboardUtilsProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<EditProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> mImageProvider, Provider<EditProfilePresenter> profilePresenterProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider, Provider<ToastUtils> toastUtilsProvider) {
    return new EditProfileActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, mImageProvider, profilePresenterProvider, keyboardUtilsProvider, toastUtilsProvider);
  }

  /**
   * Fields are set from the outermost base class inward, with one get() per call. Because
   * resourceUtilsProvider is used twice, it is read twice.
   */
  @Override
  public void injectMembers(EditProfileActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    injectMImageProvider(instance, mImageProvider.get());
    injectProfilePresenter(instance, profilePresenterProvider.get());
    injectKeyboardUtils(instance, keyboardUtilsProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    // This second read of resourceUtilsProvider fills the activity's own resourceUtils field,
    // which is separate from the BaseConnectionStatusActivity field set above. Both hold the same
    // object only if the provider returns a shared instance.
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  /**
   * Writes the image provider field directly.
   */
  public static void injectMImageProvider(EditProfileActivity instance, ImageProvider mImageProvider) {
    instance.mImageProvider = mImageProvider;
  }

  /**
   * Writes the presenter field directly, without a provider, so a caller can set its own instance.
   */
  public static void injectProfilePresenter(EditProfileActivity instance,
      EditProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectKeyboardUtils(EditProfileActivity instance, KeyboardUtils keyboardUtils) {
    instance.keyboardUtils = keyboardUtils;
  }

  public static void injectToastUtils(EditProfileActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  /**
   * Writes only the activity's own resourceUtils field; the base class field is set through
   * BaseConnectionStatusActivity_MembersInjector.
   */
  public static void injectResourceUtils(EditProfileActivity instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}
