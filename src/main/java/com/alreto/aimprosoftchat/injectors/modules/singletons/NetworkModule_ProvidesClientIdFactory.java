/*
 * Serves the long client id binding by calling NetworkModule.providesClientId on each get().
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesClientIdFactory implements Factory<Long> {
  private final NetworkModule module;

  public NetworkModule_ProvidesClientIdFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInstance(module);
  }

  public static Long provideInstance(NetworkModule module) {
    return proxyProvidesClientId(module);
  }

  public static NetworkModule_ProvidesClientIdFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesClientIdFactory(module);
  }

  public static long proxyProvidesClientId(NetworkModule instance) {
    return instance.providesClientId();
  }
}
