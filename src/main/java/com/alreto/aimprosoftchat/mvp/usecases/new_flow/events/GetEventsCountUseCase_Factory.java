/*
 * Implements Dagger's Factory for GetEventsCountUseCase: each get() pulls an EventsUseCaseProvider
 * from the held Provider and constructs a new use case with it. create builds the factory from a
 * Provider, and newGetEventsCountUseCase builds the use case from a ready instance.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEventsCountUseCase_Factory implements Factory<GetEventsCountUseCase> {
  /**
   * The only dependency source, queried anew on every get().
   */
  private final Provider<EventsUseCaseProvider> providerProvider;

  public GetEventsCountUseCase_Factory(Provider<EventsUseCaseProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public GetEventsCountUseCase get() {
    return provideInstance(providerProvider);
  }

  public static GetEventsCountUseCase provideInstance(
      Provider<EventsUseCaseProvider> providerProvider) {
    return new GetEventsCountUseCase(providerProvider.get());
  }

  public static GetEventsCountUseCase_Factory create(
      Provider<EventsUseCaseProvider> providerProvider) {
    return new GetEventsCountUseCase_Factory(providerProvider);
  }

  public static GetEventsCountUseCase newGetEventsCountUseCase(EventsUseCaseProvider provider) {
    return new GetEventsCountUseCase(provider);
  }
}
