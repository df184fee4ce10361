/*
 * Fills a FileDownloadActivity with its dependencies from ten providers. The providers are given
 * once, through the constructor or create, and injectMembers pulls a value from each, filling the
 * parent activity levels first. After the Dagger activity, BaseActivity and
 * BaseConnectionStatusActivity fields it also fills three BaseUserActivity fields: image provider,
 * base presenter and rooms repository. Only the download presenter belongs to the activity itself.
 * Its download manager has no provider here, because the activity fetches that object for itself.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.DownloadPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FileDownloadActivity_MembersInjector implements MembersInjector<FileDownloadActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<DownloadPresenter> downloadPresenterProvider;

  /**
   * Keeps the providers without calling them; values are only obtained when injectMembers runs.
   */
  public FileDownloadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<DownloadPresenter> downloadPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.downloadPresenterProvider = downloadPresenterProvider;
  }

  public static MembersInjector<FileDownloadActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<DownloadPresenter> downloadPresenterProvider) {
    return new FileDownloadActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, downloadPresenterProvider);
  }

  @Override
  public void injectMembers(FileDownloadActivity instance) {
    // Fills fields level by level, from the Dagger activity down to BaseUserActivity, and the
    // activity's own presenter last. Every get() pulls a value, so a provider that isn't scoped
    // gives new objects for each injected activity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    // These three calls fill the BaseUserActivity fields, which the room editor's injector doesn't
    // fill.
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // The download presenter is the only field declared by FileDownloadActivity itself;
    // providePresenter and init both depend on it being set.
    injectDownloadPresenter(instance, downloadPresenterProvider.get());
  }

  /**
   * Sets the package-private downloadPresenter field directly, which needs this class to sit in
   * the activity's package.
   */
  public static void injectDownloadPresenter(FileDownloadActivity instance,
      DownloadPresenter downloadPresenter) {
    instance.downloadPresenter = downloadPresenter;
  }
}
