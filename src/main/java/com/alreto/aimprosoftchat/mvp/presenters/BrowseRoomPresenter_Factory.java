/*
 * Supplies BrowseRoomPresenter instances to Dagger from five providers: chatrooms repository,
 * current-user repository, network provider, mapper and view. get() resolves every provider and
 * calls the presenter constructor on each call. create() only bundles providers into a factory,
 * and newBrowseRoomPresenter() constructs from dependencies that are already resolved.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseRoomView;
import com.alreto.aimprosoftchat.utils.mappers.BrowseRoomMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseRoomPresenter_Factory implements Factory<BrowseRoomPresenter> {
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<BrowseRoomMapper> browseRoomMapperProvider;

  /**
   * The view also arrives through a provider, so it is resolved together with the other
   * dependencies whenever a presenter is built.
   */
  private final Provider<MVPBrowseRoomView> browseRoomViewProvider;

  /**
   * Only stores the providers; resolving them is deferred until get().
   */
  public BrowseRoomPresenter_Factory(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<MVPBrowseRoomView> browseRoomViewProvider) {
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.networkProvider = networkProvider;
    this.browseRoomMapperProvider = browseRoomMapperProvider;
    this.browseRoomViewProvider = browseRoomViewProvider;
  }

  /**
   * The factory caches nothing, so each call returns a newly constructed presenter.
   */
  @Override
  public BrowseRoomPresenter get() {
    return provideInstance(
        chatroomsRepositoryProvider,
        currentUserRepositoryProvider,
        networkProvider,
        browseRoomMapperProvider,
        browseRoomViewProvider);
  }

  /**
   * Calls get() once on each of the five providers, in parameter order, and feeds the results to
   * the constructor.
   */
  public static BrowseRoomPresenter provideInstance(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<MVPBrowseRoomView> browseRoomViewProvider) {
    // The order is repository, current-user repository, network, mapper, view. All five types
    // differ, so a misordered call would fail to compile.
    return new BrowseRoomPresenter(
        chatroomsRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        networkProvider.get(),
        browseRoomMapperProvider.get(),
        browseRoomViewProvider.get());
  }

  /**
   * Static entry point that bundles the providers into a factory without resolving any of them.
   */
  public static BrowseRoomPresenter_Factory create(
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<BrowseRoomMapper> browseRoomMapperProvider,
      Provider<MVPBrowseRoomView> browseRoomViewProvider) {
    return new BrowseRoomPresenter_Factory(
        chatroomsRepositoryProvider,
        currentUserRepositoryProvider,
        networkProvider,
        browseRoomMapperProvider,
        browseRoomViewProvider);
  }

  /**
   * Builds from already resolved dependencies in a single constructor call. The constructor's own
   * steps, such as registering the view with the base class, still run here.
   */
  public static BrowseRoomPresenter newBrowseRoomPresenter(
      ChatroomsRepository chatroomsRepository,
      CurrentUserRepository currentUserRepository,
      NetworkProvider network,
      BrowseRoomMapper browseRoomMapper,
      MVPBrowseRoomView browseRoomView) {
    return new BrowseRoomPresenter(
        chatroomsRepository, currentUserRepository, network, browseRoomMapper, browseRoomView);
  }
}
