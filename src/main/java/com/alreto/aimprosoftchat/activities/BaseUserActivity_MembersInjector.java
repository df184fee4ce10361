/*
 * Dagger members injector that fills every injectable field of a BaseUserActivity. It holds one
 * Provider per dependency and, in injectMembers, gets a value from each and assigns them
 * superclass first: the DaggerAppCompatActivity fragment injectors, then the BaseActivity and
 * BaseConnectionStatusActivity fields, then this class's imageProvider, basePresenterImpl and
 * roomsRepository. The static inject methods write the fields directly, which works because those
 * fields are package-private and this class is in the same package.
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

public final class BaseUserActivity_MembersInjector implements MembersInjector<BaseUserActivity> {
  /**
   * Each Provider is asked once per injectMembers call; whether it hands back a new or a shared
   * instance depends on how it is bound.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public BaseUserActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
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
   * Static factory that returns a new injector over the same providers, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseUserActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider) {
    return new BaseUserActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        connectionStateReceiverProvider,
        networkProvider,
        resourceUtilsProvider,
        titleComposerProvider,
        imageProvider,
        basePresenterImplProvider,
        roomsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseUserActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(
        instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(
        instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(
        instance, titleComposerProvider.get());
    injectImageProvider(instance, imageProvider.get());
    // Injected even when the subclass's providePresenter returns its own presenter; initPresenter
    // then drops this instance by nulling the field.
    injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    injectRoomsRepository(instance, roomsRepositoryProvider.get());
  }

  /**
   * Plain field assignments with no null check, so a null from a provider is stored as is.
   */
  public static void injectImageProvider(BaseUserActivity instance, ImageProvider imageProvider) {
    instance.imageProvider = imageProvider;
  }

  public static void injectBasePresenterImpl(BaseUserActivity instance,
      BaseUserActivityPresenterImpl basePresenterImpl) {
    instance.basePresenterImpl = basePresenterImpl;
  }

  public static void injectRoomsRepository(BaseUserActivity instance,
      ChatroomsRepository roomsRepository) {
    instance.roomsRepository = roomsRepository;
  }
}
