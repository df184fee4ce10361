/*
 * Builds SearchActivityPresenter objects for Dagger from eight providers, one per constructor
 * parameter of the presenter. The constructor stores the providers. get() delegates to the static
 * provideInstance, which calls every provider once and passes the results to the presenter in
 * constructor order. create wraps a set of providers in a new factory, and
 * newSearchActivityPresenter builds a presenter directly from dependencies that are already
 * resolved. Nothing is cached, so each get() returns a new presenter.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.TextSearchUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.SearchActivityView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchActivityPresenter_Factory implements Factory<SearchActivityPresenter> {
  // Supplies the SearchActivityView, which the presenter registers with its base class and keeps
  // for showing search pages and errors.
  private final Provider<SearchActivityView> viewProvider;

  private final Provider<ChatroomsRepository> roomsRepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;

  private final Provider<NetworkProvider> networkProvider;

  // Supplies the TextSearchUseCase that the presenter runs twice for each search, once per value
  // of the text-search flag.
  private final Provider<TextSearchUseCase> textSearchUseCaseProvider;

  // Supplies ResourceUtils, which is resolved on every get() like the other providers and passed
  // to the presenter as its last constructor argument.
  private final Provider<ResourceUtils> resourceUtilsProvider;

  // Only stores the eight references; building the factory resolves no dependencies.
  public SearchActivityPresenter_Factory(Provider<SearchActivityView> viewProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<TextSearchUseCase> textSearchUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    this.viewProvider = viewProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.networkProvider = networkProvider;
    this.textSearchUseCaseProvider = textSearchUseCaseProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
  }

  // Each call resolves all eight providers again and returns a new presenter. Whether the view or
  // the repositories are shared between presenters depends on how those providers are scoped.
  @Override
  public SearchActivityPresenter get() {
    return provideInstance(
        viewProvider, roomsRepositoryProvider, currentUserRepositoryProvider, getCachedUserByIdUseCaseProvider, observeCurrentUserUseCaseProvider, networkProvider, textSearchUseCaseProvider, resourceUtilsProvider);
  }

  // Static so that other Dagger code can build a presenter from providers without creating a
  // factory. The parameter order follows the SearchActivityPresenter constructor, so adding a
  // constructor parameter means changing this method, create, the constructor above and
  // newSearchActivityPresenter as well.
  public static SearchActivityPresenter provideInstance(
      Provider<SearchActivityView> viewProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<TextSearchUseCase> textSearchUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    // The get() calls run left to right, from the view to ResourceUtils. If any provider throws,
    // no presenter is built.
    return new SearchActivityPresenter(viewProvider.get(), roomsRepositoryProvider.get(), currentUserRepositoryProvider.get(), getCachedUserByIdUseCaseProvider.get(), observeCurrentUserUseCaseProvider.get(), networkProvider.get(), textSearchUseCaseProvider.get(), resourceUtilsProvider.get());
  }

  // Only wraps the given providers; none of them is called until get() is invoked on the returned
  // factory.
  public static SearchActivityPresenter_Factory create(
      Provider<SearchActivityView> viewProvider,
      Provider<ChatroomsRepository> roomsRepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<TextSearchUseCase> textSearchUseCaseProvider,
      Provider<ResourceUtils> resourceUtilsProvider) {
    return new SearchActivityPresenter_Factory(viewProvider, roomsRepositoryProvider, currentUserRepositoryProvider, getCachedUserByIdUseCaseProvider, observeCurrentUserUseCaseProvider, networkProvider, textSearchUseCaseProvider, resourceUtilsProvider);
  }

  // Takes dependencies that are already resolved and passes them to the constructor unchanged, in
  // the same order as provideInstance, so a presenter can be built without any providers.
  public static SearchActivityPresenter newSearchActivityPresenter(SearchActivityView view,
      ChatroomsRepository roomsRepository, CurrentUserRepository currentUserRepository,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      ObserveCurrentUserUseCase observeCurrentUserUseCase, NetworkProvider network,
      TextSearchUseCase textSearchUseCase, ResourceUtils resourceUtils) {
    return new SearchActivityPresenter(view, roomsRepository, currentUserRepository, getCachedUserByIdUseCase, observeCurrentUserUseCase, network, textSearchUseCase, resourceUtils);
  }
}
