/*
 * Fills in every injected field of RoomSettingsActivity and its superclasses. It keeps one
 * Provider per dependency, and injectMembers calls get on each one and passes the value to a
 * static inject helper. The superclass helpers run first, from DaggerAppCompatActivity's fragment
 * injectors through BaseActivity, BaseConnectionStatusActivity, BaseUserActivity and
 * BaseSettingsActivity, and this class's own presenter and user repository come last. No value is
 * obtained until injectMembers runs, so any instance sharing depends on how each Provider is
 * scoped.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.RoomSettingsPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * One injector handles all instances, and each injectMembers call reads fresh values from the
 * providers.
 */
public final class RoomSettingsActivity_MembersInjector implements MembersInjector<RoomSettingsActivity> {
  /**
   * Every field is a Provider rather than a value, so resolution is deferred until injection.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  /**
   * This provider feeds two fields: the BaseActivity one and the BaseSettingsActivity one.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  /**
   * Supplies the mPreferences field that setRoomSettings reads and prepareSettingsBeforeSave
   * writes.
   */
  private final Provider<PreferencesRepository> mPreferencesProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Supplies the presenter that onCreate uses at once, so it must be injected before onCreate
   * runs.
   */
  private final Provider<RoomSettingsPresenter> roomSettingsPresenterProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  /**
   * Only stores the providers; no get call happens here, so building the injector does not create
   * any dependency.
   */
  public RoomSettingsActivity_MembersInjector(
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
                                              Provider<ErrorMessageHelper> errorMessageHelperProvider, 
                                              Provider<RoomSettingsPresenter> roomSettingsPresenterProvider,
                                              Provider<CurrentUserRepository> currentUserRepositoryProvider) {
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
    this.roomSettingsPresenterProvider = roomSettingsPresenterProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  /**
   * The factory takes the same arguments in the same order as the constructor and passes them
   * straight through; since several share a type pattern, swapping two would still compile.
   */
  public static MembersInjector<RoomSettingsActivity> create(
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
      Provider<ErrorMessageHelper> errorMessageHelperProvider, 
      Provider<RoomSettingsPresenter> roomSettingsPresenterProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new RoomSettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, roomsRepositoryProvider, mPreferencesProvider, toastUtilsProvider, errorMessageHelperProvider, roomSettingsPresenterProvider, currentUserRepositoryProvider);
  }

  @Override
  public void injectMembers(RoomSettingsActivity instance) {
    // Superclass members come first, so base-class fields are set before the subclass's own
    // fields.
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
    // A second get on networkProvider; whether both fields receive the same instance depends on
    // that provider's scope.
    BaseSettingsActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseSettingsActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    BaseSettingsActivity_MembersInjector.injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
    // The activity's own two fields are filled last, through the static helpers below.
    injectRoomSettingsPresenter(instance, roomSettingsPresenterProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  public static void injectRoomSettingsPresenter(RoomSettingsActivity instance,
      RoomSettingsPresenter roomSettingsPresenter) {
    // Assigns the package-private field directly, which works only while the field is not private
    // and this class shares its package.
    instance.roomSettingsPresenter = roomSettingsPresenter;
  }

  public static void injectCurrentUserRepository(RoomSettingsActivity instance,
      CurrentUserRepository currentUserRepository) {
    // Sets currentUserRepository, which the activity does not read in any method shown here.
    instance.currentUserRepository = currentUserRepository;
  }
}
