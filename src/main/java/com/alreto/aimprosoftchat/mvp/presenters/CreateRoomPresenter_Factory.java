/*
 * Supplies CreateRoomPresenter instances to Dagger in two stages. It first calls the five-argument
 * constructor, then fills the networkProvider, resourceUtils and errorMessageHelper fields through
 * CreateRoomPresenter_MembersInjector. Six providers are kept, one per dependency. get() runs both
 * stages on each call, create() only bundles the providers, and newCreateRoomPresenter() runs the
 * constructor stage alone.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.views.MVPCreateRoomView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRoomPresenter_Factory implements Factory<CreateRoomPresenter> {
  private final Provider<ChatroomsRepository> roomsProvider;

  private final Provider<MVPCreateRoomView> viewProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<NetworkProvider> networkProviderProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  /**
   * Used only for field injection, since the constructor takes no ResourceUtils.
   */
  private final Provider<ResourceUtils> resourceUtilsProvider;

  public CreateRoomPresenter_Factory(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<MVPCreateRoomView> viewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NetworkProvider> networkProviderProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.roomsProvider = roomsProvider;
    this.viewProvider = viewProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.networkProviderProvider = networkProviderProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Each call runs both stages and returns a separate presenter; nothing is cached in the factory.
   */
  @Override
  public CreateRoomPresenter get() {
    return provideInstance(
        roomsProvider,
        viewProvider,
        aimChatApplicationProvider,
        networkProviderProvider,
        errorMessageHelperProvider,
        resourceUtilsProvider);
  }

  /**
   * The network and error-helper providers are each read twice, once for the constructor and once
   * for field injection, so those fields hold whatever the second get() returns.
   */
  public static CreateRoomPresenter provideInstance(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<MVPCreateRoomView> viewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NetworkProvider> networkProviderProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    CreateRoomPresenter instance = new CreateRoomPresenter(
        roomsProvider.get(),
        viewProvider.get(),
        aimChatApplicationProvider.get(),
        networkProviderProvider.get(),
        errorMessageHelperProvider.get());
    // Field injection has to follow construction because it needs the instance. The
    // errorMessageHelper set by the constructor is overwritten on the third call.
    CreateRoomPresenter_MembersInjector.injectNetworkProvider(instance, networkProviderProvider.get());
    CreateRoomPresenter_MembersInjector.injectResourceUtils(instance, resourceUtilsProvider.get());
    CreateRoomPresenter_MembersInjector.injectErrorMessageHelper(instance, errorMessageHelperProvider.get());
    return instance;
  }

  /**
   * Bundles the providers into a factory without resolving any of them.
   */
  public static CreateRoomPresenter_Factory create(
      Provider<ChatroomsRepository> roomsProvider,
      Provider<MVPCreateRoomView> viewProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<NetworkProvider> networkProviderProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new CreateRoomPresenter_Factory(
        roomsProvider,
        viewProvider,
        aimChatApplicationProvider,
        networkProviderProvider,
        errorMessageHelperProvider,
        resourceUtilsProvider);
  }

  /**
   * Runs the constructor stage only, with no field injection. The resourceUtils and
   * networkProvider fields stay null unless a caller injects them, and updateRoomNameTypeImage
   * depends on resourceUtils.
   */
  public static CreateRoomPresenter newCreateRoomPresenter(
      ChatroomsRepository rooms,
      MVPCreateRoomView view,
      AimChatApplication aimChatApplication,
      NetworkProvider network,
      ErrorMessageHelper errorMessageHelper) {
    return new CreateRoomPresenter(
        rooms, view, aimChatApplication, network, errorMessageHelper);
  }
}
