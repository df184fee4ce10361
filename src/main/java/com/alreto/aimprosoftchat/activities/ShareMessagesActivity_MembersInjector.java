/*
 * Fills the dependency fields of a ShareMessagesActivity from eleven providers held by one
 * injector instance. The constructor or the static create factory captures the providers, and each
 * injectMembers call then pulls a fresh value from every provider and writes it into the activity.
 * Fields are set level by level up the class chain: first the fragment injectors of the
 * DaggerAppCompatActivity base, then the BaseActivity, BaseConnectionStatusActivity and
 * BaseUserActivity fields, and only then the activity's own presenter, resource utilities and
 * keyboard helper. The static inject methods assign package-visible fields directly, which is why
 * this class sits in the activities package.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.ShareMessageActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * One injector can serve any number of activity instances, because it keeps only providers and no
 * per-activity state.
 */
public final class ShareMessagesActivity_MembersInjector implements MembersInjector<ShareMessagesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<ShareMessageActivityPresenterImpl> presenterImplProvider;

  private final Provider<KeyboardUtils> keyboardUtilProvider;

  /**
   * The providers are stored unchanged and are not called here, so nothing is created until
   * injectMembers runs.
   */
  public ShareMessagesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<ShareMessageActivityPresenterImpl> presenterImplProvider,
      Provider<KeyboardUtils> keyboardUtilProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.presenterImplProvider = presenterImplProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  /**
   * Returns the same result as calling the constructor, with the arguments in the same order;
   * swapping two providers of the same type would compile but wire the wrong objects.
   */
  public static MembersInjector<ShareMessagesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<ShareMessageActivityPresenterImpl> presenterImplProvider,
      Provider<KeyboardUtils> keyboardUtilProvider) {
    return new ShareMessagesActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, presenterImplProvider, keyboardUtilProvider);
  }

  /**
   * Each line below calls get() once, so a provider bound without a scope hands each activity its
   * own new object, while a scoped one may return a shared instance.
   */
  @Override
  public void injectMembers(ShareMessagesActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    // The resource utilities provider is read here for the BaseConnectionStatusActivity field and
    // read again further down for this activity's own field, so the two fields hold the same
    // object only if the provider returns one.
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // The activity's own fields are written after every inherited field is in place, so by the
    // time injectMembers returns the whole object is filled.
    injectPresenterImpl(instance, presenterImplProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
  }

  /**
   * Static so other injectors and tests can set the share presenter on an existing activity
   * without building a full injector.
   */
  public static void injectPresenterImpl(ShareMessagesActivity instance,
      ShareMessageActivityPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }

  /**
   * Writes only the subclass's own resourceUtils field; the inherited field of the same name is
   * set separately through BaseConnectionStatusActivity_MembersInjector.
   */
  public static void injectResourceUtils(ShareMessagesActivity instance,
      ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  /**
   * Sets the keyboard helper, the one dependency this activity has that the URL download
   * activity's injector does not.
   */
  public static void injectKeyboardUtil(ShareMessagesActivity instance,
      KeyboardUtils keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }
}
