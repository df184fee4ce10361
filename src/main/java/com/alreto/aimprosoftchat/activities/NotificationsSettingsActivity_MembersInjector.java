/*
 * Fills the injected fields of a NotificationsSettingsActivity from thirteen providers, covering
 * its base classes as well as the activity itself. The providers are only stored at construction
 * and are queried in injectMembers, so every injectMembers call invokes get on each of them again.
 * Injection walks the class chain from the Dagger support activity through the base,
 * connection-status, user and settings activity layers, and sets the activity's own
 * settingsPresenter last.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.NotificationsSettingsPresenter;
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

public final class NotificationsSettingsActivity_MembersInjector implements MembersInjector<NotificationsSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  /**
   * Serves two fields: injectMembers hands it to both the BaseActivity and the
   * BaseSettingsActivity setters, calling get on it twice.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<PreferencesRepository> mPreferencesProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Supplies the presenter that the activity's onCreate uses at once; the activity field stays
   * null until injectMembers runs.
   */
  private final Provider<NotificationsSettingsPresenter> settingsPresenterProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public NotificationsSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<PreferencesRepository> mPreferencesProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<NotificationsSettingsPresenter> settingsPresenterProvider) {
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
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; two providers of matching
   * types swapped in a call would still compile but feed the wrong fields.
   */
  public static MembersInjector<NotificationsSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<PreferencesRepository> mPreferencesProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<NotificationsSettingsPresenter> settingsPresenterProvider) {
    return new NotificationsSettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, mPreferencesProvider, toastUtilsProvider, errorMessageHelperProvider, settingsPresenterProvider);
  }

  /**
   * Must run before onCreate touches settingsPresenter, mPreferences or the other injected fields;
   * setters are called superclass layer first.
   */
  @Override
  public void injectMembers(NotificationsSettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, roomsRepositoryProvider.get());
    BaseSettingsActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // Second use of networkProvider; get is called again, so this field may receive a different
    // instance from BaseActivity's, depending on how the binding is scoped.
    BaseSettingsActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseSettingsActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    BaseSettingsActivity_MembersInjector.injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
    // The activity's own field is set through the static helper below.
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this injector to sit in the
   * activity's package.
   */
  public static void injectSettingsPresenter(NotificationsSettingsActivity instance,
      NotificationsSettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}
