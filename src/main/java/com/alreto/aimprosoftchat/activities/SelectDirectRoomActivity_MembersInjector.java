/*
 * Fills the injectable fields of a SelectDirectRoomActivity from ten providers. The constructor
 * and the static create factory only keep the providers. Values are fetched when injectMembers
 * runs: it calls get() on each provider and hands the value to a static setter. The setters run
 * from the top of the class chain down, through DaggerAppCompatActivity, BaseActivity,
 * BaseConnectionStatusActivity, BaseUserActivity and BaseSelectRoomActivity. The activity's own
 * presenter field is filled last.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.SelectDirectRoomActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SelectDirectRoomActivity_MembersInjector implements MembersInjector<SelectDirectRoomActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * One provider serves two fields, the ResourceUtils of BaseConnectionStatusActivity and that of
   * BaseSelectRoomActivity. See injectMembers.
   */
  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  /**
   * Feeds only the rooms repository declared for BaseUserActivity; this activity has no repository
   * field of its own to fill.
   */
  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<SelectDirectRoomActivityPresenterImpl> presenterProvider;

  /**
   * Stores the providers without checking them. A null provider only shows up later, as a
   * NullPointerException when injectMembers calls get().
   */
  public SelectDirectRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<SelectDirectRoomActivityPresenterImpl> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Forwards its arguments to the constructor unchanged and in the same order. Both parameter
   * lists must change together.
   */
  public static MembersInjector<SelectDirectRoomActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<SelectDirectRoomActivityPresenterImpl> presenterProvider) {
    return new SelectDirectRoomActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectDirectRoomActivity instance) {
    // Superclass fields are filled before subclass fields, following the class chain from the top
    // down.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    // resourceUtilsProvider.get() is called here and again for BaseSelectRoomActivity. The two
    // fields share one object only if the provider returns the same instance each time.
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    BaseSelectRoomActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    // The presenter is injected last, after every base-class field it could reach through the
    // activity.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly, with no null check. It can set the presenter on
   * its own, without an injector.
   */
  public static void injectPresenter(SelectDirectRoomActivity instance,
      SelectDirectRoomActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
