/*
 * Sets ten dependencies on a ChatFragment from Dagger providers. The constructor, or create,
 * stores one provider per dependency. injectMembers then calls get() on each provider and passes
 * the result to a static setter. The child fragment injector inherited from DaggerFragment is set
 * first, followed by nine fields declared on ChatFragment. Each injectMembers call fetches values
 * anew, so whether instances are shared depends on how each provider is bound.
 */
package com.alreto.aimprosoftchat.fragments;

import androidx.fragment.app.Fragment;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.presenters.ChatPresenter;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.KeyboardUtils;
import com.alreto.aimprosoftchat.utils.PackageManagerHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.mappers.DirectUserDataMapper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * A null provider is stored as is. It fails with a NullPointerException only when injectMembers
   * calls get() on it.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ChatPresenter> mPresenterProvider;

  /**
   * Despite its name, this field holds a Provider of ImageProvider. injectMImageProvider receives
   * the value from get(), not the provider itself.
   */
  private final Provider<ImageProvider> mImageProvider;

  private final Provider<KeyboardUtils> keyboardUtilProvider;

  /**
   * Supplies the SharedPreferencesProvider that ends up in the fragment's sharedPreferences field.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Supplies the DirectUserDataMapper that is assigned to directUserDataMapper.
   */
  private final Provider<DirectUserDataMapper> directUserDataMapperProvider;

  /**
   * Supplies the application object itself, stored in the fragment's aimChatApplication field.
   */
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<PackageManagerHelper> packageManagerHelperProvider;

  /**
   * Parameter order matches create and injectMembers. Swapping two providers of the same type
   * would compile but wire the wrong fields.
   */
  public ChatFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChatPresenter> mPresenterProvider,
      Provider<ImageProvider> mImageProvider,
      Provider<KeyboardUtils> keyboardUtilProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DirectUserDataMapper> directUserDataMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PackageManagerHelper> packageManagerHelperProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mImageProvider = mImageProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.directUserDataMapperProvider = directUserDataMapperProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.packageManagerHelperProvider = packageManagerHelperProvider;
  }

  /**
   * Static factory that only forwards its ten providers to the constructor, in the same order.
   */
  public static MembersInjector<ChatFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ChatPresenter> mPresenterProvider,
      Provider<ImageProvider> mImageProvider,
      Provider<KeyboardUtils> keyboardUtilProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DirectUserDataMapper> directUserDataMapperProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<PackageManagerHelper> packageManagerHelperProvider) {
    return new ChatFragment_MembersInjector(
        childFragmentInjectorProvider,
        mPresenterProvider,
        mImageProvider,
        keyboardUtilProvider,
        sharedPreferencesProvider,
        resourceUtilsProvider,
        directUserDataMapperProvider,
        aimChatApplicationProvider,
        chatroomsRepositoryProvider,
        packageManagerHelperProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The inherited DaggerFragment field is filled first. The fields declared on ChatFragment
    // follow.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Each of these setters only assigns one field and reads no other, so their order relative to
    // one another does not change the result.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMImageProvider(instance, mImageProvider.get());
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectDirectUserDataMapper(instance, directUserDataMapperProvider.get());
    injectAimChatApplication(instance, aimChatApplicationProvider.get());
    injectChatroomsRepository(instance, chatroomsRepositoryProvider.get());
    injectPackageManagerHelper(instance, packageManagerHelperProvider.get());
  }

  /**
   * Each static setter writes directly to a package-visible ChatFragment field with no null check.
   * A setter can also be called alone to replace a single dependency.
   */
  public static void injectMPresenter(ChatFragment instance, ChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMImageProvider(ChatFragment instance, ImageProvider mImageProvider) {
    instance.mImageProvider = mImageProvider;
  }

  public static void injectKeyboardUtil(ChatFragment instance, KeyboardUtils keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }

  /**
   * The parameter is a SharedPreferencesProvider and is stored unchanged in the fragment's
   * sharedPreferences field.
   */
  public static void injectSharedPreferences(
      ChatFragment instance, SharedPreferencesProvider sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectResourceUtils(ChatFragment instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  public static void injectDirectUserDataMapper(
      ChatFragment instance, DirectUserDataMapper directUserDataMapper) {
    instance.directUserDataMapper = directUserDataMapper;
  }

  /**
   * Stores the application instance on the fragment.
   */
  public static void injectAimChatApplication(
      ChatFragment instance, AimChatApplication aimChatApplication) {
    instance.aimChatApplication = aimChatApplication;
  }

  public static void injectChatroomsRepository(
      ChatFragment instance, ChatroomsRepository chatroomsRepository) {
    instance.chatroomsRepository = chatroomsRepository;
  }

  /**
   * Last of the nine ChatFragment setters that injectMembers calls.
   */
  public static void injectPackageManagerHelper(
      ChatFragment instance, PackageManagerHelper packageManagerHelper) {
    instance.packageManagerHelper = packageManagerHelper;
  }
}
