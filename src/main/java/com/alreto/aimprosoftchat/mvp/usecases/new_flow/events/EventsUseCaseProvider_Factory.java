/*
 * Implements Dagger's Factory for EventsUseCaseProvider. It keeps a Provider of NetworkProvider,
 * and on each get() it pulls a NetworkProvider from it and passes that to the constructor, so
 * every call yields a new instance.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.events;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsUseCaseProvider_Factory implements Factory<EventsUseCaseProvider> {
  private final Provider<NetworkProvider> networkProvider;

  public EventsUseCaseProvider_Factory(Provider<NetworkProvider> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public EventsUseCaseProvider get() {
    return provideInstance(networkProvider);
  }

  public static EventsUseCaseProvider provideInstance(Provider<NetworkProvider> networkProvider) {
    return new EventsUseCaseProvider(networkProvider.get());
  }

  public static EventsUseCaseProvider_Factory create(Provider<NetworkProvider> networkProvider) {
    return new EventsUseCaseProvider_Factory(networkProvider);
  }

  /**
   * Builds directly from an existing NetworkProvider and skips the Provider lookup.
   */
  public static EventsUseCaseProvider newEventsUseCaseProvider(NetworkProvider networkProvider) {
    return new EventsUseCaseProvider(networkProvider);
  }
}
