/*
 * Creates UrlDownloadPresenter instances through Dagger's Factory interface. Seven providers, one
 * for each constructor argument, are stored by the constructor or by the static create. get()
 * forwards them to provideInstance, which resolves each one and calls the presenter constructor
 * with the results in declaration order. newUrlDownloadPresenter does the same from objects that
 * are already resolved. The factory keeps no cache, so each get() builds a new presenter, and any
 * reuse implied by the presenter's scope annotation is not applied here.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPUrlDownloadView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider fields are final and set only in the constructor, so a factory instance always resolves
 * the same seven providers.
 */
public final class UrlDownloadPresenter_Factory implements Factory<UrlDownloadPresenter> {
  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<MVPUrlDownloadView> urlDownloadViewProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Stores the providers without calling them. A null provider is accepted here and only fails
   * with a NullPointerException at get().
   */
  public UrlDownloadPresenter_Factory(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<MVPUrlDownloadView> urlDownloadViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.networkProvider = networkProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.urlDownloadViewProvider = urlDownloadViewProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Builds a new presenter on every call by delegating to the static provideInstance.
   */
  @Override
  public UrlDownloadPresenter get() {
    return provideInstance(
        roomsRepositoryProvider,
        currentUserRepositoryProvider,
        getCachedUserByIdUseCaseProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        urlDownloadViewProvider,
        resourceUtilsProvider);
  }

  /**
   * Resolves the providers in parameter order, which matches the presenter constructor rather than
   * the order its base class expects. The presenter reorders the arguments itself when it calls
   * super. An exception from any provider aborts construction.
   */
  public static UrlDownloadPresenter provideInstance(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<MVPUrlDownloadView> urlDownloadViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new UrlDownloadPresenter(
        roomsRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        getCachedUserByIdUseCaseProvider.get(),
        networkProvider.get(),
        observeCurrentUserUseCaseProvider.get(),
        urlDownloadViewProvider.get(),
        resourceUtilsProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments. No provider is resolved until
   * get() is called.
   */
  public static UrlDownloadPresenter_Factory create(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<MVPUrlDownloadView> urlDownloadViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new UrlDownloadPresenter_Factory(
        roomsRepositoryProvider,
        currentUserRepositoryProvider,
        getCachedUserByIdUseCaseProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        urlDownloadViewProvider,
        resourceUtilsProvider);
  }

  /**
   * Constructs the presenter directly from resolved dependencies, forwarding them unchanged and in
   * the same order, with no provider lookups.
   */
  public static UrlDownloadPresenter newUrlDownloadPresenter(
      ChatroomsRepository roomsRepository,
      CurrentUserRepository currentUserRepository,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      NetworkProvider network,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      MVPUrlDownloadView urlDownloadView,
      ResourceUtils resourceUtils) {
    return new UrlDownloadPresenter(
        roomsRepository,
        currentUserRepository,
        getCachedUserByIdUseCase,
        network,
        observeCurrentUserUseCase,
        urlDownloadView,
        resourceUtils);
  }
}
