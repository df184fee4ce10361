/*
 * Use case with no parameters whose observable is the provider's connectToStomp stream of Boolean
 * values, so it needs no setup before it runs.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import javax.inject.Inject;

public class StompConnectExecutor extends NetworkUseCase<Boolean> {

  @Inject
  public StompConnectExecutor(final AimChatApplication aimChatApplication) {
    super(aimChatApplication);
  }

  @Override
  protected Observable<Boolean> buildUseCaseObservable() {
    return getProvider().connectToStomp();
  }
}
