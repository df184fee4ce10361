/*
 * Fills every @Inject field of an ImageDetailActivity, including fields declared on its base
 * activity types, with each field taking its value from its own javax.inject Provider. create is a
 * static factory that forwards to the constructor. injectMembers then calls each type's static
 * inject method in a fixed order, starting with the Dagger activity base and ending with this
 * class's own presenter field. Each field receives the result of a separate get() call, so whether
 * two fields share an object depends on how that binding is scoped. injectImagePresenter is static
 * so it can also be called on its own.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.ImageDetailPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ImageDetailActivity_MembersInjector implements MembersInjector<ImageDetailActivity> {
  /**
   * Supplies the fragment injector that DaggerAppCompatActivity uses for support-library
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Same role for framework android.app.Fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  /**
   * This one provider serves two fields: BaseUserActivity's imageProvider and BaseDetailActivity's
   * mImageProvider.
   */
  private final Provider<ImageProvider> imageProviderProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  /**
   * Supplies the only field declared by ImageDetailActivity itself.
   */
  private final Provider<ImageDetailPresenter> imagePresenterProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so building this
   * object constructs no dependencies.
   */
  public ImageDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<ImageDetailPresenter> imagePresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProviderProvider = imageProviderProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.imagePresenterProvider = imagePresenterProvider;
  }

  /**
   * The arguments are in the same order as the constructor's and are passed through unchanged, so
   * the two parameter lists must stay aligned.
   */
  public static MembersInjector<ImageDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<ImageDetailPresenter> imagePresenterProvider) {
    return new ImageDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProviderProvider, basePresenterImplProvider, roomsRepositoryProvider, imagePresenterProvider);
  }

  @Override
  public void injectMembers(ImageDetailActivity instance) {
    // Fields of the base types are filled before the subclass's own field. By the time
    // imagePresenter is set, every inherited dependency is already in place.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    // This is the first of two get() calls on imageProviderProvider. With an unscoped binding the
    // two fields receive different ImageProvider objects; with a scoped one they share a single
    // object.
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProviderProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // This is the second get() on the same provider, for the field that ImageDetailActivity uses
    // as mImageProvider.
    BaseDetailActivity_MembersInjector.injectMImageProvider(instance, imageProviderProvider.get());
    injectImagePresenter(instance, imagePresenterProvider.get());
  }

  /**
   * Writes the field directly. This works only because imagePresenter is package-private and this
   * class is in the same package, so making that field private would break this line.
   */
  public static void injectImagePresenter(ImageDetailActivity instance,
      ImageDetailPresenter imagePresenter) {
    instance.imagePresenter = imagePresenter;
  }
}
