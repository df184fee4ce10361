/*
 * Builds ReactionsUserActivityPresenterImpl instances through the dagger Factory interface. It
 * holds one javax.inject Provider for each constructor dependency and resolves them all whenever a
 * presenter is requested. The instance method get passes its stored providers to the static
 * provideInstance, which calls every provider's get and hands the results to the presenter
 * constructor in order. create builds the factory itself, and
 * newReactionsUserActivityPresenterImpl skips providers when the caller already holds the
 * dependencies. The immutable provider fields are the only state kept between calls.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.AddReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.ToggleReactionExecutor;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.GetCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetNetworkMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPReactionsUserActivityView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.utils.mappers.ReactionDetailsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsUserActivityPresenterImpl_Factory implements Factory<ReactionsUserActivityPresenterImpl> {
  /**
   * Each field below holds a Provider rather than the dependency itself, so nothing is resolved
   * until get runs. The field order follows the presenter's constructor parameters.
   */
  private final Provider<MVPReactionsUserActivityView> viewProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private final Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider;

  private final Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider;

  private final Provider<AddReactionExecutor> addReactionExecutorProvider;

  private final Provider<ToggleReactionExecutor> toggleReactionExecutorProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<ReactionDetailsMapper> reactionDetailsMapperProvider;

  /**
   * Unlike its neighbours, this field name has no Provider suffix. It still holds a Provider of
   * NetworkProvider and is resolved with get like the rest.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<UpdateMessageUseCase> updateMessageUseCaseProvider;

  /**
   * The field name leaves out the Local part of the type it supplies. It still feeds the
   * ObserveLocalUsersUseCase parameter of the presenter.
   */
  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;

  private final Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider;

  private final Provider<GetNetworkMessageUseCase> getNetworkMessageUseCaseProvider;

  /**
   * Stores the seventeen providers without calling any of them, so building the factory never
   * resolves a dependency. A null provider is accepted here and only fails with
   * NullPointerException later, when provideInstance calls get on it.
   */
  public ReactionsUserActivityPresenterImpl_Factory(Provider<MVPReactionsUserActivityView> viewProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<AddReactionExecutor> addReactionExecutorProvider,
      Provider<ToggleReactionExecutor> toggleReactionExecutorProvider,
      Provider<ToastUtils> toastUtilsProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ReactionDetailsMapper> reactionDetailsMapperProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<GetNetworkMessageUseCase> getNetworkMessageUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.observeMessagesOfCurrentRoomUseCaseProvider = observeMessagesOfCurrentRoomUseCaseProvider;
    this.getUsersByIdsUseCaseProvider = getUsersByIdsUseCaseProvider;
    this.addReactionExecutorProvider = addReactionExecutorProvider;
    this.toggleReactionExecutorProvider = toggleReactionExecutorProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.reactionDetailsMapperProvider = reactionDetailsMapperProvider;
    this.networkProvider = networkProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.updateMessageUseCaseProvider = updateMessageUseCaseProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
    this.getLocalMessageUseCaseProvider = getLocalMessageUseCaseProvider;
    this.getNetworkMessageUseCaseProvider = getNetworkMessageUseCaseProvider;
  }

  /**
   * Every call produces a new presenter, because provideInstance always runs the constructor.
   * Whether the dependencies inside are fresh or reused depends on how each provider is bound.
   */
  @Override
  public ReactionsUserActivityPresenterImpl get() {
    return provideInstance(viewProvider, chatroomsRepositoryProvider, getCurrentUserUseCaseProvider, observeMessagesOfCurrentRoomUseCaseProvider, getUsersByIdsUseCaseProvider, addReactionExecutorProvider, toggleReactionExecutorProvider, toastUtilsProvider, resourceUtilsProvider, errorMessageHelperProvider, reactionDetailsMapperProvider, networkProvider, currentUserRepositoryProvider, updateMessageUseCaseProvider, observeUsersUseCaseProvider, getLocalMessageUseCaseProvider, getNetworkMessageUseCaseProvider);
  }

  /**
   * Static, so it works with any set of providers, not only the ones stored in a factory instance.
   */
  public static ReactionsUserActivityPresenterImpl provideInstance(
      Provider<MVPReactionsUserActivityView> viewProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<AddReactionExecutor> addReactionExecutorProvider,
      Provider<ToggleReactionExecutor> toggleReactionExecutorProvider,
      Provider<ToastUtils> toastUtilsProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ReactionDetailsMapper> reactionDetailsMapperProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<GetNetworkMessageUseCase> getNetworkMessageUseCaseProvider) {
    // Java evaluates arguments left to right, so the providers are asked in constructor order. A
    // provider that throws stops construction before any later provider is called. The argument
    // order must stay aligned with the presenter constructor's parameter order.
    return new ReactionsUserActivityPresenterImpl(viewProvider.get(), chatroomsRepositoryProvider.get(), getCurrentUserUseCaseProvider.get(), observeMessagesOfCurrentRoomUseCaseProvider.get(), getUsersByIdsUseCaseProvider.get(), addReactionExecutorProvider.get(), toggleReactionExecutorProvider.get(), toastUtilsProvider.get(), resourceUtilsProvider.get(), errorMessageHelperProvider.get(), reactionDetailsMapperProvider.get(), networkProvider.get(), currentUserRepositoryProvider.get(), updateMessageUseCaseProvider.get(), observeUsersUseCaseProvider.get(), getLocalMessageUseCaseProvider.get(), getNetworkMessageUseCaseProvider.get());
  }

  /**
   * Static entry point that builds the factory from the same seventeen providers; it does nothing
   * beyond calling the constructor.
   */
  public static ReactionsUserActivityPresenterImpl_Factory create(
      Provider<MVPReactionsUserActivityView> viewProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<AddReactionExecutor> addReactionExecutorProvider,
      Provider<ToggleReactionExecutor> toggleReactionExecutorProvider,
      Provider<ToastUtils> toastUtilsProvider, Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ReactionDetailsMapper> reactionDetailsMapperProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<UpdateMessageUseCase> updateMessageUseCaseProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<GetNetworkMessageUseCase> getNetworkMessageUseCaseProvider) {
    return new ReactionsUserActivityPresenterImpl_Factory(viewProvider, chatroomsRepositoryProvider, getCurrentUserUseCaseProvider, observeMessagesOfCurrentRoomUseCaseProvider, getUsersByIdsUseCaseProvider, addReactionExecutorProvider, toggleReactionExecutorProvider, toastUtilsProvider, resourceUtilsProvider, errorMessageHelperProvider, reactionDetailsMapperProvider, networkProvider, currentUserRepositoryProvider, updateMessageUseCaseProvider, observeUsersUseCaseProvider, getLocalMessageUseCaseProvider, getNetworkMessageUseCaseProvider);
  }

  /**
   * Builds the presenter directly from dependencies that are already resolved, with no providers
   * involved. Its parameter network fills the same constructor slot that networkProvider feeds in
   * provideInstance.
   */
  public static ReactionsUserActivityPresenterImpl newReactionsUserActivityPresenterImpl(
      MVPReactionsUserActivityView view, ChatroomsRepository chatroomsRepository,
      GetCurrentUserUseCase getCurrentUserUseCase,
      ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
      GetUsersByIdsUseCase getUsersByIdsUseCase, AddReactionExecutor addReactionExecutor,
      ToggleReactionExecutor toggleReactionExecutor, ToastUtils toastUtils,
      ResourceUtils resourceUtils, ErrorMessageHelper errorMessageHelper,
      ReactionDetailsMapper reactionDetailsMapper, NetworkProvider network,
      CurrentUserRepository currentUserRepository, UpdateMessageUseCase updateMessageUseCase,
      ObserveLocalUsersUseCase observeUsersUseCase,
      GetLocalMessageUseCase getLocalMessageUseCase,
      GetNetworkMessageUseCase getNetworkMessageUseCase) {
    return new ReactionsUserActivityPresenterImpl(view, chatroomsRepository, getCurrentUserUseCase, observeMessagesOfCurrentRoomUseCase, getUsersByIdsUseCase, addReactionExecutor, toggleReactionExecutor, toastUtils, resourceUtils, errorMessageHelper, reactionDetailsMapper, network, currentUserRepository, updateMessageUseCase, observeUsersUseCase, getLocalMessageUseCase, getNetworkMessageUseCase);
  }
}
