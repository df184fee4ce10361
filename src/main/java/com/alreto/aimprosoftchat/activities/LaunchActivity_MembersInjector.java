/*
 * Fills LaunchActivity's four @Inject fields and the two fragment injectors of its Dagger base,
 * each from its own javax.inject Provider. create forwards to the constructor. injectMembers
 * resolves every provider with get() and assigns the results through static inject methods,
 * starting with the base fields. Those static methods write the package-private fields directly
 * and can be called on their own.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.mvp.presenters.LaunchPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LaunchPresenter> launchPresenterProvider;

  /**
   * Provider for the activity's ImageProvider field. Its name matches the target field.
   */
  private final Provider<ImageProvider> mImageProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public LaunchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LaunchPresenter> launchPresenterProvider,
      Provider<ImageProvider> mImageProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.launchPresenterProvider = launchPresenterProvider;
    this.mImageProvider = mImageProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * The arguments are in the same order as the constructor's and are passed through unchanged, so
   * the two parameter lists must stay aligned.
   */
  public static MembersInjector<LaunchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LaunchPresenter> launchPresenterProvider,
      Provider<ImageProvider> mImageProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new LaunchActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, launchPresenterProvider, mImageProvider, toastUtilsProvider, resourceUtilsProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // The base activity's fragment injectors are set before the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each get() is resolved when injectMembers runs and is not cached here. Calling injectMembers
    // a second time can therefore hand out new objects for unscoped bindings.
    injectLaunchPresenter(instance, launchPresenterProvider.get());
    injectMImageProvider(instance, mImageProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  /**
   * Direct field write, which depends on launchPresenter staying package-private in this package.
   */
  public static void injectLaunchPresenter(LaunchActivity instance,
      LaunchPresenter launchPresenter) {
    instance.launchPresenter = launchPresenter;
  }

  /**
   * Writes LaunchActivity.mImageProvider. Like the other static inject methods, it needs that
   * field to stay non-private.
   */
  public static void injectMImageProvider(LaunchActivity instance, ImageProvider mImageProvider) {
    instance.mImageProvider = mImageProvider;
  }

  public static void injectToastUtils(LaunchActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  public static void injectResourceUtils(LaunchActivity instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}
