/*
 * Fills every injectable field of a BaseSettingsActivity through Dagger's MembersInjector
 * interface. It covers the same ancestor fields as the select-room injector, plus the activity's
 * own preferences, network, toast and error-message fields. Twelve Provider fields are set once by
 * the constructor or by create. injectMembers calls each provider's get() on every injection and
 * passes the results to the static inject methods of each class up the chain, ancestors first. The
 * four static setters here are public, so injectors of subclasses can reuse them as this injector
 * reuses its ancestors'.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseSettingsActivity_MembersInjector implements MembersInjector<BaseSettingsActivity> {
  /**
   * The first nine providers serve the ancestor chain; the last three, together with
   * networkProvider, serve BaseSettingsActivity's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  /**
   * Serves two fields, BaseActivity's network provider and BaseSettingsActivity's own
   * networkProvider, each filled by a separate get() call.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  /**
   * Provider for the preferences repository from which saveSettingsAndFinish reads its settings
   * snapshot.
   */
  private final Provider<PreferencesRepository> mPreferencesProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs, and then each
   * is resolved again on every call.
   */
  public BaseSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<PreferencesRepository> mPreferencesProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same twelve providers in the
   * same order.
   */
  public static MembersInjector<BaseSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<PreferencesRepository> mPreferencesProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    return new BaseSettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, mPreferencesProvider, toastUtilsProvider, errorMessageHelperProvider);
  }

  /**
   * Ancestor fields are set first, from the Dagger activity base down through BaseUserActivity,
   * and this class's four fields last, so every inherited dependency is in place before the
   * subclass's own.
   */
  @Override
  public void injectMembers(BaseSettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    // A second get() on networkProvider, separate from the one for BaseActivity's field above;
    // both fields hold the same object only if the provider returns the same one.
    injectNetworkProvider(instance, networkProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which works because this injector sits in the same
   * package as BaseSettingsActivity; like the other setters, it stores a null argument without
   * checking.
   */
  public static void injectMPreferences(BaseSettingsActivity instance,
      PreferencesRepository mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectNetworkProvider(BaseSettingsActivity instance,
      NetworkProvider networkProvider) {
    instance.networkProvider = networkProvider;
  }

  /**
   * Like the other static setters, it only assigns the field and can be called on its own, for
   * example by an injector for a subclass of BaseSettingsActivity.
   */
  public static void injectToastUtils(BaseSettingsActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  /**
   * Sets the helper whose getErrorMessage text the error callback in saveSettingsAndFinish shows
   * as a long toast.
   */
  public static void injectErrorMessageHelper(BaseSettingsActivity instance,
      ErrorMessageHelper errorMessageHelper) {
    instance.errorMessageHelper = errorMessageHelper;
  }
}
