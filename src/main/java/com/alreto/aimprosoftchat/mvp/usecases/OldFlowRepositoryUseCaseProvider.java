package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.BaseRepositoryUseCaseProvider;

import javax.inject.Inject;

/**
 * Used to pass providers from the old flow to the new structure
 */
public class OldFlowRepositoryUseCaseProvider extends BaseRepositoryUseCaseProvider {
    /**
     * Held by reference and never reassigned; the getters return these same instances.
     */
    private final NetworkProvider networkProvider;
    private final RetrofitManager retrofitManager;

    @Inject
    public OldFlowRepositoryUseCaseProvider(final NetworkProvider networkProvider, final RetrofitManager retrofitManager) {
        this.networkProvider = networkProvider;
        this.retrofitManager = retrofitManager;
    }

    public NetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    public RetrofitManager getRetrofitManager() {
        return retrofitManager;
    }
}
