/*
 * Sends a chat message to a room, or queues it behind messages already waiting for that room.
 * execute checks the drafts repository: if the room has outgoing messages, this one is marked with
 * the auto-renew delivery status and appended to them with no request made. Otherwise the use case
 * runs through executeIgnoreConnection, and its observable hands roomId and the message to
 * tryToSend.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.utils.MessagesStatuses;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SendMessageExecutor extends NetworkUseCase<MessageEntity> {

  private MessageEntity message;
  private long roomId;

  private final DraftsRepository draftsRepository;

  @Inject
  public SendMessageExecutor(final AimChatApplication aimChatApplication,
                             DraftsRepository draftsRepository) {
    super(aimChatApplication);

    this.draftsRepository = draftsRepository;
  }


  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  public void setMessage(final MessageEntity message) {
    this.message = message;
  }

  @Override
  protected Observable<MessageEntity> buildUseCaseObservable() {
    return draftsRepository.tryToSend(roomId, message, false);
  }

  @Override
  public void execute() {
    // Queuing whenever the outgoing list is non-empty keeps this message behind the earlier
    // pending ones; both branches read message and roomId, so the setters must be called first.
    if (draftsRepository.getOutgoingMessages(roomId).size() > 0) {
      message.setDeliveryStatus(MessagesStatuses.MESSAGE_STATUS_AUTO_RENEW.getName());
      draftsRepository.addOutgoingMessage(message);
    } else {
      super.executeIgnoreConnection(this::successfulSend, this::handleSendingError);
    }
  }

  private void handleSendingError(Throwable err) {
  }

  private void successfulSend() {
  }
}
