/*
 * Holds the NetworkProvider that the events use cases in this package read at construction to
 * reach the chat API and connection state.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider;

import javax.inject.Inject;

public class EventsUseCaseProvider extends BaseRepositoryUseCaseProvider {

    /**
     * Set once by the injected constructor and never reassigned here.
     */
    private NetworkProvider networkProvider;

    @Inject
    public EventsUseCaseProvider(final NetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
    }

    public NetworkProvider getNetworkProvider() {
        return networkProvider;
    }
}
