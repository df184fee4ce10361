/*
 * Fills the injectable fields of a RightDrawerHistoryItemsActivity from ten javax.inject Providers
 * that are captured once at construction and asked for a value only when injectMembers runs.
 * injectMembers sets the fields in a fixed order: first the two fragment dispatchers through
 * DaggerAppCompatActivity_MembersInjector, then the BaseActivity, BaseConnectionStatusActivity and
 * BaseUserActivity fields through their own injectors, and last the activity's presenter. The
 * static create factory builds an instance, and the static injectPresenter sets the presenter
 * field on its own.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.RightDrawerHistoryItemsPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for RightDrawerHistoryItemsActivity. It holds Providers rather than
 * values, so nothing is resolved until injectMembers is called. Whether repeated get() calls
 * return one shared object or new ones depends on each binding's scope, not on this class.
 */
public final class RightDrawerHistoryItemsActivity_MembersInjector implements MembersInjector<RightDrawerHistoryItemsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * The platform android.app.Fragment type is fully qualified because the simple name Fragment
   * already refers to the androidx import.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<RightDrawerHistoryItemsPresenter> presenterProvider;

  /**
   * Stores every Provider as given without checking for null. A null Provider only fails later,
   * when injectMembers calls get() on it.
   */
  public RightDrawerHistoryItemsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<RightDrawerHistoryItemsPresenter> presenterProvider) {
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
   * Static factory with the same parameter order as the constructor. It returns the interface
   * type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<RightDrawerHistoryItemsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<RightDrawerHistoryItemsPresenter> presenterProvider) {
    return new RightDrawerHistoryItemsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RightDrawerHistoryItemsActivity instance) {
    // The two fragment dispatchers are injected first through the DaggerAppCompatActivity
    // injector, because those fields belong to that class and this class cannot assign them
    // directly.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The BaseActivity, BaseConnectionStatusActivity and BaseUserActivity fields are set through
    // each class's own static inject methods, so this class never touches their fields directly.
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // The activity's own presenter is set last, after all inherited fields have been filled.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's presenter field cannot be private and this class
   * must stay in the same package. The method is static, so it can set the presenter without any
   * Providers.
   */
  public static void injectPresenter(RightDrawerHistoryItemsActivity instance,
      RightDrawerHistoryItemsPresenter presenter) {
    instance.presenter = presenter;
  }
}
