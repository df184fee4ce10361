/*
 * Builds GeneralSidebarFragmentPresenter instances for Dagger from seventeen dependencies. The
 * constructor or create stores one Provider per dependency. Each get call forwards them all to
 * provideInstance, which pulls a value from every provider and passes the results by position to
 * the presenter constructor. newGeneralSidebarFragmentPresenter is a second path that takes
 * already-built dependencies and skips providers entirely. The factory keeps no presenter of its
 * own, so every get yields a new one.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user.ObserveCurrentUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForGlobalDeletingMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetAllUsersUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByNamesUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralSidebarFragmentView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use it as a Provider of the presenter; its only
 * state is the final provider references set once in the constructor.
 */
public final class GeneralSidebarFragmentPresenter_Factory
  implements Factory<GeneralSidebarFragmentPresenter>
{
  /**
   * Each field holds a source for one constructor argument rather than the value itself, so
   * resolving the dependency is deferred until get runs and is repeated on every call.
   */
  private final Provider<MVPGeneralSidebarFragmentView> sidebarViewProvider;
  private final Provider<ChatroomsRepository> chatroomsProvider;
  private final Provider<PreferencesRepository> preferencesProvider;
  private final Provider<ImageProvider> imageProvider;
  private final Provider<ResourceUtils> resourceProvider;
  private final Provider<DraftsRepository> draftsRepositoryProvider;
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;
  private final Provider<AimChatApplication> aimChatApplicationProvider;
  /**
   * Declared before observeCurrentUserUseCaseProvider, yet the constructor and every static method
   * take the observe-current-user provider ninth and this one tenth; field order carries no
   * meaning here, only parameter order does.
   */
  private final Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider;
  private final Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider;
  private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;
  private final Provider<GetUsersByNamesUseCase> getUsersByNamesUseCaseProvider;
  private final Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider;
  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;
  private final Provider<NetworkProvider> networkProvider;
  private final Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;
  private final Provider<SubscribeForGlobalDeletingMessageUseCase> subscribeForGlobalDeletingMessageOUseCaseProvider;
  
  /**
   * Parameter order must match provideInstance, create and the presenter's constructor. Every
   * parameter has a distinct type, so a swapped pair fails to compile instead of wiring the wrong
   * dependency into the presenter.
   */
  public GeneralSidebarFragmentPresenter_Factory(Provider<MVPGeneralSidebarFragmentView> sidebarViewProvider, Provider<ChatroomsRepository> chatroomsProvider, Provider<PreferencesRepository> preferencesProvider, Provider<ImageProvider> imageProvider, Provider<ResourceUtils> resourceProvider, Provider<DraftsRepository> draftsRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider, Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider, Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider, Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider, Provider<GetUsersByNamesUseCase> getUsersByNamesUseCaseProvider, Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider, Provider<NetworkProvider> networkProvider, Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider, Provider<SubscribeForGlobalDeletingMessageUseCase> subscribeForGlobalDeletingMessageOUseCaseProvider)
  {
    this.sidebarViewProvider = sidebarViewProvider;
    this.chatroomsProvider = chatroomsProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageProvider = imageProvider;
    this.resourceProvider = resourceProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.observeCurrentUserUseCaseProvider = observeCurrentUserUseCaseProvider;
    this.getAllUsersUseCaseProvider = getAllUsersUseCaseProvider;
    this.getUsersByIdsUseCaseProvider = getUsersByIdsUseCaseProvider;
    this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
    this.getUsersByNamesUseCaseProvider = getUsersByNamesUseCaseProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
    this.networkProvider = networkProvider;
    this.subscribeForDeletingMessageOfCurrentRoomUseCaseProvider = subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;
    this.subscribeForGlobalDeletingMessageOUseCaseProvider = subscribeForGlobalDeletingMessageOUseCaseProvider;
  }
  
  @Override
  public GeneralSidebarFragmentPresenter get()
  {
    // Delegates instead of constructing inline, so all provider-based construction goes through
    // provideInstance; nothing is cached, so two calls give two separate presenters.
    return provideInstance(this.sidebarViewProvider, this.chatroomsProvider, this.preferencesProvider, this.imageProvider, this.resourceProvider, this.draftsRepositoryProvider, this.currentUserRepositoryProvider, this.aimChatApplicationProvider, this.observeCurrentUserUseCaseProvider, this.getAllUsersUseCaseProvider, this.getUsersByIdsUseCaseProvider, this.getUserByNameUseCaseProvider, this.getUsersByNamesUseCaseProvider, this.observeUsersUseCaseProvider, this.networkProvider, this.subscribeForDeletingMessageOfCurrentRoomUseCaseProvider, this.subscribeForGlobalDeletingMessageOUseCaseProvider);
  }
  
  /**
   * Static so that a caller holding the providers can build a presenter without first creating a
   * factory object.
   */
  public static GeneralSidebarFragmentPresenter provideInstance(Provider<MVPGeneralSidebarFragmentView> sidebarViewProvider, Provider<ChatroomsRepository> chatroomsProvider, Provider<PreferencesRepository> preferencesProvider, Provider<ImageProvider> imageProvider, Provider<ResourceUtils> resourceProvider, Provider<DraftsRepository> draftsRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider, Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider, Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider, Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider, Provider<GetUsersByNamesUseCase> getUsersByNamesUseCaseProvider, Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider, Provider<NetworkProvider> networkProvider, Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider, Provider<SubscribeForGlobalDeletingMessageUseCase> subscribeForGlobalDeletingMessageOUseCaseProvider)
  {
    // Java evaluates arguments left to right, so the providers are queried in this order, starting
    // with the view. If any get throws, the providers after it are never queried and no presenter
    // is built. Whether each call yields a new or a shared dependency depends on the binding
    // behind that provider, not on this method.
    return new GeneralSidebarFragmentPresenter(sidebarViewProvider.get(), chatroomsProvider.get(), preferencesProvider.get(), imageProvider.get(), resourceProvider.get(), draftsRepositoryProvider.get(), currentUserRepositoryProvider.get(), aimChatApplicationProvider.get(), observeCurrentUserUseCaseProvider.get(), getAllUsersUseCaseProvider.get(), getUsersByIdsUseCaseProvider.get(), getUserByNameUseCaseProvider.get(), getUsersByNamesUseCaseProvider.get(), observeUsersUseCaseProvider.get(), networkProvider.get(), subscribeForDeletingMessageOfCurrentRoomUseCaseProvider.get(), subscribeForGlobalDeletingMessageOUseCaseProvider.get());
  }
  
  /**
   * Only wraps the providers: none of them is queried until get is called, so creating the factory
   * has no effect on the dependencies themselves.
   */
  public static GeneralSidebarFragmentPresenter_Factory create(Provider<MVPGeneralSidebarFragmentView> sidebarViewProvider, Provider<ChatroomsRepository> chatroomsProvider, Provider<PreferencesRepository> preferencesProvider, Provider<ImageProvider> imageProvider, Provider<ResourceUtils> resourceProvider, Provider<DraftsRepository> draftsRepositoryProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider, Provider<AimChatApplication> aimChatApplicationProvider, Provider<ObserveCurrentUserUseCase> observeCurrentUserUseCaseProvider, Provider<GetAllUsersUseCase> getAllUsersUseCaseProvider, Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider, Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider, Provider<GetUsersByNamesUseCase> getUsersByNamesUseCaseProvider, Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider, Provider<NetworkProvider> networkProvider, Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider, Provider<SubscribeForGlobalDeletingMessageUseCase> subscribeForGlobalDeletingMessageOUseCaseProvider)
  {
    return new GeneralSidebarFragmentPresenter_Factory(sidebarViewProvider, chatroomsProvider, preferencesProvider, imageProvider, resourceProvider, draftsRepositoryProvider, currentUserRepositoryProvider, aimChatApplicationProvider, observeCurrentUserUseCaseProvider, getAllUsersUseCaseProvider, getUsersByIdsUseCaseProvider, getUserByNameUseCaseProvider, getUsersByNamesUseCaseProvider, observeUsersUseCaseProvider, networkProvider, subscribeForDeletingMessageOfCurrentRoomUseCaseProvider, subscribeForGlobalDeletingMessageOUseCaseProvider);
  }
  
  /**
   * Takes finished instances instead of providers, for callers that already hold the dependencies;
   * its argument order is the same as provideInstance.
   */
  public static GeneralSidebarFragmentPresenter newGeneralSidebarFragmentPresenter(MVPGeneralSidebarFragmentView sidebarView, ChatroomsRepository chatrooms, PreferencesRepository preferences, ImageProvider imageProvider, ResourceUtils resource, DraftsRepository draftsRepository, CurrentUserRepository currentUserRepository, AimChatApplication aimChatApplication, ObserveCurrentUserUseCase observeCurrentUserUseCase, GetAllUsersUseCase getAllUsersUseCase, GetUsersByIdsUseCase getUsersByIdsUseCase, GetUserByNameUseCase getUserByNameUseCase, GetUsersByNamesUseCase getUsersByNamesUseCase, ObserveLocalUsersUseCase observeUsersUseCase, NetworkProvider networkProvider, SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase, SubscribeForGlobalDeletingMessageUseCase subscribeForGlobalDeletingMessageOUseCase)
  {
    // Makes the same constructor call as provideInstance, so both paths produce an identically
    // wired presenter.
    return new GeneralSidebarFragmentPresenter(sidebarView, chatrooms, preferences, imageProvider, resource, draftsRepository, currentUserRepository, aimChatApplication, observeCurrentUserUseCase, getAllUsersUseCase, getUsersByIdsUseCase, getUserByNameUseCase, getUsersByNamesUseCase, observeUsersUseCase, networkProvider, subscribeForDeletingMessageOfCurrentRoomUseCase, subscribeForGlobalDeletingMessageOUseCase);
  }
}
