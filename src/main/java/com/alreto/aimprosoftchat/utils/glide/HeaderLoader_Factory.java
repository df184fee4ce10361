/*
 * Dagger factory that builds HeaderLoader from providers of its context, url loader and
 * NetworkProvider. get and provideInstance run the constructor, which already injects
 * networkProvider from the app component. They then overwrite that field with the provider's
 * value, so the provider's instance is the one used. create only wires providers into a factory,
 * and newHeaderLoader runs the constructor without that second injection.
 */
package com.alreto.aimprosoftchat.utils.glide;

import android.content.Context;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import dagger.internal.Factory;

import java.io.InputStream;

import javax.inject.Provider;

/**
 * Factory for {@link HeaderLoader} instances to be injected by Dagger
 */
public final class HeaderLoader_Factory implements Factory<HeaderLoader> {
    private final Provider<Context> contextProvider;

    private final Provider<ModelLoader<GlideUrl, InputStream>> urlLoaderProvider;

    private final Provider<NetworkProvider> networkProvider;

    public HeaderLoader_Factory(
            Provider<Context> contextProvider,
            Provider<ModelLoader<GlideUrl, InputStream>> urlLoaderProvider,
            Provider<NetworkProvider> networkProvider) {
        this.contextProvider = contextProvider;
        this.urlLoaderProvider = urlLoaderProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public HeaderLoader get() {
        // Each call pulls fresh values from every provider and returns a new HeaderLoader.
        return provideInstance(contextProvider, urlLoaderProvider, networkProvider);
    }

    public static HeaderLoader provideInstance(
            Provider<Context> contextProvider,
            Provider<ModelLoader<GlideUrl, InputStream>> urlLoaderProvider,
            Provider<NetworkProvider> networkProvider) {
        // The constructor has to run first because the field is set on the finished instance;
        // setting it afterwards replaces the value from the constructor's own injection.
        HeaderLoader instance = new HeaderLoader(contextProvider.get(), urlLoaderProvider.get());
        HeaderLoader_MembersInjector.injectNetworkProvider(instance, networkProvider.get());
        return instance;
    }

    public static HeaderLoader_Factory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ModelLoader<GlideUrl, InputStream>> urlLoaderProvider,
            javax.inject.Provider<NetworkProvider> networkProvider) {
        return new HeaderLoader_Factory(contextProvider, urlLoaderProvider, networkProvider);
    }

    /**
     * Here networkProvider comes only from the component injection inside the constructor.
     */
    public static HeaderLoader newHeaderLoader(
            Context context, ModelLoader<GlideUrl, InputStream> urlLoader) {
        return new HeaderLoader(context, urlLoader);
    }
}
