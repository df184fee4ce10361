/*
 * Dagger Factory that produces a ReactionsListMapper wrapped around a ReactionsMapper. get
 * delegates to provideInstance, which reads the stored provider once per call and wraps the result
 * in a new list mapper. create wraps a provider in a new factory, and newReactionsListMapper
 * builds directly from a ready mapper without any provider.
 */
package com.alreto.aimprosoftchat.mvp.repositories.reactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsListMapper_Factory implements Factory<ReactionsListMapper> {
  private final Provider<ReactionsMapper> reactionsMapperProvider;

  public ReactionsListMapper_Factory(Provider<ReactionsMapper> reactionsMapperProvider) {
    this.reactionsMapperProvider = reactionsMapperProvider;
  }

  @Override
  public ReactionsListMapper get() {
    return provideInstance(reactionsMapperProvider);
  }

  public static ReactionsListMapper provideInstance(
      Provider<ReactionsMapper> reactionsMapperProvider) {
    return new ReactionsListMapper(reactionsMapperProvider.get());
  }

  public static ReactionsListMapper_Factory create(
      Provider<ReactionsMapper> reactionsMapperProvider) {
    return new ReactionsListMapper_Factory(reactionsMapperProvider);
  }

  public static ReactionsListMapper newReactionsListMapper(ReactionsMapper reactionsMapper) {
    return new ReactionsListMapper(reactionsMapper);
  }
}
