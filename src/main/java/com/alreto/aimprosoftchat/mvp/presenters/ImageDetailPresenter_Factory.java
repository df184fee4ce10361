/*
 * Supplies ImageDetailPresenter instances to Dagger from seventeen providers, one for each
 * constructor parameter, including the screen's MVPImageDetailView. The instance method get()
 * passes the stored providers to the static provideInstance, which resolves them all and calls the
 * presenter constructor. The static create builds a factory from providers, and
 * newImageDetailPresenter builds a presenter from values that are already resolved. The factory
 * keeps only its final provider fields, so all mutable state lives in the presenters it produces.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.DeleteMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.ObserveMessagesOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.SubscribeForDeletingMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByNameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.ObserveLocalUsersUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPImageDetailView;
import com.alreto.aimprosoftchat.utils.DownloadManagerWrapper;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, and each get() builds a new ImageDetailPresenter. Any
 * one-per-scope behaviour comes from how the graph wraps this factory, not from this class.
 */
public final class ImageDetailPresenter_Factory implements Factory<ImageDetailPresenter> {
  /**
   * Supplies the view that the presenter wraps in a weak reference. Each presenter holds whatever
   * instance this provider returns when that presenter is constructed.
   */
  private final Provider<MVPImageDetailView> detailViewProvider;

  /**
   * Supplies the helper the presenter uses to tell GIFs from still images by URL or by message
   * type.
   */
  private final Provider<FilesAssociationsHolder> filesAssociationsHolderProvider;

  /**
   * The providers from here onward feed the presenter's base class, except that the presenter also
   * keeps the network provider itself. They are declared in the order of the presenter
   * constructor, not in the order of the base constructor.
   */
  private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<DownloadManagerWrapper> downloadManagerWrapperProvider;

  private final Provider<DraftsRepository> draftsRepositoryProvider;

  private final Provider<AimChatApplication> aimChatApplicationProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider;

  private final Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;

  private final Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider;

  private final Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;

  private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

  private final Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix. It still holds a Provider of
   * NetworkProvider and is resolved with get() like the rest.
   */
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider;

  /**
   * Stores all seventeen providers without resolving any of them, so building the factory creates
   * no repositories, use cases or view.
   */
  public ImageDetailPresenter_Factory(Provider<MVPImageDetailView> detailViewProvider,
      Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DownloadManagerWrapper> downloadManagerWrapperProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider) {
    this.detailViewProvider = detailViewProvider;
    this.filesAssociationsHolderProvider = filesAssociationsHolderProvider;
    this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.downloadManagerWrapperProvider = downloadManagerWrapperProvider;
    this.draftsRepositoryProvider = draftsRepositoryProvider;
    this.aimChatApplicationProvider = aimChatApplicationProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.getUserByIdUseCaseProvider = getUserByIdUseCaseProvider;
    this.getUserByNameUseCaseProvider = getUserByNameUseCaseProvider;
    this.observeMessagesOfCurrentRoomUseCaseProvider = observeMessagesOfCurrentRoomUseCaseProvider;
    this.subscribeForDeletingMessageOfCurrentRoomUseCaseProvider = subscribeForDeletingMessageOfCurrentRoomUseCaseProvider;
    this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
    this.getLocalMessageUseCaseProvider = getLocalMessageUseCaseProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.networkProvider = networkProvider;
    this.observeUsersUseCaseProvider = observeUsersUseCaseProvider;
  }

  /**
   * Delegates to provideInstance, so the instance path and the static path share one way of
   * building the presenter.
   */
  @Override
  public ImageDetailPresenter get() {
    return provideInstance(detailViewProvider, filesAssociationsHolderProvider, chatroomsRepositoryProvider, resourceUtilsProvider, downloadManagerWrapperProvider, draftsRepositoryProvider, aimChatApplicationProvider, currentUserRepositoryProvider, getUserByIdUseCaseProvider, getUserByNameUseCaseProvider, observeMessagesOfCurrentRoomUseCaseProvider, subscribeForDeletingMessageOfCurrentRoomUseCaseProvider, getCachedUserByIdUseCaseProvider, getLocalMessageUseCaseProvider, deleteMessageUseCaseProvider, networkProvider, observeUsersUseCaseProvider);
  }

