/*
 * Fills the injectable fields of a SelectRoomActivity from ten Dagger providers. Each call to
 * injectMembers calls get() on every provider, starting with the fields of the Dagger support
 * activity base and working down through BaseActivity, BaseConnectionStatusActivity,
 * BaseUserActivity and BaseSelectRoomActivity to the activity's own presenter. The constructor and
 * create only store the providers, so nothing is resolved until an activity is injected. Whether
 * two injections receive the same objects depends on how each provider is scoped.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.SelectRoomActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SelectRoomActivity_MembersInjector implements MembersInjector<SelectRoomActivity> {
  /**
   * Two fragment injectors are kept apart because the androidx Fragment and the framework
   * android.app.Fragment are unrelated types, each with its own dispatching injector.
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

  private final Provider<SelectRoomActivityPresenterImpl> presenterProvider;

  /**
   * Only stores the providers; no get() call happens here, so building the injector never creates
   * any dependency.
   */
  public SelectRoomActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<SelectRoomActivityPresenterImpl> presenterProvider) {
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
   * Static factory that does exactly what the constructor does, so callers need not reach the
   * constructor directly.
   */
  public static MembersInjector<SelectRoomActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<SelectRoomActivityPresenterImpl> presenterProvider) {
    return new SelectRoomActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, presenterProvider);
  }

  /**
   * Superclass fields are set before subclass fields, so by the time the activity's own presenter
   * is assigned, every inherited dependency is already in place.
   */
  @Override
  public void injectMembers(SelectRoomActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    // resourceUtilsProvider is read here and again for BaseSelectRoomActivity below, which makes
    // two get() calls. Unless the provider is scoped, the two fields may receive different
    // ResourceUtils instances.
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    BaseSelectRoomActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    // The activity's own field is filled last, through the static helper below, so that helper and
    // this method share one assignment path.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other code can set the presenter on an existing activity without building a whole
   * injector. It writes the field directly, which needs presenter to be visible within this
   * package.
   */
  public static void injectPresenter(SelectRoomActivity instance,
      SelectRoomActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
