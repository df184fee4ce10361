/*
 * Fills ShareFileActivity's injected fields from Dagger providers. create builds an injector over
 * six providers. injectMembers fills the fragment injectors of the Dagger activity base, then
 * BaseActivity's connection receiver and network provider, then the activity's own presenter and
 * toast utility. Each provider's get is called once per injectMembers call.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.ShareFilePresenter;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ShareFileActivity_MembersInjector implements MembersInjector<ShareFileActivity> {
  /**
   * Providers for the base classes' fields are held here too, so one injection call fills the
   * whole class hierarchy.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ShareFilePresenter> presenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public ShareFileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ShareFilePresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.presenterProvider = presenterProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ShareFileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ShareFilePresenter> presenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new ShareFileActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        connectionStateReceiverProvider,
        networkProvider,
        presenterProvider,
        toastUtilsProvider);
  }

  @Override
  public void injectMembers(ShareFileActivity instance) {
    // Superclass fields are injected before this class's own, going from the Dagger activity base
    // down to ShareFileActivity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(
        instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  /**
   * Writes the field directly, which requires the presenter and toastUtils fields in the activity
   * to be non-private.
   */
  public static void injectPresenter(ShareFileActivity instance, ShareFilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectToastUtils(ShareFileActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
