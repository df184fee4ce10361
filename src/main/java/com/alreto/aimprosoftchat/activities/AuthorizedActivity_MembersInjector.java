/*
 * Fills the injected fields of an AuthorizedActivity from ten stored providers. Each call to
 * injectMembers asks every provider for a value once. It hands each value to the static setter
 * owned by the class that declares the field. The walk runs from the DaggerAppCompatActivity
 * fragment injectors through BaseActivity, BaseConnectionStatusActivity and BaseUserActivity,
 * ending with this class's own receiver. The setters assign package-visible fields directly, so
 * the activity needs no setters or constructor parameters for them.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.services.WebSocketEventsReceiver;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthorizedActivity_MembersInjector implements MembersInjector<AuthorizedActivity> {
  /**
   * Providers are stored rather than resolved, so values are fetched only when injectMembers runs;
   * whether each get returns a fresh or a shared object depends on the scope of its binding.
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

  private final Provider<WebSocketEventsReceiver> webSocketEventsReceiverProvider;

  /**
   * Arguments are only stored; nothing is resolved here, so a provider whose binding fails shows
   * up only later, in injectMembers.
   */
  public AuthorizedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<WebSocketEventsReceiver> webSocketEventsReceiverProvider) {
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
  }

  /**
   * Static factory equivalent to the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<AuthorizedActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<WebSocketEventsReceiver> webSocketEventsReceiverProvider) {
    return new AuthorizedActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        connectionStateReceiverProvider,
        networkProvider,
        resourceUtilsProvider,
        titleComposerProvider,
        imageProvider,
        basePresenterImplProvider,
        roomsRepositoryProvider,
        webSocketEventsReceiverProvider);
  }

  @Override
  public void injectMembers(AuthorizedActivity instance) {
    // Fragment injectors that DaggerAppCompatActivity uses to inject the fragments this activity
    // hosts.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Fields declared in BaseActivity: the connectivity receiver it registers in onCreate, and the
    // network provider.
    BaseActivity_MembersInjector.injectConnectionStateReceiver(
        instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    // Fields declared in BaseConnectionStatusActivity, used for the subheader strings and the
    // toolbar subtitle spans.
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(
        instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(
        instance, titleComposerProvider.get());
    // Fields declared in BaseUserActivity, the direct superclass of AuthorizedActivity.
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(
        instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // Last comes the receiver that AuthorizedActivity registers on the local broadcast bus in
    // onCreate.
    injectWebSocketEventsReceiver(instance, webSocketEventsReceiverProvider.get());
  }

  /**
   * Assigns the package-private field directly; being public and static, it can be called without
   * an injector instance.
   */
  public static void injectWebSocketEventsReceiver(
      AuthorizedActivity instance, WebSocketEventsReceiver webSocketEventsReceiver) {
    instance.webSocketEventsReceiver = webSocketEventsReceiver;
  }
}
