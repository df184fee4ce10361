/*
 * Serves the RetrofitManager binding: get() fetches the NetworkProvider from its provider, calls
 * NetworkModule.provideRetrofitManager, which reads the manager held by that provider, and throws
 * if the result is null.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitManagerFactory implements Factory<RetrofitManager> {
    private final NetworkModule module;

    private final Provider<NetworkProvider> networkProvider;

    public NetworkModule_ProvideRetrofitManagerFactory(NetworkModule module,
            Provider<NetworkProvider> networkProvider) {
        this.module = module;
        this.networkProvider = networkProvider;
    }

    @Override
    public RetrofitManager get() {
        return provideInstance(module, networkProvider);
    }

    public static RetrofitManager provideInstance(NetworkModule module,
            Provider<NetworkProvider> networkProvider) {
        // Resolving NetworkProvider first means a request for a RetrofitManager can trigger
        // construction of the network provider and everything it depends on.
        return proxyProvideRetrofitManager(module, networkProvider.get());
    }

    public static NetworkModule_ProvideRetrofitManagerFactory create(NetworkModule module,
            Provider<NetworkProvider> networkProvider) {
        return new NetworkModule_ProvideRetrofitManagerFactory(module, networkProvider);
    }

    public static RetrofitManager proxyProvideRetrofitManager(NetworkModule instance,
            NetworkProvider networkProvider) {
        // A NetworkProvider whose getRetrofitManager returns null makes this throw
        // NullPointerException at injection time rather than later at first use.
        return Preconditions.checkNotNull(instance.provideRetrofitManager(networkProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
