/*
 * Dagger factory for RightDrawerHistoryItemsPresenter. It holds one javax.inject.Provider for each
 * of the presenter's nine constructor parameters and turns them into a new presenter whenever
 * get() is called. create() and the constructor only store the providers, and no dependency is
 * resolved until get() or provideInstance runs. provideInstance calls get() once on each provider
 * and passes the results on in constructor order. newRightDrawerHistoryItemsPresenter does the
 * same with ready-made instances and skips the providers.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetCachedUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.views.MVPPinnedItemsView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, which is a Provider, so one instance can be handed to
 * anything that needs a Provider of the presenter.
 */
public final class RightDrawerHistoryItemsPresenter_Factory
        implements Factory<RightDrawerHistoryItemsPresenter> {
    /**
     * Each field stores a Provider rather than a resolved instance, so what it yields is decided
     * only when get() is called on it.
     */
    private final Provider<ChatroomsRepository> chatroomsRepositoryProvider;

    private final Provider<MVPPinnedItemsView> viewProvider;

    private final Provider<PinnedMessagesRepository> pinnedRepositoryProvider;

    private final Provider<ResourceUtils> resourceUtilsProvider;

    private final Provider<StarredMessagesRepository> starredRepositoryProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    private final Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider;

    private final Provider<NetworkProvider> networkProvider;

    private final Provider<FilesRepository> filesRepositoryProvider;

    /**
     * Only stores the nine providers. No provider is called here, so building the factory has no
     * side effects on the dependency graph.
     */
    public RightDrawerHistoryItemsPresenter_Factory(
            Provider<ChatroomsRepository> chatroomsRepositoryProvider,
            Provider<MVPPinnedItemsView> viewProvider,
            Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
            Provider<ResourceUtils> resourceUtilsProvider,
            Provider<StarredMessagesRepository> starredRepositoryProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
            Provider<NetworkProvider> networkProvider,
            Provider<FilesRepository> filesRepositoryProvider) {
        this.chatroomsRepositoryProvider = chatroomsRepositoryProvider;
        this.viewProvider = viewProvider;
        this.pinnedRepositoryProvider = pinnedRepositoryProvider;
        this.resourceUtilsProvider = resourceUtilsProvider;
        this.starredRepositoryProvider = starredRepositoryProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.getCachedUserByIdUseCaseProvider = getCachedUserByIdUseCaseProvider;
        this.networkProvider = networkProvider;
        this.filesRepositoryProvider = filesRepositoryProvider;
    }

    /**
     * Builds a fresh presenter on every call, calling get() again on each of the nine providers.
     * This class keeps no cached instance.
     */
    @Override
    public RightDrawerHistoryItemsPresenter get() {
        return provideInstance(
                chatroomsRepositoryProvider,
                viewProvider,
                pinnedRepositoryProvider,
                resourceUtilsProvider,
                starredRepositoryProvider,
                currentUserRepositoryProvider,
                getCachedUserByIdUseCaseProvider,
                networkProvider,
                filesRepositoryProvider);
    }

    /**
     * The provider results are passed in the same order as the presenter's constructor parameters.
     * Each of the nine parameters has a distinct type, so passing them out of order fails to
     * compile instead of silently swapping dependencies.
     */
    public static RightDrawerHistoryItemsPresenter provideInstance(
            Provider<ChatroomsRepository> chatroomsRepositoryProvider,
            Provider<MVPPinnedItemsView> viewProvider,
            Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
            Provider<ResourceUtils> resourceUtilsProvider,
            Provider<StarredMessagesRepository> starredRepositoryProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
            Provider<NetworkProvider> networkProvider,
            Provider<FilesRepository> filesRepositoryProvider) {
        // Each provider is called exactly once per instance built. Whether that yields a shared or
        // a new dependency depends on how that provider is set up.
        return new RightDrawerHistoryItemsPresenter(
                chatroomsRepositoryProvider.get(),
                viewProvider.get(),
                pinnedRepositoryProvider.get(),
                resourceUtilsProvider.get(),
                starredRepositoryProvider.get(),
                currentUserRepositoryProvider.get(),
                getCachedUserByIdUseCaseProvider.get(),
                networkProvider.get(),
                filesRepositoryProvider.get());
    }

    /**
     * Static entry point that wraps the given providers in a factory. It resolves nothing until
     * get() is later called on the result.
     */
    public static RightDrawerHistoryItemsPresenter_Factory create(
            Provider<ChatroomsRepository> chatroomsRepositoryProvider,
            Provider<MVPPinnedItemsView> viewProvider,
            Provider<PinnedMessagesRepository> pinnedRepositoryProvider,
            Provider<ResourceUtils> resourceUtilsProvider,
            Provider<StarredMessagesRepository> starredRepositoryProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<GetCachedUserByIdUseCase> getCachedUserByIdUseCaseProvider,
            Provider<NetworkProvider> networkProvider,
            Provider<FilesRepository> filesRepositoryProvider) {
        return new RightDrawerHistoryItemsPresenter_Factory(
                chatroomsRepositoryProvider,
                viewProvider,
                pinnedRepositoryProvider,
                resourceUtilsProvider,
                starredRepositoryProvider,
                currentUserRepositoryProvider,
                getCachedUserByIdUseCaseProvider,
                networkProvider,
                filesRepositoryProvider);
    }

    /**
     * The presenter's constructor has no access modifier, so it is package-private. This public
     * static method lets callers in any package build a presenter from already-resolved
     * dependencies, bypassing the providers completely.
     */
    public static RightDrawerHistoryItemsPresenter newRightDrawerHistoryItemsPresenter(
            ChatroomsRepository chatroomsRepository,
            MVPPinnedItemsView view,
            PinnedMessagesRepository pinnedRepository,
            ResourceUtils resUtils,
            StarredMessagesRepository starredRepository,
            CurrentUserRepository currentUserRepository,
            GetCachedUserByIdUseCase getCachedUserByIdUseCase,
            NetworkProvider network,
            FilesRepository filesRepository) {
        return new RightDrawerHistoryItemsPresenter(
                chatroomsRepository,
                view,
                pinnedRepository,
                resUtils,
                starredRepository,
                currentUserRepository,
                getCachedUserByIdUseCase,
                network,
                filesRepository);
    }
}
