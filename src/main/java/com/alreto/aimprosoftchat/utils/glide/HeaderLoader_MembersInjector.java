/*
 * Sets HeaderLoader's package-private networkProvider field, either from a held provider in
 * injectMembers or directly through the static injectNetworkProvider that HeaderLoader_Factory
 * calls. This class shares HeaderLoader's package because the field has no wider access.
 */
package com.alreto.aimprosoftchat.utils.glide;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link HeaderLoader}
 */
public final class HeaderLoader_MembersInjector implements MembersInjector<HeaderLoader> {
    private final Provider<NetworkProvider> networkProvider;

    public HeaderLoader_MembersInjector(Provider<NetworkProvider> networkProvider) {
        this.networkProvider = networkProvider;
    }

    public static MembersInjector<HeaderLoader> create(
            javax.inject.Provider<NetworkProvider> networkProvider) {
        return new HeaderLoader_MembersInjector(networkProvider);
    }

    @Override
    public void injectMembers(HeaderLoader instance) {
        // The provider is queried on each call, so each injected instance gets whatever it
        // supplies at that moment.
        injectNetworkProvider(instance, networkProvider.get());
    }

    public static void injectNetworkProvider(
            HeaderLoader instance, NetworkProvider networkProvider) {
        instance.networkProvider = networkProvider;
    }
}
