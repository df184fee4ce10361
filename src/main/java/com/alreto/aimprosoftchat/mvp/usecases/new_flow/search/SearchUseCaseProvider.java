/*
 * Holds the injected NetworkProvider for the search use cases and returns it through a getter. It
 * adds no other state of its own.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.search;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider;

import javax.inject.Inject;

/**
 * Supplies the NetworkProvider that the search use cases read in their constructors.
 */
public class SearchUseCaseProvider extends BaseRepositoryUseCaseProvider {

    private final NetworkProvider networkProvider;

    @Inject
    public SearchUseCaseProvider(final NetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
    }

    public NetworkProvider getNetworkProvider() {
        return networkProvider;
    }
}
