/*
 * Fills the injectable fields of a RoomMembersActivity from eleven javax.inject Providers that are
 * captured at construction and resolved only when injectMembers runs. The order is fixed: the two
 * fragment dispatchers through DaggerAppCompatActivity_MembersInjector, then the BaseActivity,
 * BaseConnectionStatusActivity and BaseUserActivity fields through their injectors, and last the
 * activity's own presenter and ToastUtils. The static create factory builds an instance, and the
 * two static inject methods set the activity's own fields one at a time.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.RoomMembersPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for RoomMembersActivity. Compared with the right-drawer history injector,
 * it targets a different presenter type and adds a ToastUtils Provider for the activity's error
 * toasts.
 */
public final class RoomMembersActivity_MembersInjector implements MembersInjector<RoomMembersActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Fully qualified so it does not clash with the imported androidx Fragment.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  /**
   * Supplies the value for the activity's roomMembersPresenter field, which onCreate reads to
   * build the adapter.
   */
  private final Provider<RoomMembersPresenter> roomMembersPresenterProvider;

  /**
   * Supplies the ToastUtils that the activity's showErrorToast uses.
   */
  private final Provider<ToastUtils> toastUtilsProvider;

  /**
   * Stores every Provider without checking for null. A missing one only fails when injectMembers
   * calls get().
   */
  public RoomMembersActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<RoomMembersPresenter> roomMembersPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.roomMembersPresenterProvider = roomMembersPresenterProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  /**
   * Static factory with the same eleven parameters, in the same order, as the constructor.
   */
  public static MembersInjector<RoomMembersActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<RoomMembersPresenter> roomMembersPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new RoomMembersActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, roomMembersPresenterProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(RoomMembersActivity instance) {
    // Inherited fields are set through each declaring class's injector, from the
    // DaggerAppCompatActivity fields down to the BaseUserActivity fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // The activity's own two fields are set last, after all inherited fields.
    injectRoomMembersPresenter(instance, roomMembersPresenterProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private and this class must stay in the
   * activity's package.
   */
  public static void injectRoomMembersPresenter(RoomMembersActivity instance,
      RoomMembersPresenter roomMembersPresenter) {
    instance.roomMembersPresenter = roomMembersPresenter;
  }

  /**
   * Sets only the toast helper, with no Provider involved, which allows a single field to be
   * injected on its own.
   */
  public static void injectToastUtils(RoomMembersActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
