/*
 * Builds BaseUserActivityPresenterImpl instances for Dagger from four providers that match the
 * presenter's @Inject constructor. The factory stores the providers, and get() resolves each one
 * through provideInstance() and constructs a new presenter on every call.
 * newBaseUserActivityPresenterImpl() accepts ready instances instead of providers.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The class holds no presenter, so whether a single presenter is shared depends on how the
 * component scopes this binding.
 */
public final class BaseUserActivityPresenterImpl_Factory
    implements Factory<BaseUserActivityPresenterImpl> {
  /**
   * The presenter uses this repository both as its own room store and, through super(), for the
   * status base class.
   */
  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  public BaseUserActivityPresenterImpl_Factory(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider) {
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.networkProvider = networkProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
  }

  /**
   * Every call creates a new presenter from freshly resolved providers.
   */
  @Override
  public BaseUserActivityPresenterImpl get() {
    return provideInstance(
        roomsRepositoryProvider,
        networkProvider,
        currentUserRepositoryProvider,
        observeCurrentUserUseCaseProvider);
  }

  /**
   * The argument order matches the presenter constructor: rooms repository, network provider,
   * current user repository, then the observe use case. The providers are called in that same
   * order.
   */
  public static BaseUserActivityPresenterImpl provideInstance(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider) {
    return new BaseUserActivityPresenterImpl(
        roomsRepositoryProvider.get(),
        networkProvider.get(),
        currentUserRepositoryProvider.get(),
        observeCurrentUserUseCaseProvider.get());
  }

  /**
   * Only wraps the providers in a new factory. None of them is resolved until get() runs.
   */
  public static BaseUserActivityPresenterImpl_Factory create(
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider) {
    return new BaseUserActivityPresenterImpl_Factory(
        roomsRepositoryProvider,
        networkProvider,
        currentUserRepositoryProvider,
        observeCurrentUserUseCaseProvider);
  }

  /**
   * Builds a presenter directly from resolved instances, with no Provider involved.
   */
  public static BaseUserActivityPresenterImpl newBaseUserActivityPresenterImpl(
      ChatroomsRepository roomsRepository,
      NetworkProvider networkProvider,
      CurrentUserRepository currentUserRepository,
      ObserveCurrentUserUseCase observeCurrentUserUseCase) {
    return new BaseUserActivityPresenterImpl(
        roomsRepository,
        networkProvider,
        currentUserRepository,
        observeCurrentUserUseCase);
  }
}
