/*
 * Implements Dagger member injection for a BaseDownloadActivity. That class declares no injected
 * fields of its own, so only fields it inherits are filled. The constructor stores nine providers,
 * and each is asked for a value only when injectMembers runs, once per provider per call. Each
 * value goes to the static inject helper of the ancestor that declares the field. The injector
 * therefore depends on those helpers and on the class chain from DaggerAppCompatActivity down to
 * BaseUserActivity.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseDownloadActivity_MembersInjector implements MembersInjector<BaseDownloadActivity> {
  /**
   * The two fragment injector providers both serve the DaggerAppCompatActivity base: one for
   * support-library fragments, the other for framework fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved at construction, so every lookup waits until
   * injectMembers is called.
   */
  public BaseDownloadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider, Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and passes them
   * straight through.
   */
  public static MembersInjector<BaseDownloadActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider, Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider) {
    return new BaseDownloadActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseDownloadActivity instance) {
    // Fields are filled starting with the most distant ancestor and moving down the chain. First
    // come DaggerAppCompatActivity's fragment injectors, then BaseActivity's connection receiver
    // and network provider, then BaseConnectionStatusActivity's resource utils and title composer.
    // Last come BaseUserActivity's image provider, presenter and rooms repository.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
  }
}
