/*
 * Dagger factory for AddReactionExecutor. Each get builds a new executor from the provider's
 * application, so executor state such as the history id is never shared between two gets. create
 * wraps a provider, and newAddReactionExecutor builds an executor directly.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddReactionExecutor_Factory implements Factory<AddReactionExecutor> {
  private final Provider<AimChatApplication> aimChatApplicationProvider;

  public AddReactionExecutor_Factory(Provider<AimChatApplication> aimChatApplicationProvider) {
    this.aimChatApplicationProvider = aimChatApplicationProvider;
  }

  @Override
  public AddReactionExecutor get() {
    return provideInstance(aimChatApplicationProvider);
  }

  public static AddReactionExecutor provideInstance(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    // The executor takes only the application; its request fields are set later through its
    // setters.
    return new AddReactionExecutor(aimChatApplicationProvider.get());
  }

  public static AddReactionExecutor_Factory create(
      Provider<AimChatApplication> aimChatApplicationProvider) {
    return new AddReactionExecutor_Factory(aimChatApplicationProvider);
  }

  public static AddReactionExecutor newAddReactionExecutor(AimChatApplication aimChatApplication) {
    return new AddReactionExecutor(aimChatApplication);
  }
}
