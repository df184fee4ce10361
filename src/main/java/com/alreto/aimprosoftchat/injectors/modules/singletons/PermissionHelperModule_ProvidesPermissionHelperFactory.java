/*
 * Gives Dagger PermissionHelper objects by calling
 * PermissionHelperModule.providesPermissionHelper. get() routes through provideInstance, which
 * resolves the Application provider, and then through the proxy method, which calls the module and
 * rejects null. The factory keeps no instance itself, so each get() resolves the Application and
 * builds a fresh helper through the module.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import android.app.Application;

import com.alreto.aimprosoftchat.utils.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionHelperModule_ProvidesPermissionHelperFactory implements Factory<PermissionHelper> {
  private final PermissionHelperModule module;

  private final Provider<Application> appProvider;

  public PermissionHelperModule_ProvidesPermissionHelperFactory(PermissionHelperModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PermissionHelper get() {
    return provideInstance(module, appProvider);
  }

  public static PermissionHelper provideInstance(PermissionHelperModule module, Provider<Application> appProvider) {
    return proxyProvidesPermissionHelper(module, appProvider.get());
  }

  public static PermissionHelperModule_ProvidesPermissionHelperFactory create(PermissionHelperModule module, Provider<Application> appProvider) {
    return new PermissionHelperModule_ProvidesPermissionHelperFactory(module, appProvider);
  }

  public static PermissionHelper proxyProvidesPermissionHelper(PermissionHelperModule instance, Application app) {
    // The module method always returns a newly constructed object, so on this path the null check
    // does not throw. It still enforces the non-@Nullable contract.
    return Preconditions.checkNotNull(instance.providesPermissionHelper(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
