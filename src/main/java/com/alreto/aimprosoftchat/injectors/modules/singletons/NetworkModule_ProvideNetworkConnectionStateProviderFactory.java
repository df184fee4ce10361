/*
 * Serves the NetworkConnectionStateProvider binding by fetching the NetworkProvider from its
 * provider and passing it through NetworkModule.provideNetworkConnectionStateProvider, which
 * returns that same object, so with NetworkProvider scoped as a singleton callers of both types
 * see one shared provider.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.providers.NetworkConnectionStateProvider;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkConnectionStateProviderFactory implements Factory<NetworkConnectionStateProvider> {
    private final NetworkModule module;

    /**
     * Typed as the concrete NetworkProvider; its value is resolved only inside get(), so creating
     * this factory builds nothing.
     */
    private final Provider<NetworkProvider> networkProvider;

    public NetworkModule_ProvideNetworkConnectionStateProviderFactory(NetworkModule module,
            Provider<NetworkProvider> networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    @Override
    public NetworkConnectionStateProvider get() {
        return provideInstance(module, networkProvider);
    }

    public static NetworkConnectionStateProvider provideInstance(NetworkModule module,
            Provider<NetworkProvider> networkProvider) {
        // Each call asks the provider again; no result is kept in this class, and asking here may
        // trigger construction of the whole network provider.
        return proxyProvideNetworkConnectionStateProvider(module, networkProvider.get());
    }

    public static NetworkModule_ProvideNetworkConnectionStateProviderFactory create(
            NetworkModule module, Provider<NetworkProvider> networkProvider) {
        return new NetworkModule_ProvideNetworkConnectionStateProviderFactory(module, networkProvider);
    }

    public static NetworkConnectionStateProvider proxyProvideNetworkConnectionStateProvider(
            NetworkModule instance, NetworkProvider networkProvider) {
        return Preconditions.checkNotNull(instance.provideNetworkConnectionStateProvider(networkProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
