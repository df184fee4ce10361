/*
 * Fills every injected field of ChatActivity for Dagger from nineteen providers stored at
 * construction. injectMembers works through the class chain in a fixed order: the two fragment
 * injectors of DaggerAppCompatActivity, then BaseActivity, BaseConnectionStatusActivity,
 * BaseUserActivity and AuthorizedActivity through their own injectors' static methods. The nine
 * fields ChatActivity declares come last. Those nine are written by the static methods below
 * straight into package-visible fields, which ties this class to ChatActivity's package and field
 * names. Only fields named in injectMembers are set, so an injected field added elsewhere stays
 * null until a matching line appears here.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.http.DownloadFileReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.MainPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.MainTitlePresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.WebSocketEventsReceiver;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.PackageManagerHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * Both fragment injectors go to DaggerAppCompatActivity, which keeps separate ones for support
   * and framework fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * The next four providers serve BaseActivity and BaseConnectionStatusActivity, the same layers
   * that BrowseRoomActivity's injector fills.
   */
  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  /**
   * This and the next two providers feed BaseUserActivity, and the one after them feeds
   * AuthorizedActivity.
   */
  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<WebSocketEventsReceiver> webSocketEventsReceiverProvider;

  /**
   * From here on the providers supply fields declared on ChatActivity itself.
   */
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<MainTitlePresenter> mTitlePresenterProvider;

  /**
   * ChatActivity gets its FragmentManager from the graph rather than from its own getter, so
   * whatever binding supplies it decides which manager the activity uses.
   */
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<KeyboardUtils> keyboardUtilsProvider;

  private final Provider<DownloadFileReceiver> downloadFileReceiverProvider;

  private final Provider<PushNotificationsManager> pushNotificationsManagerProvider;

  private final Provider<PackageManagerHelper> packageManagerHelperProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  /**
   * The application object is injected like any other dependency instead of being fetched from the
   * activity.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  /**
   * Keeps the providers without calling them; object creation waits until injectMembers runs.
   */
  public ChatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<WebSocketEventsReceiver> webSocketEventsReceiverProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<MainTitlePresenter> mTitlePresenterProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider,
      Provider<DownloadFileReceiver> downloadFileReceiverProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<PackageManagerHelper> packageManagerHelperProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.webSocketEventsReceiverProvider = webSocketEventsReceiverProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mTitlePresenterProvider = mTitlePresenterProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.keyboardUtilsProvider = keyboardUtilsProvider;
    this.downloadFileReceiverProvider = downloadFileReceiverProvider;
    this.pushNotificationsManagerProvider = pushNotificationsManagerProvider;
    this.packageManagerHelperProvider = packageManagerHelperProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  /**
   * Static factory returning the same injector typed as MembersInjector; its parameter order
   * matches the constructor and the field order.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<WebSocketEventsReceiver> webSocketEventsReceiverProvider,
      Provider<MainPresenter> mPresenterProvider,
      Provider<MainTitlePresenter> mTitlePresenterProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider,
      Provider<DownloadFileReceiver> downloadFileReceiverProvider,
      Provider<PushNotificationsManager> pushNotificationsManagerProvider,
      Provider<PackageManagerHelper> packageManagerHelperProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new ChatActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, webSocketEventsReceiverProvider, mPresenterProvider, mTitlePresenterProvider, fragmentManagerProvider, keyboardUtilsProvider, downloadFileReceiverProvider, pushNotificationsManagerProvider, packageManagerHelperProvider, toastUtilsProvider, aimChatApplicationProvider);
  }

  /**
   * Each provider's get is called exactly once per injection. Fields are filled from the outermost
   * base class inward, so every inherited field already holds its value by the time ChatActivity's
   * own fields are set.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // AuthorizedActivity adds only the WebSocket events receiver, the last inherited field before
    // ChatActivity's own.
    AuthorizedActivity_MembersInjector.injectWebSocketEventsReceiver(instance, webSocketEventsReceiverProvider.get());
    // The nine ChatActivity fields are set in the same order as their providers are declared.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTitlePresenter(instance, mTitlePresenterProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectKeyboardUtils(instance, keyboardUtilsProvider.get());
    injectDownloadFileReceiver(instance, downloadFileReceiverProvider.get());
    injectPushNotificationsManager(instance, pushNotificationsManagerProvider.get());
    injectPackageManagerHelper(instance, packageManagerHelperProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    injectAimChatApplication(instance, aimChatApplicationProvider.get());
  }

  /**
   * Each helper writes one default-access field directly, which is why the target fields in
   * ChatActivity cannot be private and this class must share its package.
   */
  public static void injectMPresenter(ChatActivity instance, MainPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMTitlePresenter(ChatActivity instance,
      MainTitlePresenter mTitlePresenter) {
    instance.mTitlePresenter = mTitlePresenter;
  }

  /**
   * Overwrites the field with no null check, so whatever the provider returned is stored as is.
   */
  public static void injectFragmentManager(ChatActivity instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectKeyboardUtils(ChatActivity instance, KeyboardUtils keyboardUtils) {
    instance.keyboardUtils = keyboardUtils;
  }

  /**
   * The download receiver and push manager are only stored here; registering or using them is left
   * to ChatActivity.
   */
  public static void injectDownloadFileReceiver(ChatActivity instance,
      DownloadFileReceiver downloadFileReceiver) {
    instance.downloadFileReceiver = downloadFileReceiver;
  }

  public static void injectPushNotificationsManager(ChatActivity instance,
      PushNotificationsManager pushNotificationsManager) {
    instance.pushNotificationsManager = pushNotificationsManager;
  }

  public static void injectPackageManagerHelper(ChatActivity instance,
      PackageManagerHelper packageManagerHelper) {
    instance.packageManagerHelper = packageManagerHelper;
  }

  /**
   * Same direct assignment pattern; none of these helpers returns a value or checks its argument.
   */
  public static void injectToastUtils(ChatActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  /**
   * Last field written by injectMembers, after every other collaborator is already in place.
   */
  public static void injectAimChatApplication(ChatActivity instance,
      AimChatApplication aimChatApplication) {
    instance.aimChatApplication = aimChatApplication;
  }
}
