/*
 * Fills the injected fields of CurrentUserRepositoryImpl from six Providers, one for each field.
 * The providers are stored at construction, and no value is produced until injectMembers runs,
 * which calls get on every provider and writes each result straight into the instance. The static
 * inject methods write one field from a value given directly, without going through a provider.
 * All of these writes depend on the target fields being package-visible and on this class sitting
 * in the same package.
 */
package com.alreto.aimprosoftchat.mvp.repositories.current_user;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.ObserveCurrentUserRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.UpdateCurrentUserProfileRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByIdRepositoryRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentUserRepositoryImpl_MembersInjector implements MembersInjector<CurrentUserRepositoryImpl> {
  /**
   * Each of the six fields keeps a Provider rather than a value, so what gets injected is resolved
   * on each injectMembers call instead of when this object is built.
   */
  private final Provider<SharedPreferencesProvider> preferencesProvider;

  private final Provider<IUsersHelper> realmUsersHelperProvider;

  private final Provider<UpdateCurrentUserProfileRepositoryRequest> updateCurrentUserProfileRepositoryRequestProvider;

  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<ObserveCurrentUserRepositoryRequest> observeCurrentUserRepositoryRequestProvider;

  private final Provider<GetUserByIdRepositoryRequest> getUserByIdRepositoryRequestProvider;

  /**
   * Only stores the providers; none of them is called here, so building the injector creates no
   * dependencies.
   */
  public CurrentUserRepositoryImpl_MembersInjector(
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<IUsersHelper> realmUsersHelperProvider,
      Provider<UpdateCurrentUserProfileRepositoryRequest>
          updateCurrentUserProfileRepositoryRequestProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ObserveCurrentUserRepositoryRequest> observeCurrentUserRepositoryRequestProvider,
      Provider<GetUserByIdRepositoryRequest> getUserByIdRepositoryRequestProvider) {
    this.preferencesProvider = preferencesProvider;
    this.realmUsersHelperProvider = realmUsersHelperProvider;
    this.updateCurrentUserProfileRepositoryRequestProvider =
        updateCurrentUserProfileRepositoryRequestProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.observeCurrentUserRepositoryRequestProvider = observeCurrentUserRepositoryRequestProvider;
    this.getUserByIdRepositoryRequestProvider = getUserByIdRepositoryRequestProvider;
  }

  /**
   * The static factory takes the providers in the same order as the constructor; swapping two
   * arguments of the same type would send values to the wrong fields.
   */
  public static MembersInjector<CurrentUserRepositoryImpl> create(
      Provider<SharedPreferencesProvider> preferencesProvider,
      Provider<IUsersHelper> realmUsersHelperProvider,
      Provider<UpdateCurrentUserProfileRepositoryRequest>
          updateCurrentUserProfileRepositoryRequestProvider,
      Provider<RetrofitManager> retrofitManagerProvider,
      Provider<ObserveCurrentUserRepositoryRequest> observeCurrentUserRepositoryRequestProvider,
      Provider<GetUserByIdRepositoryRequest> getUserByIdRepositoryRequestProvider) {
    return new CurrentUserRepositoryImpl_MembersInjector(
        preferencesProvider,
        realmUsersHelperProvider,
        updateCurrentUserProfileRepositoryRequestProvider,
        retrofitManagerProvider,
        observeCurrentUserRepositoryRequestProvider,
        getUserByIdRepositoryRequestProvider);
  }

  @Override
  public void injectMembers(CurrentUserRepositoryImpl instance) {
    // Each call asks every provider again, so whether two instances share a dependency depends on
    // that provider's scope.
    instance.preferencesProvider = preferencesProvider.get();
    instance.realmUsersHelper = realmUsersHelperProvider.get();
    instance.updateCurrentUserProfileRepositoryRequest =
        updateCurrentUserProfileRepositoryRequestProvider.get();
    instance.retrofitManager = retrofitManagerProvider.get();
    instance.observeCurrentUserRepositoryRequest = observeCurrentUserRepositoryRequestProvider.get();
    instance.getUserByIdRepositoryRequest = getUserByIdRepositoryRequestProvider.get();
  }

  /**
   * This and the methods below set a single field from a value passed in, without touching any
   * Provider.
   */
  public static void injectPreferencesProvider(
      CurrentUserRepositoryImpl instance, SharedPreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  public static void injectRealmUsersHelper(
      CurrentUserRepositoryImpl instance, IUsersHelper realmUsersHelper) {
    instance.realmUsersHelper = realmUsersHelper;
  }

  public static void injectUpdateCurrentUserProfileRepositoryRequest(
      CurrentUserRepositoryImpl instance,
      UpdateCurrentUserProfileRepositoryRequest updateCurrentUserProfileRepositoryRequest) {
    // Overwrites whatever value the field held before; nothing is checked for null.
    instance.updateCurrentUserProfileRepositoryRequest = updateCurrentUserProfileRepositoryRequest;
  }

  public static void injectRetrofitManager(
      CurrentUserRepositoryImpl instance, RetrofitManager retrofitManager) {
    instance.retrofitManager = retrofitManager;
  }

  public static void injectObserveCurrentUserRepositoryRequest(
      CurrentUserRepositoryImpl instance,
      ObserveCurrentUserRepositoryRequest observeCurrentUserRepositoryRequest) {
    instance.observeCurrentUserRepositoryRequest = observeCurrentUserRepositoryRequest;
  }

  public static void injectGetUserByIdRepositoryRequest(
      CurrentUserRepositoryImpl instance,
      GetUserByIdRepositoryRequest getUserByIdRepositoryRequest) {
    // Like the other setters, it takes effect only if called before the instance uses the request
    // object.
    instance.getUserByIdRepositoryRequest = getUserByIdRepositoryRequest;
  }
}
