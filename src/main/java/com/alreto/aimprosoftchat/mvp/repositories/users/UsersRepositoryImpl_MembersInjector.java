/*
 * Fills the dependency fields of an already constructed UsersRepositoryImpl from eleven providers:
 * ten request objects and one NetworkProvider. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. injectMembers then calls get on each
 * provider once, in a fixed order, and passes each result to a public static setter that assigns
 * the matching field directly. The setters write those fields from outside UsersRepositoryImpl, so
 * the fields cannot be private there, and renaming one in that class means renaming it here too.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.requests.ObserveCurrentUserRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetActiveUsersRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetAllUsersRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByIdRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUserByNameRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUsersByIdsRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.GetUsersByNamesRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.ObserveAllUsersRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.UpdateUsernameRepositoryRequest;
import com.alreto.aimprosoftchat.mvp.repositories.users.requests.UpdateUsersRepositoryRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field and no other state, so one injector can fill any number of
 * repositories.
 */
public final class UsersRepositoryImpl_MembersInjector implements MembersInjector<UsersRepositoryImpl> {
  private final Provider<GetAllUsersRepositoryRequest> getAllUsersRepositoryRequestProvider;

  private final Provider<GetUserByIdRepositoryRequest> getUserByIdRepositoryRequestProvider;

  private final Provider<ObserveAllUsersRequest> observeAllUsersRequestProvider;

  private final Provider<UpdateUsersRepositoryRequest> updateUsersRepositoryRequestProvider;

  private final Provider<GetUsersByIdsRepositoryRequest> getUsersByIdsRepositoryRequestProvider;

  private final Provider<GetUserByNameRepositoryRequest> getUserByNameRepositoryRequestProvider;

  private final Provider<GetUsersByNamesRepositoryRequest> getUsersByNamesRepositoryRequestProvider;

  private final Provider<GetActiveUsersRepositoryRequest> getActiveUsersRepositoryRequestProvider;

  private final Provider<UpdateUsernameRepositoryRequest> updateUsernameRepositoryRequestProvider;

