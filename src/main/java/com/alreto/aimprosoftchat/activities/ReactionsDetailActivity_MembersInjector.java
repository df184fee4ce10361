/*
 * Fills the @Inject fields of ReactionsDetailActivity for Dagger, taking a value from one Provider
 * per dependency. The constructor and the static create factory only store the providers.
 * injectMembers then pulls a value from each provider and assigns it, starting with the fields of
 * the base classes the activity extends and ending with the activity's own presenter and
 * ToolbarTitleComposer. The two static inject methods assign single fields directly, which works
 * because those fields are package-private and this class is in the same package.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.ReactionsUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ReactionsDetailActivity_MembersInjector implements MembersInjector<ReactionsDetailActivity> {
  /**
   * Providers are held rather than values; get() is called only inside injectMembers, so each
   * injection asks every provider again.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * This one provider feeds two fields: the base class's title composer and the activity's
   * toolbarTitleComposer. Whether both receive the same instance depends on how the provider is
   * scoped.
   */
  private final Provider<ToolbarTitleComposer> titleComposerAndToolbarTitleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<ReactionsUserActivityPresenterImpl> reactionsUserActivityPresenterProvider;

  public ReactionsDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerAndToolbarTitleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<ReactionsUserActivityPresenterImpl> reactionsUserActivityPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerAndToolbarTitleComposerProvider = titleComposerAndToolbarTitleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.reactionsUserActivityPresenterProvider = reactionsUserActivityPresenterProvider;
  }

  /**
   * Static factory doing the same as the constructor; the argument order must match the
   * constructor's.
   */
  public static MembersInjector<ReactionsDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerAndToolbarTitleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<ReactionsUserActivityPresenterImpl> reactionsUserActivityPresenterProvider) {
    return new ReactionsDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerAndToolbarTitleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, reactionsUserActivityPresenterProvider);
  }

  @Override
  public void injectMembers(ReactionsDetailActivity instance) {
    // Assignment runs from the farthest base class down: the fragment injectors, then
    // BaseActivity, BaseConnectionStatusActivity, BaseUserActivity, and finally the activity's own
    // two fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    // The title composer provider is called here for the base class field and again below for the
    // activity's field.
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerAndToolbarTitleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    injectReactionsUserActivityPresenter(instance, reactionsUserActivityPresenterProvider.get());
    injectToolbarTitleComposer(instance, titleComposerAndToolbarTitleComposerProvider.get());
  }

  /**
   * Sets only the presenter field, so one dependency can be assigned without running
   * injectMembers.
   */
  public static void injectReactionsUserActivityPresenter(ReactionsDetailActivity instance,
      ReactionsUserActivityPresenterImpl reactionsUserActivityPresenter) {
    instance.reactionsUserActivityPresenter = reactionsUserActivityPresenter;
  }

  /**
   * Sets only the activity's own ToolbarTitleComposer field, separate from the base class's title
   * composer.
   */
  public static void injectToolbarTitleComposer(ReactionsDetailActivity instance,
      ToolbarTitleComposer toolbarTitleComposer) {
    instance.toolbarTitleComposer = toolbarTitleComposer;
  }
}
