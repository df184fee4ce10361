/*
 * Supplies ToastUtils for injection by calling UtilsModule.provideToastUtils with the
 * AimChatApplication taken from the injected provider. get delegates to the static
 * provideInstance, which resolves the provider and passes the result through
 * proxyProvideToastUtils. create builds the factory from the same two inputs. Nothing is cached
 * here, so every get call reaches the module method again.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideToastUtilsFactory implements Factory<ToastUtils> {
  private final UtilsModule module;

  private final Provider<AimChatApplication> applicationProvider;

  public UtilsModule_ProvideToastUtilsFactory(UtilsModule module,
      Provider<AimChatApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToastUtils get() {
    return provideInstance(module, applicationProvider);
  }

  public static ToastUtils provideInstance(UtilsModule module,
      Provider<AimChatApplication> applicationProvider) {
    return proxyProvideToastUtils(module, applicationProvider.get());
  }

  public static UtilsModule_ProvideToastUtilsFactory create(UtilsModule module,
      Provider<AimChatApplication> applicationProvider) {
    return new UtilsModule_ProvideToastUtilsFactory(module, applicationProvider);
  }

  public static ToastUtils proxyProvideToastUtils(UtilsModule instance,
      AimChatApplication application) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // rather than reaching the consumer.
    return Preconditions.checkNotNull(instance.provideToastUtils(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
