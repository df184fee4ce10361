/*
 * Builds GetUserByNameRepositoryRequest objects through Dagger's Factory interface. The factory
 * holds three javax.inject Providers. On each get() it takes one value from each Provider, in
 * constructor order, and passes them to a new request. create wraps the providers in a factory,
 * provideInstance turns providers into an instance without a factory object, and
 * newGetUserByNameRepositoryRequest builds a request from values the caller has already resolved.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserByNameRepositoryRequest_Factory
        implements Factory<GetUserByNameRepositoryRequest> {
    /**
     * The factory stores Providers rather than resolved values, so each get() asks them again.
     * Whether that yields the same object or a new one is up to each Provider.
     */
    private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;
    private final Provider<IUsersHelper> realmUsersHelperProvider;
    private final Provider<UsersMapper> mapperProvider;

    /**
     * Only stores the three providers; nothing is resolved until get() runs.
     */
    public GetUserByNameRepositoryRequest_Factory(
            final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
            final Provider<IUsersHelper> realmUsersHelperProvider,
            final Provider<UsersMapper> mapperProvider) {
        this.networkConnectionStateProvider = networkConnectionStateProvider;
        this.realmUsersHelperProvider = realmUsersHelperProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Returns a new request on every call, because provideInstance always invokes the constructor
     * and this factory caches nothing.
     */
    @Override
    public GetUserByNameRepositoryRequest get() {
        return provideInstance(networkConnectionStateProvider, realmUsersHelperProvider, mapperProvider);
    }

    /**
     * Resolves the providers in argument order (connection state, users helper, mapper), which
     * must match the order of the request constructor's parameters.
     */
    public static GetUserByNameRepositoryRequest provideInstance(
            final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
            final Provider<IUsersHelper> realmUsersHelperProvider,
            final Provider<UsersMapper> mapperProvider) {
        return new GetUserByNameRepositoryRequest(networkConnectionStateProvider.get(),
                realmUsersHelperProvider.get(),
                mapperProvider.get());
    }

    /**
     * Static entry point that wraps the providers in a factory; it does no resolution of its own.
     */
    public static GetUserByNameRepositoryRequest_Factory create(
            final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
            final Provider<IUsersHelper> realmUsersHelperProvider,
            final Provider<UsersMapper> mapperProvider) {
        return new GetUserByNameRepositoryRequest_Factory(networkConnectionStateProvider,
                realmUsersHelperProvider,
                mapperProvider);
    }

    /**
     * Skips providers entirely, for callers that already hold all three dependencies.
     */
    public static GetUserByNameRepositoryRequest newGetUserByNameRepositoryRequest(
            final NetworkConnectionStateProvider networkConnectionStateProvider,
            final IUsersHelper realmUsersHelper,
            final UsersMapper mapper) {
        return new GetUserByNameRepositoryRequest(networkConnectionStateProvider,
                realmUsersHelper,
                mapper);
    }
}
