/*
 * Mutable holder pairing a MessageEntity with its UpdatePayloadsType; it is the item type of
 * SubscribeForUpdateMessageUseCase's stream.
 */
package com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;

public class UpdateMessageParams {

    /**
     * Both fields hold the references as passed, with no copy or null check, and the setters can
     * replace them after the object is emitted.
     */
    private MessageEntity message;
    private UpdatePayloadsType payloadsType;

    public UpdateMessageParams(MessageEntity message, UpdatePayloadsType payloadType) {
        this.message = message;
        this.payloadsType = payloadType;
    }

    public MessageEntity getMessage() {
        return message;
    }

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    public UpdatePayloadsType getPayloadsType() {
        return payloadsType;
    }

    public void setPayloadsType(UpdatePayloadsType payloadsType) {
        this.payloadsType = payloadsType;
    }
}
