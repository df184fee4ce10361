/*
 * Builds ShareMessageActivityPresenterImpl instances for Dagger from thirteen dependency
 * providers. The factory stores the providers unresolved. Each get() call resolves every provider
 * and passes the results to the presenter's constructor, so each call yields a new presenter.
 * Static create() builds a factory from providers. Static newShareMessageActivityPresenterImpl()
 * builds a presenter directly from dependencies that are already resolved, without any providers.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.transformers.RoomNamesTransformer;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetActiveUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPShareMessageActivityView;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per constructor dependency of the presenter and nothing else, so a factory
 * instance keeps no state between get() calls beyond these references.
 */
public final class ShareMessageActivityPresenterImpl_Factory implements Factory<ShareMessageActivityPresenterImpl> {
  /**
   * Each provider is kept unresolved here, and its get() runs only when a presenter is built, so a
   * dependency is looked up at presenter creation rather than at factory creation.
   */
  private final Provider<MVPShareMessageActivityView> viewProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  private final Provider<RoomNamesTransformer> roomNamesTransformerProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ErrorMessageHelper> errorMessageHelperProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  /**
   * Only stores the thirteen providers and resolves none of them. Building a factory therefore
   * cannot fail because a dependency is unavailable; such a failure can only surface later, from
   * get().
   */
  public ShareMessageActivityPresenterImpl_Factory(
      Provider<MVPShareMessageActivityView> viewProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<RoomNamesTransformer> roomNamesTransformerProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.viewProvider = viewProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.getActiveUsersUseCaseProvider = getActiveUsersUseCaseProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.roomNamesTransformerProvider = roomNamesTransformerProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.networkProvider = networkProvider;
    this.errorMessageHelperProvider = errorMessageHelperProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  /**
   * Dagger's entry point. It delegates to the static provideInstance with this factory's own
   * providers, so every call constructs and returns a separate presenter instance.
   */
  @Override
  public ShareMessageActivityPresenterImpl get() {
    return provideInstance(
        viewProvider,
        chatroomsRepositoryProvider,
        aimChatApplicationProvider,
        getUserByIdUseCaseProvider,
        getActiveUsersUseCaseProvider,
        getCachedUserByIdUseCaseProvider,
        currentUserRepositoryProvider,
        draftsRepositoryProvider,
        roomNamesTransformerProvider,
        toastUtilsProvider,
        networkProvider,
        errorMessageHelperProvider,
        resourceUtilsProvider);
  }

  /**
   * Static so that callers holding providers can build a presenter without first creating a
   * factory. It calls get() on each provider exactly once, in parameter order. If any provider
   * throws, the exception propagates and no presenter is created.
   */
  public static ShareMessageActivityPresenterImpl provideInstance(
      Provider<MVPShareMessageActivityView> viewProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<RoomNamesTransformer> roomNamesTransformerProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // The argument order must match the presenter constructor's parameter order. All thirteen
    // parameter types are distinct, so a swapped pair would fail to compile rather than silently
    // wire the wrong dependency.
    return new ShareMessageActivityPresenterImpl(
        viewProvider.get(),
        chatroomsRepositoryProvider.get(),
        aimChatApplicationProvider.get(),
        getUserByIdUseCaseProvider.get(),
        getActiveUsersUseCaseProvider.get(),
        getCachedUserByIdUseCaseProvider.get(),
        currentUserRepositoryProvider.get(),
        draftsRepositoryProvider.get(),
        roomNamesTransformerProvider.get(),
        toastUtilsProvider.get(),
        networkProvider.get(),
        errorMessageHelperProvider.get(),
        resourceUtilsProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without calling any of them. Resolution is deferred
   * until get() is invoked on the returned factory.
   */
  public static ShareMessageActivityPresenterImpl_Factory create(
      Provider<MVPShareMessageActivityView> viewProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetActiveUsersUseCase> getActiveUsersUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<RoomNamesTransformer> roomNamesTransformerProvider,
      Provider<ToastUtils> toastUtilsProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ErrorMessageHelper> errorMessageHelperProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new ShareMessageActivityPresenterImpl_Factory(
        viewProvider,
        chatroomsRepositoryProvider,
        aimChatApplicationProvider,
        getUserByIdUseCaseProvider,
        getActiveUsersUseCaseProvider,
        getCachedUserByIdUseCaseProvider,
        currentUserRepositoryProvider,
        draftsRepositoryProvider,
        roomNamesTransformerProvider,
        toastUtilsProvider,
        networkProvider,
        errorMessageHelperProvider,
        resourceUtilsProvider);
  }

  /**
   * Builds the presenter from instances the caller has already obtained, bypassing providers
   * entirely. It is useful when the dependencies are at hand and no lazy lookup is needed.
   */
  public static ShareMessageActivityPresenterImpl newShareMessageActivityPresenterImpl(
      MVPShareMessageActivityView view,
      ChatroomsRepository chatroomsRepository,
      AimChatApplication aimChatApplication,
      GetUserByIdUseCase getUserByIdUseCase,
      GetActiveUsersUseCase getActiveUsersUseCase,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      CurrentUserRepository currentUserRepository,
      DraftsRepository draftsRepository,
      RoomNamesTransformer roomNamesTransformer,
      ToastUtils toastUtils,
      NetworkProvider network,
      ErrorMessageHelper errorMessageHelper,
      ResourceUtils resourceUtils) {
    // Passes the arguments through in the constructor's declared order. Nothing is checked or
    // transformed here, so any null argument reaches the presenter constructor unchanged.
    return new ShareMessageActivityPresenterImpl(
        view,
        chatroomsRepository,
        aimChatApplication,
        getUserByIdUseCase,
        getActiveUsersUseCase,
        getCachedUserByIdUseCase,
        currentUserRepository,
        draftsRepository,
        roomNamesTransformer,
        toastUtils,
        network,
        errorMessageHelper,
        resourceUtils);
  }
}
