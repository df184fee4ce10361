/*
 * Builds SnippetPresenter instances for dependency injection through Dagger's Factory interface.
 * The constructor, or the static create, stores ten javax.inject Providers, one for each presenter
 * constructor argument. get() hands them to the static provideInstance, which resolves each
 * provider and passes the results by position to the SnippetPresenter constructor.
 * newSnippetPresenter skips providers and takes objects that are already resolved. The only state
 * is the final provider fields, and no presenter is cached, so every get() yields a new
 * SnippetPresenter.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSnippetView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets the injector use this class as a Provider<SnippetPresenter>. The
 * provider fields below are assigned once, in the constructor, and never reassigned.
 */
public final class SnippetPresenter_Factory implements Factory<SnippetPresenter> {
  /**
   * Supplies the view argument and is the first provider resolved in provideInstance.
   */
  private final Provider<MVPSnippetView> viewProvider;

  private final Provider<ObserveMessagesOfCurrentRoomUseCase>
      observeMessagesOfCurrentRoomUseCaseProvider;

  private final Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
      subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider;

  /**
   * No null checks are made. A null provider is accepted here and only fails with a
   * NullPointerException when get() calls its get().
   */
  public SnippetPresenter_Factory(
      Provider<MVPSnippetView> viewProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
          subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider) {
    // These are plain assignments in declaration order. The constructor holds the providers
    // without calling them, so building the factory creates no dependencies.
    this.viewProvider = viewProvider;
    this.observeMessagesOfCurrentRoomUseCaseProvider = observeMessagesOfCurrentRoomUseCaseProvider;
    this.subscribeForDeletingMessageOfCurrentRoomUseCaseProvider =
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.networkProvider = networkProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.getLocalMessageUseCaseProvider = getLocalMessageUseCaseProvider;
  }

  /**
   * Delegates to the static provideInstance so that the instance path and the static path share
   * one construction routine. A fresh presenter is built on each call.
   */
  @Override
  public SnippetPresenter get() {
    return provideInstance(
        viewProvider,
        observeMessagesOfCurrentRoomUseCaseProvider,
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
        aimChatApplicationProvider,
        chatroomsRepositoryProvider,
        currentUserRepositoryProvider,
        resourceUtilsProvider,
        networkProvider,
        getCachedUserByIdUseCaseProvider,
        getLocalMessageUseCaseProvider);
  }

  /**
   * Calls get() on each provider in parameter order, left to right as Java evaluates arguments,
   * and passes the ten results by position. The order must match the SnippetPresenter constructor
   * signature. If any provider throws, no presenter is created and the exception propagates to the
   * caller.
   */
  public static SnippetPresenter provideInstance(
      Provider<MVPSnippetView> viewProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
          subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider) {
    // Whether each provider's get() returns a new object or a shared one depends on that
    // provider's own binding. Nothing here caches the results.
    return new SnippetPresenter(
        viewProvider.get(),
        observeMessagesOfCurrentRoomUseCaseProvider.get(),
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider.get(),
        aimChatApplicationProvider.get(),
        chatroomsRepositoryProvider.get(),
        currentUserRepositoryProvider.get(),
        resourceUtilsProvider.get(),
        networkProvider.get(),
        getCachedUserByIdUseCaseProvider.get(),
        getLocalMessageUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the providers and resolves
   * none of them until get() is called.
   */
  public static SnippetPresenter_Factory create(
      Provider<MVPSnippetView> viewProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase>
          subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider) {
    return new SnippetPresenter_Factory(
        viewProvider,
        observeMessagesOfCurrentRoomUseCaseProvider,
        subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
        aimChatApplicationProvider,
        chatroomsRepositoryProvider,
        currentUserRepositoryProvider,
        resourceUtilsProvider,
        networkProvider,
        getCachedUserByIdUseCaseProvider,
        getLocalMessageUseCaseProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved, bypassing providers entirely.
   * The arguments are forwarded unchanged and in the same order.
   */
  public static SnippetPresenter newSnippetPresenter(
      MVPSnippetView view,
      ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
      SubscribeForDeletingMessageOfCurrentRoomUseCase
          subscribeForDeletingMessageOfCurrentRoomUseCase,
      AimChatApplication aimChatApplication,
      ChatroomsRepository chatroomsRepository,
      CurrentUserRepository currentUserRepository,
      ResourceUtils resourceUtils,
      NetworkProvider network,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      GetLocalMessageUseCase getLocalMessageUseCase) {
    // No provider lookups happen here, so this path cannot fail inside a provider. Null arguments
    // go straight to the presenter constructor.
    return new SnippetPresenter(
        view,
        observeMessagesOfCurrentRoomUseCase,
        subscribeForDeletingMessageOfCurrentRoomUseCase,
        aimChatApplication,
        chatroomsRepository,
        currentUserRepository,
        resourceUtils,
        network,
        getCachedUserByIdUseCase,
        getLocalMessageUseCase);
  }
}
