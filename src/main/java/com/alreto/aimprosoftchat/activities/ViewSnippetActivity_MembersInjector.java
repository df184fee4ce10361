/*
 * Sets the injectable fields of a ViewSnippetActivity from eleven providers that are held from
 * construction on. injectMembers walks the class chain in order. It starts with the
 * DaggerAppCompatActivity fragment injectors, goes through the BaseActivity,
 * BaseConnectionStatusActivity and BaseUserActivity setters, and ends with the three fields of
 * ViewSnippetActivity itself. Each injectMembers call asks every provider again with get(), so
 * what an activity receives depends on how that provider is scoped. The resource helper provider
 * is asked twice: once for the base-class field and once for the activity's own field of the same
 * name.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.SnippetPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fulfils Dagger's MembersInjector contract for ViewSnippetActivity: it only writes into an
 * activity that already exists and never constructs one.
 */
public final class ViewSnippetActivity_MembersInjector implements MembersInjector<ViewSnippetActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider
;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * Feeds two fields, one declared by BaseConnectionStatusActivity and one by ViewSnippetActivity.
   * An unscoped provider would hand them two different objects.
   */
  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<SnippetPresenter> snippetPresenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider shows up only as a
   * NullPointerException when injectMembers calls its get().
   */
  public ViewSnippetActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<SnippetPresenter> snippetPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.snippetPresenterProvider = snippetPresenterProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  /**
   * Static factory that forwards all eleven providers to the constructor in the same order.
   */
  public static MembersInjector<ViewSnippetActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<SnippetPresenter> snippetPresenterProvider,
      Provider<ToastUtils> toastUtilsProvider) {
    return new ViewSnippetActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, snippetPresenterProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(ViewSnippetActivity instance) {
    // Base-class fields come first, following the class chain down to ViewSnippetActivity. Each
    // line hands a fresh get() result to a static setter on the class that declares the field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    // The activity's own three fields are set last, after every inherited field is already filled.
    injectSnippetPresenter(instance, snippetPresenterProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    // A second get() on the resource provider, this time for the activity's own field, separate
    // from the BaseConnectionStatusActivity field set above.
    injectResourceUtils(instance, resourceUtilsProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. The value is
   * stored as given, null included.
   */
  public static void injectSnippetPresenter(ViewSnippetActivity instance,
      SnippetPresenter snippetPresenter) {
    instance.snippetPresenter = snippetPresenter;
  }

  /**
   * Direct field write with no check; the helper is stored exactly as the provider returned it.
   */
  public static void injectToastUtils(ViewSnippetActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  /**
   * Fills only the ViewSnippetActivity field. The same-named base-class field is filled separately
   * through BaseConnectionStatusActivity_MembersInjector.
   */
  public static void injectResourceUtils(ViewSnippetActivity instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }
}
