/*
 * Bundles the dependencies that LogoutUseCase reads in its constructor: the network provider, the
 * current-user repository and the local data clearer. The use case then takes one injected object,
 * which it also passes on to its CompletableUseCase superclass. The getters only return the stored
 * references.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider;

import javax.inject.Inject;

public class LogoutUseCaseProvider extends BaseRepositoryUseCaseProvider {

    private final NetworkProvider networkProvider;

    private final CurrentUserRepository currentUserRepository;

    private final LocalDataClearerImpl localDataClearer;

    @Inject
    public LogoutUseCaseProvider(final NetworkProvider networkProvider,
                                 final CurrentUserRepository currentUserRepository,
                                 final LocalDataClearerImpl localDataClearer) {

        this.networkProvider = networkProvider;
        this.currentUserRepository = currentUserRepository;
        this.localDataClearer = localDataClearer;
    }

    public NetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    public CurrentUserRepository getCurrentUserRepository() {
        return currentUserRepository;
    }

    public LocalDataClearerImpl getLocalDataClearer() {
        return localDataClearer;
    }
}
