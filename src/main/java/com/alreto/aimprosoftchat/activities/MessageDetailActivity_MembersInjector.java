/*
 * Fills the injectable fields of a MessageDetailActivity, inherited ones included, from thirteen
 * providers passed to the constructor or to create. injectMembers asks each provider for a value
 * and stores it through a static setter. The fragment injectors of DaggerAppCompatActivity are set
 * first, then the fields of BaseActivity, BaseConnectionStatusActivity and BaseUserActivity, and
 * last the five fields set by this class's own setters. The injector keeps no state besides the
 * providers, so one instance can inject any number of activities.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.MessageDetailPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.TimerUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Every provider field is final and is read only inside injectMembers. A provider is asked again
 * for each activity injected, so whether two activities share an object depends on that provider's
 * scope, not on this class.
 */
public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * This one provider feeds two targets: injectMembers uses it for the resourceUtils of
   * BaseConnectionStatusActivity and again for the resourceUtils set by injectResourceUtils here.
   */
  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<MessageDetailPresenter> messagePresenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<TimerUtils> timerUtilsProvider;

  private final Provider<KeyboardUtils> keyboardUtilsProvider;

  /**
   * The providers are stored without checks. A null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public MessageDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<MessageDetailPresenter> messagePresenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<TimerUtils> timerUtilsProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.messagePresenterProvider = messagePresenterProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.timerUtilsProvider = timerUtilsProvider;
    this.keyboardUtilsProvider = keyboardUtilsProvider;
  }

  /**
   * Static shortcut for the constructor with the same thirteen providers in the same order. Each
   * call returns a new injector and caches nothing.
   */
  public static MembersInjector<MessageDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<MessageDetailPresenter> messagePresenterProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<TimerUtils> timerUtilsProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider) {
    return new MessageDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, messagePresenterProvider, toastUtilsProvider, timerUtilsProvider, keyboardUtilsProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // Setters run down the class hierarchy from DaggerAppCompatActivity to BaseUserActivity, so
    // every inherited field is set before the fields specific to this activity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    injectMessagePresenter(instance, messagePresenterProvider.get());
    // Calls get a second time instead of reusing the value from the BaseConnectionStatusActivity
    // step. Both fields hold the same object only if resourceUtilsProvider returns the same
    // instance on each call.
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    injectTimerUtils(instance, timerUtilsProvider.get());
    injectKeyboardUtils(instance, keyboardUtilsProvider.get());
  }

  /**
   * The setters are public and static, so they can be called without an injector instance, the way
   * injectMembers here calls the base classes' setters. Each one writes the field directly, so the
   * field must stay visible from this package.
   */
  public static void injectMessagePresenter(MessageDetailActivity instance,
      MessageDetailPresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }

  public static void injectResourceUtils(MessageDetailActivity instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  public static void injectToastUtils(MessageDetailActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  public static void injectTimerUtils(MessageDetailActivity instance, TimerUtils timerUtils) {
    instance.timerUtils = timerUtils;
  }

  public static void injectKeyboardUtils(MessageDetailActivity instance,
      KeyboardUtils keyboardUtils) {
    instance.keyboardUtils = keyboardUtils;
  }
}
