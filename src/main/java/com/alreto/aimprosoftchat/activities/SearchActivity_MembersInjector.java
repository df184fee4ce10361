/*
 * Fills the injectable fields of a SearchActivity from fourteen providers. The constructor or the
 * static create factory only stores the providers, and nothing is fetched until injectMembers
 * runs. injectMembers then calls get() on each provider and passes the value to a static setter.
 * It fills the fields of each superclass first, from the top of the class chain down, and
 * SearchActivity's own fields last. The public static setters write the package-visible fields
 * directly, so a single field can be set without building an injector.
 */
package com.alreto.aimprosoftchat.activities;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.http.ConnectionStateReceiver;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenterImpl;
import com.alreto.aimprosoftchat.mvp.presenters.SearchActivityPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.ToolbarTitleComposer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Each field holds a provider rather than a value, so every call to injectMembers asks the
   * providers again instead of reusing what an earlier injection received.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionStateReceiver> connectionStateReceiverProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ToolbarTitleComposer> titleComposerProvider;

  private final Provider<ImageProvider> imageProvider;

  private final Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider;

  /**
   * This one provider feeds two fields: the rooms repository declared for BaseUserActivity and
   * SearchActivity's own chatroomsRepository.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryAndRoomsRepositoryProvider;

  private final Provider<KeyboardUtils> keyboardUtilsProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<SearchActivityPresenter> searchActivityPresenterProvider;

  /**
   * Providers are stored without checks. A null provider is accepted here and only fails later,
   * with a NullPointerException, when injectMembers calls get() on it.
   */
  public SearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryAndRoomsRepositoryProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SearchActivityPresenter> searchActivityPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectionStateReceiverProvider = connectionStateReceiverProvider;
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.titleComposerProvider = titleComposerProvider;
    this.imageProvider = imageProvider;
    this.basePresenterImplProvider = basePresenterImplProvider;
    this.chatroomsRepositoryAndRoomsRepositoryProvider = chatroomsRepositoryAndRoomsRepositoryProvider;
    this.keyboardUtilsProvider = keyboardUtilsProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.searchActivityPresenterProvider = searchActivityPresenterProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order. Keep that order in step with the
   * parameter list when a dependency is added or removed.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectionStateReceiver> connectionStateReceiverProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ToolbarTitleComposer> titleComposerProvider,
      Provider<ImageProvider> imageProvider,
      Provider<BaseUserActivityPresenterImpl> basePresenterImplProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryAndRoomsRepositoryProvider,
      Provider<KeyboardUtils> keyboardUtilsProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<SearchActivityPresenter> searchActivityPresenterProvider) {
    return new SearchActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectionStateReceiverProvider, networkProvider, resourceUtilsProvider, titleComposerProvider, imageProvider, basePresenterImplProvider, chatroomsRepositoryAndRoomsRepositoryProvider, keyboardUtilsProvider, currentUserRepositoryProvider, toastUtilsProvider, errorMessageHelperProvider, searchActivityPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Injection walks the class chain from the top down: the DaggerAppCompatActivity fragment
    // injectors, then BaseActivity, BaseConnectionStatusActivity and BaseUserActivity fields, and
    // SearchActivity's own fields last.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectConnectionStateReceiver(instance, connectionStateReceiverProvider.get());
    BaseActivity_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    BaseConnectionStatusActivity_MembersInjector.injectTitleComposer(instance, titleComposerProvider.get());
    BaseUserActivity_MembersInjector.injectImageProvider(instance, imageProvider.get());
    BaseUserActivity_MembersInjector.injectBasePresenterImpl(instance, basePresenterImplProvider.get());
    // get() is called here and again for injectChatroomsRepository below. Both fields hold the
    // same object only if the provider returns the same instance on each call.
    BaseUserActivity_MembersInjector.injectRoomsRepository(instance, chatroomsRepositoryAndRoomsRepositoryProvider.get());
    // Values are assigned as returned, with no null check. A provider that yields null leaves the
    // matching field null.
    injectKeyboardUtils(instance, keyboardUtilsProvider.get());
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    injectChatroomsRepository(instance, chatroomsRepositoryAndRoomsRepositoryProvider.get());
    injectToastUtils(instance, toastUtilsProvider.get());
    injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
    injectSearchActivityPresenter(instance, searchActivityPresenterProvider.get());
  }

  /**
   * Each static setter assigns exactly one field and does nothing else. This lets a single value
   * be put in place without the full provider set.
   */
  public static void injectKeyboardUtils(SearchActivity instance, KeyboardUtils keyboardUtils) {
    instance.keyboardUtils = keyboardUtils;
  }

  public static void injectCurrentUserRepository(SearchActivity instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectChatroomsRepository(SearchActivity instance,
      ChatroomsRepository chatroomsRepository) {
    instance.chatroomsRepository = chatroomsRepository;
  }

  public static void injectToastUtils(SearchActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }

  public static void injectErrorMessageHelper(SearchActivity instance,
      ErrorMessageHelper errorMessageHelper) {
    instance.errorMessageHelper = errorMessageHelper;
  }

  public static void injectSearchActivityPresenter(SearchActivity instance,
      SearchActivityPresenter searchActivityPresenter) {
    // The presenter is set last, after every field it might reach through the activity has been
    // filled.
    instance.searchActivityPresenter = searchActivityPresenter;
  }
}
