/*
 * Fills in three dependencies on a CreateRoomPresenter that already exists by assigning its fields
 * directly instead of going through its constructor. Each instance keeps one Provider per
 * dependency. injectMembers asks every provider for a value and hands it to the matching static
 * inject method. Those static methods can also be called on their own with a value already in
 * hand.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRoomPresenter_MembersInjector implements MembersInjector<CreateRoomPresenter> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  public CreateRoomPresenter_MembersInjector(
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    this.networkProvider = networkProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
  }

  public static MembersInjector<CreateRoomPresenter> create(
      Provider<NetworkProvider> networkProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider) {
    return new CreateRoomPresenter_MembersInjector(
        networkProvider, resourceUtilsProvider, errorMessageHelperProvider);
  }

  @Override
  public void injectMembers(CreateRoomPresenter instance) {
    // Each provider is queried once per injectMembers call, in this order. Whether a later call
    // gets back the same object depends on how that provider is bound.
    injectNetworkProvider(instance, networkProvider.get());
    injectResourceUtils(instance, resourceUtilsProvider.get());
    injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
  }

  public static void injectNetworkProvider(
      CreateRoomPresenter instance, NetworkProvider networkProvider) {
    // Direct assignment needs the presenter's field to be reachable from this package, so that
    // field cannot be private.
    instance.networkProvider = networkProvider;
  }

  public static void injectResourceUtils(
      CreateRoomPresenter instance, ResourceUtils resourceUtils) {
    instance.resourceUtils = resourceUtils;
  }

  public static void injectErrorMessageHelper(
      CreateRoomPresenter instance, ErrorMessageHelper errorMessageHelper) {
    instance.errorMessageHelper = errorMessageHelper;
  }
}
