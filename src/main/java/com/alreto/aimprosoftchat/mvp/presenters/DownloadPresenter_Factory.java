/*
 * Builds DownloadPresenter objects from seven Providers, one for each constructor parameter and
 * kept in the same order. get() delegates to the static provideInstance, which asks each provider
 * for a value and passes the results to the constructor. Nothing is cached here, so every get()
 * yields a new presenter. create wraps a set of providers in a factory without querying them, and
 * newDownloadPresenter skips providers entirely and constructs from ready values.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPFileDownloadView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPresenter_Factory implements Factory<DownloadPresenter> {
  /**
   * Providers are stored instead of values so that each dependency is resolved when get() runs,
   * not when the factory is built.
   */
  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<MVPFileDownloadView> downloadViewProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * The argument order must match the one used by create and get(), because both pass the
   * providers by position.
   */
  public DownloadPresenter_Factory(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<MVPFileDownloadView> downloadViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.networkProvider = networkProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.downloadViewProvider = downloadViewProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * For example, three calls to get() construct three presenters and make twenty-one provider
   * lookups, seven for each.
   */
  @Override
  public DownloadPresenter get() {
    return provideInstance(
        roomsRepositoryProvider,
        currentUserRepositoryProvider,
        getCachedUserByIdUseCaseProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        downloadViewProvider,
        resourceUtilsProvider);
  }

  /**
   * Static, so a presenter can be built from providers without a factory instance. Java evaluates
   * the arguments left to right, so if one provider's get() throws, the providers after it are not
   * queried and no presenter is created.
   */
  public static DownloadPresenter provideInstance(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<MVPFileDownloadView> downloadViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new DownloadPresenter(
        roomsRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        getCachedUserByIdUseCaseProvider.get(),
        networkProvider.get(),
        observeCurrentUserUseCaseProvider.get(),
        downloadViewProvider.get(),
        resourceUtilsProvider.get());
  }

  /**
   * Only stores the providers; none of them is queried until get() is called.
   */
  public static DownloadPresenter_Factory create(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<MVPFileDownloadView> downloadViewProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new DownloadPresenter_Factory(
        roomsRepositoryProvider,
        currentUserRepositoryProvider,
        getCachedUserByIdUseCaseProvider,
        networkProvider,
        observeCurrentUserUseCaseProvider,
        downloadViewProvider,
        resourceUtilsProvider);
  }

  /**
   * For callers that already hold resolved values: they go straight to the constructor with no
   * provider lookups, in the same parameter order that provideInstance uses.
   */
  public static DownloadPresenter newDownloadPresenter(
      ChatroomsRepository roomsRepository,
      CurrentUserRepository currentUserRepository,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      NetworkProvider network,
      ObserveCurrentUserUseCase observeCurrentUserUseCase,
      MVPFileDownloadView downloadView,
      ResourceUtils resourceUtils) {
    return new DownloadPresenter(
        roomsRepository,
        currentUserRepository,
        getCachedUserByIdUseCase,
        network,
        observeCurrentUserUseCase,
        downloadView,
        resourceUtils);
  }
}
