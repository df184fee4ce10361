/*
 * Bundles the four dependencies that the current-user use cases draw on into one injectable
 * object, so each use case takes a single constructor argument and pulls what it needs through the
 * getters. Dagger builds it through the @Inject constructor. The fields are final and set once
 * there, so every use case given the same instance sees the same repository objects.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.current_user;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider;

import javax.inject.Inject;

public class CurrentUserRepositoryUseCaseProvider
        extends BaseRepositoryUseCaseProvider {

    private final CurrentUserRepository currentUserRepository;
    private final NetworkProvider networkProvider;
    private final PreferencesRepository preferencesRepository;
    private final DraftsRepository draftsRepository;

    @Inject
    public CurrentUserRepositoryUseCaseProvider(final CurrentUserRepository currentUserRepository,
                                                final NetworkProvider networkProvider,
                                                final PreferencesRepository preferencesRepository,
                                                final DraftsRepository draftsRepository) {
        this.currentUserRepository = currentUserRepository;
        this.networkProvider = networkProvider;
        this.preferencesRepository = preferencesRepository;
        this.draftsRepository = draftsRepository;
    }

    /**
     * The getters are package-private, so only classes in this package, such as the use cases
     * here, can reach the repositories through this object.
     */
    CurrentUserRepository getCurrentUserRepository() {
        return currentUserRepository;
    }

    NetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    PreferencesRepository getPreferencesRepository() {
        return preferencesRepository;
    }

    DraftsRepository getDraftsRepository() {
        return draftsRepository;
    }
}
