/*
 * Creates TextSearchUseCase instances for dependency injection from a Provider of
 * SearchUseCaseProvider. get and provideInstance fetch a fresh value from that Provider and build
 * a new use case per call. create wraps a Provider into this factory, and newTextSearchUseCase
 * builds from a value handed in directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow;

import com.alreto.aimprosoftchat.mvp.usecases.new_flow.search.SearchUseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextSearchUseCase_Factory implements Factory<TextSearchUseCase> {
  private final Provider<SearchUseCaseProvider> providerProvider;

  public TextSearchUseCase_Factory(Provider<SearchUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public TextSearchUseCase get() {
    return provideInstance(providerProvider);
  }

  public static TextSearchUseCase provideInstance(Provider<SearchUseCaseProvider> providerProvider) {
    return new TextSearchUseCase(providerProvider.get());
  }

  public static TextSearchUseCase_Factory create(Provider<SearchUseCaseProvider> providerProvider) {
    return new TextSearchUseCase_Factory(providerProvider);
  }

  public static TextSearchUseCase newTextSearchUseCase(SearchUseCaseProvider provider) {
    return new TextSearchUseCase(provider);
  }
}
