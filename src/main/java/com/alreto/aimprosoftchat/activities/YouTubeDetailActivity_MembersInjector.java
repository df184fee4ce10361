/*
 * Sets the injectable fields of a YouTubeDetailActivity from ten providers held from construction
 * on. injectMembers goes down the class chain: fragment injectors, BaseActivity,
 * BaseConnectionStatusActivity, BaseUserActivity, BaseDetailActivity, and finally the activity's
 * presenter field. Each call asks every provider for a value with get(). The image provider is
 * asked twice, filling the BaseUserActivity image field and the BaseDetailActivity mImageProvider
 * field.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.YouTubeDetailPresenter;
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
 * Writes into an existing activity and never constructs one. Unlike the snippet screen's injector,
 * it has no toast helper and no second resource field, but it fills one BaseDetailActivity field.
 */
public final class YouTubeDetailActivity_MembersInjector implements MembersInjector<YouTubeDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider
;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  /**
   * Feeds two fields in different base classes; whether they share one object depends on the
   * provider's scope.
   */
  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<YouTubeDetailPresenter> youTubeDetailPresenterProvider;

  /**
   * Keeps the providers as given, without null checks. A null one fails with NullPointerException
   * at the first injectMembers call.
   */
  public YouTubeDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<YouTubeDetailPresenter> youTubeDetailPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.youTubeDetailPresenterProvider = youTubeDetailPresenterProvider;
  }

  /**
   * Static factory forwarding all ten providers to the constructor in the same order.
   */
  public static MembersInjector<YouTubeDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<YouTubeDetailPresenter> youTubeDetailPresenterProvider) {
    return new YouTubeDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, youTubeDetailPresenterProvider);
  }

  @Override
  public void injectMembers(YouTubeDetailActivity instance) {
    // Base-class fields come first, following the class chain downward. Each line passes a fresh
    // get() result to a static setter on the class that declares the field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // A second get() on the image provider, this time for the BaseDetailActivity field.
    BaseDetailActivity_MembersInjector.injectMImageProvider(instance, imageProvider.get());
    // Set last. YouTubeDetailActivity.onCreate calls this presenter right after super.onCreate, so
    // the field must be filled before that point.
    injectYouTubeDetailPresenter(instance, youTubeDetailPresenterProvider.get());
  }

  /**
   * Assigns the package-visible field directly; the value is stored as given, null included.
   */
  public static void injectYouTubeDetailPresenter(YouTubeDetailActivity instance,
      YouTubeDetailPresenter youTubeDetailPresenter) {
    instance.youTubeDetailPresenter = youTubeDetailPresenter;
  }
}
