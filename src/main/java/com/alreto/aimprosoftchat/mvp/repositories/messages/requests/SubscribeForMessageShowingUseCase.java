/*
 * Exposes the messages repository's stream of messages to show as a use case; the Void parameter
 * is ignored, and each execution returns whatever getShowMsgObservable returns at that moment.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.requests;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesUseCaseProvider;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.use_case.FlowableUseCase;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SubscribeForMessageShowingUseCase
    extends FlowableUseCase<Void, MessageEntity, MessagesUseCaseProvider> {

  private final MessagesRepository messagesRepository;

  @Inject
  public SubscribeForMessageShowingUseCase(final MessagesUseCaseProvider provider) {
    super(provider);

    // The repository is taken once from the provider at construction and reused for every
    // subscription.
    messagesRepository = provider.getMessagesRepository();
  }

  @Override
  protected Flowable<MessageEntity> getResult(final Void aVoid) {
    return messagesRepository.getShowMsgObservable();
  }
}
