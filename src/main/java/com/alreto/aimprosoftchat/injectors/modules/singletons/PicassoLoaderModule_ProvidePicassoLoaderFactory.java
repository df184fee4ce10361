/*
 * Supplies ImageLoader objects to Dagger by calling PicassoLoaderModule.providePicassoLoader with
 * an Application and an OkHttpClient.Builder. get() passes the stored module and providers to
 * provideInstance, which resolves both providers. The proxy method then calls the module and
 * rejects a null result. Nothing is cached in the factory, so each get() resolves both providers
 * and builds a new loader through the module.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import com.alreto.aimprosoftchat.utils.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoLoaderModule_ProvidePicassoLoaderFactory implements Factory<ImageLoader> {
  private final PicassoLoaderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public PicassoLoaderModule_ProvidePicassoLoaderFactory(PicassoLoaderModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public ImageLoader get() {
    return provideInstance(module, applicationProvider, builderProvider);
  }

  public static ImageLoader provideInstance(PicassoLoaderModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient.Builder> builderProvider) {
    // Arguments resolve left to right: the application first, then the builder.
    return proxyProvidePicassoLoader(module, applicationProvider.get(), builderProvider.get());
  }

  public static PicassoLoaderModule_ProvidePicassoLoaderFactory create(PicassoLoaderModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new PicassoLoaderModule_ProvidePicassoLoaderFactory(module, applicationProvider, builderProvider);
  }

  public static ImageLoader proxyProvidePicassoLoader(PicassoLoaderModule instance,
      Application application, OkHttpClient.Builder builder) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePicassoLoader(application, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