  /**
   * Resolves each provider once per call, left to right in argument order, then passes the values
   * positionally. Every parameter type is distinct, so a wrong order fails to compile instead of
   * wiring the wrong dependency.
   */
  public static ImageDetailPresenter provideInstance(
      Provider<MVPImageDetailView> detailViewProvider,
      Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DownloadManagerWrapper> downloadManagerWrapperProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider) {
    // The argument order matches the ImageDetailPresenter constructor: the view and the file
    // associations first, then repositories, utilities and use cases, ending with the network
    // provider and the local-users use case.
    return new ImageDetailPresenter(detailViewProvider.get(), filesAssociationsHolderProvider.get(), chatroomsRepositoryProvider.get(), resourceUtilsProvider.get(), downloadManagerWrapperProvider.get(), draftsRepositoryProvider.get(), aimChatApplicationProvider.get(), currentUserRepositoryProvider.get(), getUserByIdUseCaseProvider.get(), getUserByNameUseCaseProvider.get(), observeMessagesOfCurrentRoomUseCaseProvider.get(), subscribeForDeletingMessageOfCurrentRoomUseCaseProvider.get(), getCachedUserByIdUseCaseProvider.get(), getLocalMessageUseCaseProvider.get(), deleteMessageUseCaseProvider.get(), networkProvider.get(), observeUsersUseCaseProvider.get());
  }

  /**
   * Only wraps the providers. Nothing is resolved until get() runs, so this can be called while
   * the graph is still being assembled.
   */
  public static ImageDetailPresenter_Factory create(
      Provider<MVPImageDetailView> detailViewProvider,
      Provider<FilesAssociationsHolder> filesAssociationsHolderProvider,
      Provider<ChatroomsRepository> chatroomsRepositoryProvider,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<DownloadManagerWrapper> downloadManagerWrapperProvider,
      Provider<DraftsRepository> draftsRepositoryProvider,
      Provider<AimChatApplication> aimChatApplicationProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<GetUserByIdUseCase> getUserByIdUseCaseProvider,
      Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider,
      Provider<ObserveMessagesOfCurrentRoomUseCase> observeMessagesOfCurrentRoomUseCaseProvider,
      Provider<SubscribeForDeletingMessageOfCurrentRoomUseCase> subscribeForDeletingMessageOfCurrentRoomUseCaseProvider,
      Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
      Provider<GetLocalMessageUseCase> getLocalMessageUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<ObserveLocalUsersUseCase> observeUsersUseCaseProvider) {
    return new ImageDetailPresenter_Factory(detailViewProvider, filesAssociationsHolderProvider, chatroomsRepositoryProvider, resourceUtilsProvider, downloadManagerWrapperProvider, draftsRepositoryProvider, aimChatApplicationProvider, currentUserRepositoryProvider, getUserByIdUseCaseProvider, getUserByNameUseCaseProvider, observeMessagesOfCurrentRoomUseCaseProvider, subscribeForDeletingMessageOfCurrentRoomUseCaseProvider, getCachedUserByIdUseCaseProvider, getLocalMessageUseCaseProvider, deleteMessageUseCaseProvider, networkProvider, observeUsersUseCaseProvider);
  }

  /**
   * Builds the presenter straight from resolved dependencies and skips providers entirely. The
   * caller must supply the view itself, and each value goes to the constructor exactly as passed.
   */
  public static ImageDetailPresenter newImageDetailPresenter(MVPImageDetailView detailView,
      FilesAssociationsHolder filesAssociationsHolder, ChatroomsRepository chatroomsRepository,
      ResourceUtils resourceUtils, DownloadManagerWrapper downloadManagerWrapper,
      DraftsRepository draftsRepository, AimChatApplication aimChatApplication,
      CurrentUserRepository currentUserRepository, GetUserByIdUseCase getUserByIdUseCase,
      GetUserByNameUseCase getUserByNameUseCase,
      ObserveMessagesOfCurrentRoomUseCase observeMessagesOfCurrentRoomUseCase,
      SubscribeForDeletingMessageOfCurrentRoomUseCase subscribeForDeletingMessageOfCurrentRoomUseCase,
      GetCachedUserByIdUseCase getCachedUserByIdUseCase,
      GetLocalMessageUseCase getLocalMessageUseCase, DeleteMessageUseCase deleteMessageUseCase,
      NetworkProvider networkProvider, ObserveLocalUsersUseCase observeUsersUseCase) {
    // Uses the same positional order as provideInstance, so both paths produce presenters wired
    // identically for the same inputs.
    return new ImageDetailPresenter(detailView, filesAssociationsHolder, chatroomsRepository, resourceUtils, downloadManagerWrapper, draftsRepository, aimChatApplication, currentUserRepository, getUserByIdUseCase, getUserByNameUseCase, observeMessagesOfCurrentRoomUseCase, subscribeForDeletingMessageOfCurrentRoomUseCase, getCachedUserByIdUseCase, getLocalMessageUseCase, deleteMessageUseCase, networkProvider, observeUsersUseCase);
  }
}
