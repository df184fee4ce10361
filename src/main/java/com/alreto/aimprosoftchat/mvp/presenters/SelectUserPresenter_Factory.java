/*
 * Supplies SelectUserPresenter instances to Dagger from seven providers: the user-picker view, the
 * network provider, the get-all-users and get-user-by-name use cases, the chat-room repository,
 * the local-users observer and the current-user repository. The factory only keeps providers. Each
 * get() resolves all seven and calls the presenter constructor, which immediately reads the
 * current room from the repository. Static helpers build the factory from providers, or the
 * presenter from resolved values.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectUserView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectUserPresenter_Factory implements Factory<SelectUserPresenter> {
  private final Provider<MVPSelectUserView> viewProvider;

  /**
   * Supplies the NetworkProvider that the presenter receives as its connection-status source.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider;

  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created at this point.
   */
  public SelectUserPresenter_Factory(Provider<MVPSelectUserView> viewProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.networkProvider = networkProvider;
    this.getAllUsersUseCaseProvider = getAllUsersUseCaseProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
  }

  @Override
  public SelectUserPresenter get() {
    // Delegates to provideInstance, so every call yields a new presenter rather than a cached one.
    return provideInstance(viewProvider, networkProvider, getAllUsersUseCaseProvider, chatroomsRepositoryProvider, observeUsersUseCaseProvider, currentUserRepositoryProvider, getUserByNameUseCaseProvider);
  }

  /**
   * Resolves each provider once, in the constructor's parameter order: view, network, all-users
   * use case, chat-room repository, local-users observer, current-user repository, user-by-name
   * use case. Any reordering here must follow the constructor, because the arguments are
   * positional.
   */
  public static SelectUserPresenter provideInstance(Provider<MVPSelectUserView> viewProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider) {
    return new SelectUserPresenter(viewProvider.get(), networkProvider.get(), getAllUsersUseCaseProvider.get(), chatroomsRepositoryProvider.get(), observeUsersUseCaseProvider.get(), currentUserRepositoryProvider.get(), getUserByNameUseCaseProvider.get());
  }

  /**
   * Static way to obtain the factory; it wraps the given providers without resolving them.
   */
  public static SelectUserPresenter_Factory create(Provider<MVPSelectUserView> viewProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider) {
    return new SelectUserPresenter_Factory(viewProvider, networkProvider, getAllUsersUseCaseProvider, chatroomsRepositoryProvider, observeUsersUseCaseProvider, currentUserRepositoryProvider, getUserByNameUseCaseProvider);
  }

  /**
   * Builds the presenter directly from resolved objects, and its constructor also registers the
   * view as the base status view.
   */
  public static SelectUserPresenter newSelectUserPresenter(MVPSelectUserView baseStatusView,
      NetworkProvider connectionStatusProvider, GetAllUsersUseCase getAllUsersUseCase,
      ChatroomsRepository chatroomsRepository, ObserveLocalUsersUseCase observeUsersUseCase,
      CurrentUserRepository currentUserRepository, GetUserByNameUseCase getUserByNameUseCase) {
    return new SelectUserPresenter(baseStatusView, connectionStatusProvider, getAllUsersUseCase, chatroomsRepository, observeUsersUseCase, currentUserRepository, getUserByNameUseCase);
  }
}
