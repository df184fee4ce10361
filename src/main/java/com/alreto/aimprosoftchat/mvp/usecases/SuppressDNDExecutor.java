package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Use case with no parameters that sends the chat API's suppressDND request, converts its result
 * with toObservable and overrides isCompletable to return true.
 */
public class SuppressDNDExecutor extends NetworkUseCase {

  @Inject
  public SuppressDNDExecutor(final AimChatApplication aimChatApplication) {
    super(aimChatApplication);
  }

  @Override
  protected Observable<Object> buildUseCaseObservable() {
    return getProvider().getChatApi().suppressDND().toObservable();
  }

  @Override
  protected boolean isCompletable() {
    return true;
  }
}
