/*
 * Supplies UpdateSettingEventHandler objects by passing the PreferencesRepository from its
 * provider to PushEventHanlerModule.provideUpdateSettingEventHandler on each get(). The repository
 * is fetched at get() time, not at construction, and the handler is not cached here.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.services.push.handlers.UpdateSettingEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushEventHanlerModule_ProvideUpdateSettingEventHandlerFactory implements Factory<UpdateSettingEventHandler> {
  private final PushEventHanlerModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public PushEventHanlerModule_ProvideUpdateSettingEventHandlerFactory(
      PushEventHanlerModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    // Stored unresolved; its get() runs once per call to this factory's get().
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public UpdateSettingEventHandler get() {
    return provideInstance(module, this.preferencesRepositoryProvider);
  }

  public static UpdateSettingEventHandler provideInstance(
      PushEventHanlerModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    // Resolves the single dependency and hands it on, so any exception from the preferences
    // provider escapes before the module is called.
    return proxyProvideUpdateSettingEventHandler(module, preferencesRepositoryProvider.get());
  }

  public static PushEventHanlerModule_ProvideUpdateSettingEventHandlerFactory create(
      PushEventHanlerModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new PushEventHanlerModule_ProvideUpdateSettingEventHandlerFactory(
        module, preferencesRepositoryProvider);
  }

  public static UpdateSettingEventHandler proxyProvideUpdateSettingEventHandler(
      PushEventHanlerModule instance, PreferencesRepository preferencesRepository) {
    // A null result from the module becomes NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUpdateSettingEventHandler(preferencesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
