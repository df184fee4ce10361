/*
 * Supplies ObserveAllUsersRequest instances through Dagger's Factory interface. The factory keeps
 * a Provider for the connection state, the users helper and the list mapper. get() forwards them
 * to provideInstance, which resolves each once and calls the constructor. create builds the
 * factory from providers. newObserveAllUsersRequest constructs directly from values the caller
 * already has.
 */
package com.alreto.aimprosoftchat.mvp.repositories.users.requests;

import com.alreto.aimprosoftchat.database.helpers.IUsersHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserListLocalDbMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAllUsersRequest_Factory
        implements Factory<ObserveAllUsersRequest> {
    /**
     * Kept as Providers so each get() resolves its dependencies at that moment rather than when
     * the factory was built.
     */
    private final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider;
    private final Provider<IUsersHelper> realmUsersHelperProvider;
    private final Provider<UserListLocalDbMapper> mapperProvider;

    /**
     * Only records the providers; none of them is called here.
     */
    public ObserveAllUsersRequest_Factory(
            final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
            final Provider<IUsersHelper> realmUsersHelperProvider,
            final Provider<UserListLocalDbMapper> mapperProvider) {
        this.networkConnectionStateProvider = networkConnectionStateProvider;
        this.realmUsersHelperProvider = realmUsersHelperProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Never returns a shared instance; every call reaches the ObserveAllUsersRequest constructor
     * through provideInstance.
     */
    @Override
    public ObserveAllUsersRequest get() {
        return provideInstance(networkConnectionStateProvider, realmUsersHelperProvider, mapperProvider);
    }

    /**
     * Resolves connection state, users helper and mapper in that order, the same order the
     * constructor declares them.
     */
    public static ObserveAllUsersRequest provideInstance(
            final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
            final Provider<IUsersHelper> realmUsersHelperProvider,
            final Provider<UserListLocalDbMapper> mapperProvider) {
        return new ObserveAllUsersRequest(networkConnectionStateProvider.get(),
                realmUsersHelperProvider.get(),
                mapperProvider.get());
    }

    /**
     * A static alternative to the constructor with identical effect.
     */
    public static ObserveAllUsersRequest_Factory create(
            final Provider<NetworkConnectionStateProvider> networkConnectionStateProvider,
            final Provider<IUsersHelper> realmUsersHelperProvider,
            final Provider<UserListLocalDbMapper> mapperProvider) {
        return new ObserveAllUsersRequest_Factory(networkConnectionStateProvider,
                realmUsersHelperProvider,
                mapperProvider);
    }

    /**
     * Bypasses the providers and builds the request from dependencies the caller has already
     * resolved.
     */
    public static ObserveAllUsersRequest newObserveAllUsersRequest(
            final NetworkConnectionStateProvider networkConnectionStateProvider,
            final IUsersHelper realmUsersHelper,
            final UserListLocalDbMapper mapper) {
        return new ObserveAllUsersRequest(networkConnectionStateProvider,
                realmUsersHelper,
                mapper);
    }
}
