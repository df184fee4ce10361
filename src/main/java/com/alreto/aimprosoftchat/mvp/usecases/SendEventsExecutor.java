/*
 * Network use case that sends one event, made of a date, an event type string and a client id,
 * through the chat API's resendEvents call. Callers set all three fields through the setters
 * before the use case runs.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SendEventsExecutor extends NetworkUseCase<Object> {
  private long date;
  private String eventType;
  private long clientId;

  @Inject
  public SendEventsExecutor(final AimChatApplication aimChatApplication) {
    super(aimChatApplication);
  }

  public void setDate(final long date) {
    this.date = date;
  }

  public void setEventType(final String eventType) {
    this.eventType = eventType;
  }

  public void setClientId(final long clientId) {
    this.clientId = clientId;
  }

  @Override
  protected Observable<Object> buildUseCaseObservable() {
    // The fields are read here, when the observable is built, so their values at build time are
    // the ones sent.
    return getProvider().getChatApi().resendEvents(date, eventType, clientId).toObservable();
  }

  @Override
  protected boolean isCompletable() {
    return true;
  }
}