  private final Provider<ObserveCurrentUserRepositoryRequest> observeUserRepositoryRequestProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * Stores the eleven providers as given, without null checks. A null provider only fails later,
   * when injectMembers calls get on it.
   */
  public UsersRepositoryImpl_MembersInjector(
      Provider<GetAllUsersRepositoryRequest> getAllUsersRepositoryRequestProvider,
      Provider<GetUserByIdRepositoryRequest> getUserByIdRepositoryRequestProvider,
      Provider<ObserveAllUsersRequest> observeAllUsersRequestProvider,
      Provider<UpdateUsersRepositoryRequest> updateUsersRepositoryRequestProvider,
      Provider<GetUsersByIdsRepositoryRequest> getUsersByIdsRepositoryRequestProvider,
      Provider<GetUserByNameRepositoryRequest> getUserByNameRepositoryRequestProvider,
      Provider<GetUsersByNamesRepositoryRequest> getUsersByNamesRepositoryRequestProvider,
      Provider<GetActiveUsersRepositoryRequest> getActiveUsersRepositoryRequestProvider,
      Provider<UpdateUsernameRepositoryRequest> updateUsernameRepositoryRequestProvider,
      Provider<ObserveCurrentUserRepositoryRequest> observeUserRepositoryRequestProvider,
      Provider<NetworkProvider> networkProvider) {
    this.getAllUsersRepositoryRequestProvider = getAllUsersRepositoryRequestProvider;
    this.getUserByIdRepositoryRequestProvider = getUserByIdRepositoryRequestProvider;
    this.observeAllUsersRequestProvider = observeAllUsersRequestProvider;
    this.updateUsersRepositoryRequestProvider = updateUsersRepositoryRequestProvider;
    this.getUsersByIdsRepositoryRequestProvider = getUsersByIdsRepositoryRequestProvider;
    this.getUserByNameRepositoryRequestProvider = getUserByNameRepositoryRequestProvider;
    this.getUsersByNamesRepositoryRequestProvider = getUsersByNamesRepositoryRequestProvider;
    this.getActiveUsersRepositoryRequestProvider = getActiveUsersRepositoryRequestProvider;
    this.updateUsernameRepositoryRequestProvider = updateUsernameRepositoryRequestProvider;
    this.observeUserRepositoryRequestProvider = observeUserRepositoryRequestProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Builds an injector from the same providers in the same order as the constructor. It adds no
   * caching, so two calls give two separate injectors that share the same providers.
   */
  public static MembersInjector<UsersRepositoryImpl> create(
      Provider<GetAllUsersRepositoryRequest> getAllUsersRepositoryRequestProvider,
      Provider<GetUserByIdRepositoryRequest> getUserByIdRepositoryRequestProvider,
      Provider<ObserveAllUsersRequest> observeAllUsersRequestProvider,
      Provider<UpdateUsersRepositoryRequest> updateUsersRepositoryRequestProvider,
      Provider<GetUsersByIdsRepositoryRequest> getUsersByIdsRepositoryRequestProvider,
      Provider<GetUserByNameRepositoryRequest> getUserByNameRepositoryRequestProvider,
      Provider<GetUsersByNamesRepositoryRequest> getUsersByNamesRepositoryRequestProvider,
      Provider<GetActiveUsersRepositoryRequest> getActiveUsersRepositoryRequestProvider,
      Provider<UpdateUsernameRepositoryRequest> updateUsernameRepositoryRequestProvider,
      Provider<ObserveCurrentUserRepositoryRequest> observeUserRepositoryRequestProvider,
      Provider<NetworkProvider> networkProvider) {
    return new UsersRepositoryImpl_MembersInjector(
        getAllUsersRepositoryRequestProvider,
        getUserByIdRepositoryRequestProvider,
        observeAllUsersRequestProvider,
        updateUsersRepositoryRequestProvider,
        getUsersByIdsRepositoryRequestProvider,
        getUserByNameRepositoryRequestProvider,
        getUsersByNamesRepositoryRequestProvider,
        getActiveUsersRepositoryRequestProvider,
        updateUsernameRepositoryRequestProvider,
        observeUserRepositoryRequestProvider,
        networkProvider);
  }

  /**
   * Each call asks every provider again, so whether two repositories share a request object
   * depends on how that provider is scoped, not on this class. The steps run top to bottom. If a
   * provider's get throws, the fields set before it keep their new values and the rest keep their
   * old ones. Whatever get returns, null included, is assigned unchecked.
   */
  @Override
  public void injectMembers(UsersRepositoryImpl instance) {
    injectGetAllUsersRepositoryRequest(instance, getAllUsersRepositoryRequestProvider.get());
    injectGetUserByIdRepositoryRequest(instance, getUserByIdRepositoryRequestProvider.get());
    injectObserveAllUsersRequest(instance, observeAllUsersRequestProvider.get());
    injectUpdateUsersRepositoryRequest(instance, updateUsersRepositoryRequestProvider.get());
    injectGetUsersByIdsRepositoryRequest(instance, getUsersByIdsRepositoryRequestProvider.get());
    injectGetUserByNameRepositoryRequest(instance, getUserByNameRepositoryRequestProvider.get());
    injectGetUsersByNamesRepositoryRequest(
        instance, getUsersByNamesRepositoryRequestProvider.get());
    injectGetActiveUsersRepositoryRequest(
        instance, getActiveUsersRepositoryRequestProvider.get());
    injectUpdateUsernameRepositoryRequest(
        instance, updateUsernameRepositoryRequestProvider.get());
    // The field and setter are named observeUser, yet the type supplied is
    // ObserveCurrentUserRepositoryRequest from the current_user package. Trace it by type, not by
    // name.
    injectObserveUserRepositoryRequest(instance, observeUserRepositoryRequestProvider.get());
    // NetworkProvider is the only dependency that is not a request object. It is set last, so a
    // failure fetching any request leaves this field untouched.
    injectNetworkProvider(instance, networkProvider.get());
  }

  /**
   * Each static setter is a single field write and can be called on its own to replace one
   * dependency without touching the others.
   */
  public static void injectGetAllUsersRepositoryRequest(
      UsersRepositoryImpl instance, GetAllUsersRepositoryRequest getAllUsersRepositoryRequest) {
    instance.getAllUsersRepositoryRequest = getAllUsersRepositoryRequest;
  }

  public static void injectGetUserByIdRepositoryRequest(
      UsersRepositoryImpl instance,
      GetUserByIdRepositoryRequest getUserByIdRepositoryRequest) {
    instance.getUserByIdRepositoryRequest = getUserByIdRepositoryRequest;
  }

  public static void injectObserveAllUsersRequest(
      UsersRepositoryImpl instance, ObserveAllUsersRequest observeAllUsersRequest) {
    instance.observeAllUsersRequest = observeAllUsersRequest;
  }

  public static void injectUpdateUsersRepositoryRequest(
      UsersRepositoryImpl instance,
      UpdateUsersRepositoryRequest updateUsersRepositoryRequest) {
    instance.updateUsersRepositoryRequest = updateUsersRepositoryRequest;
  }

  public static void injectGetUsersByIdsRepositoryRequest(
      UsersRepositoryImpl instance,
      GetUsersByIdsRepositoryRequest getUsersByIdsRepositoryRequest) {
    instance.getUsersByIdsRepositoryRequest = getUsersByIdsRepositoryRequest;
  }

  public static void injectGetUserByNameRepositoryRequest(
      UsersRepositoryImpl instance,
      GetUserByNameRepositoryRequest getUserByNameRepositoryRequest) {
    instance.getUserByNameRepositoryRequest = getUserByNameRepositoryRequest;
  }

  public static void injectGetUsersByNamesRepositoryRequest(
      UsersRepositoryImpl instance,
      GetUsersByNamesRepositoryRequest getUsersByNamesRepositoryRequest) {
    instance.getUsersByNamesRepositoryRequest = getUsersByNamesRepositoryRequest;
  }

  public static void injectGetActiveUsersRepositoryRequest(
      UsersRepositoryImpl instance,
      GetActiveUsersRepositoryRequest getActiveUsersRepositoryRequest) {
    instance.getActiveUsersRepositoryRequest = getActiveUsersRepositoryRequest;
  }

  public static void injectUpdateUsernameRepositoryRequest(
      UsersRepositoryImpl instance,
      UpdateUsernameRepositoryRequest updateUsernameRepositoryRequest) {
    instance.updateUsernameRepositoryRequest = updateUsernameRepositoryRequest;
  }

  /**
   * Takes the current-user request, not an ObserveAllUsersRequest; that one goes through
   * injectObserveAllUsersRequest instead.
   */
  public static void injectObserveUserRepositoryRequest(
      UsersRepositoryImpl instance,
      ObserveCurrentUserRepositoryRequest observeUserRepositoryRequest) {
    instance.observeUserRepositoryRequest = observeUserRepositoryRequest;
  }

  /**
   * Like every setter here it overwrites any earlier value, so calling it after injectMembers
   * replaces the instance the provider supplied.
   */
  public static void injectNetworkProvider(UsersRepositoryImpl instance,
      NetworkProvider networkProvider) {
    instance.networkProvider = networkProvider;
  }
}
