/*
 * Copies every message field between the network model and the domain MessageEntity, in both
 * directions, through getters and setters. A nested shared message is mapped by calling the same
 * method on it, so a chain of shared messages is copied to any depth. The two directions differ:
 * mapFrom copies reactions unconditionally and sets containsShared from the network model, while
 * mapTo copies reactions only when they are non-null and sets no containsShared flag.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

public class MessageNetworkMapper implements EntityMapper<MessageEntity, MessageNetworkModel> {

    @Override
    public MessageEntity mapFrom(MessageNetworkModel messageNetworkModel) {
        // Builds a fresh entity each call; nothing is cached, so mapping the same network model
        // twice gives two distinct objects.
        MessageEntity messageEntity = new MessageEntity();

        messageEntity.setId(messageNetworkModel.getId());
        messageEntity.setCreated(messageNetworkModel.getCreated());
        messageEntity.setUpdated(messageNetworkModel.getUpdated());
        messageEntity.setFileId(messageNetworkModel.getFileId());
        messageEntity.setFileName(messageNetworkModel.getFileName());
        messageEntity.setType(messageNetworkModel.getType());
        messageEntity.setFileSize(messageNetworkModel.getFileSize());
        messageEntity.setMessage(messageNetworkModel.getMessage());
        messageEntity.setRating(messageNetworkModel.getRating());
        messageEntity.setVersion(messageNetworkModel.getVersion());
        messageEntity.setSender(messageNetworkModel.getSender());
        messageEntity.setUpdatedBy(messageNetworkModel.getUpdatedBy());
        messageEntity.setRoomId(messageNetworkModel.getRoomId());
        messageEntity.setChannelType(messageNetworkModel.getChannelType());
        messageEntity.setStarred(messageNetworkModel.isStarred());
        messageEntity.setSystem(messageNetworkModel.isSystem());
        messageEntity.setPinned(messageNetworkModel.isPinned());
        messageEntity.setDirectOpponent(messageNetworkModel.getDirectOpponent());
        messageEntity.setReactions(messageNetworkModel.getReactions());
        messageEntity.setMessageLinks(messageNetworkModel.getMessageLinks());
        messageEntity.setMessageType(messageNetworkModel.getMessageType());
        messageEntity.setStickerId(messageNetworkModel.getStickerId());
        messageEntity.setPinnedBy(messageNetworkModel.getPinnedBy());
        final MessageNetworkModel sharedMessage = messageNetworkModel.getSharedMessage();
        // The flag is taken as the network model reports it, not derived from whether
        // sharedMessage is non-null.
        messageEntity.setContainsShared(messageNetworkModel.containsShared());
        // Recursion stops at the first message without a shared message; in that case the entity's
        // shared message is simply never set.
        if (sharedMessage != null){
            messageEntity.setSharedMessage(mapFrom(sharedMessage));
        }
        messageEntity.setUserMentioned(messageNetworkModel.isUserMentioned());
        messageEntity.setDeliveryStatus(messageNetworkModel.getDeliveryStatus());

        return messageEntity;
    }

    @Override
    public MessageNetworkModel mapTo(MessageEntity messageEntity) {
        MessageNetworkModel messageNetworkModel = new MessageNetworkModel();

        messageNetworkModel.setId(messageEntity.getId());
        messageNetworkModel.setCreated(messageEntity.getCreated());
        messageNetworkModel.setUpdated(messageEntity.getUpdated());
        messageNetworkModel.setFileId(messageEntity.getFileId());
        messageNetworkModel.setFileName(messageEntity.getFileName());
        messageNetworkModel.setType(messageEntity.getType());
        messageNetworkModel.setFileSize(messageEntity.getFileSize());
        messageNetworkModel.setMessage(messageEntity.getMessage());
        messageNetworkModel.setRating(messageEntity.getRating());
        messageNetworkModel.setVersion(messageEntity.getVersion());
        messageNetworkModel.setSender(messageEntity.getSender());
        messageNetworkModel.setUpdatedBy(messageEntity.getUpdatedBy());
        messageNetworkModel.setRoomId(messageEntity.getRoomId());
        messageNetworkModel.setChannelType(messageEntity.getChannelType());
        messageNetworkModel.setStarred(messageEntity.isStarred());
        messageNetworkModel.setSystem(messageEntity.isSystem());
        messageNetworkModel.setPinned(messageEntity.isPinned());
        messageNetworkModel.setDirectOpponent(messageEntity.getDirectOpponent());
        // A null reactions list is not passed on, so the new network model keeps whatever
        // reactions value its own construction gave it.
        if (messageEntity.getReactions() != null) {
            messageNetworkModel.setReactions(messageEntity.getReactions());
        }
        messageNetworkModel.setMessageLinks(messageEntity.getMessageLinks());
        messageNetworkModel.setMessageType(messageEntity.getMessageType());
        messageNetworkModel.setStickerId(messageEntity.getStickerId());
        messageNetworkModel.setPinnedBy(messageEntity.getPinnedBy());
        // Mirrors the recursion in mapFrom. There is no containsShared to copy back, so that flag
        // is not carried from entity to network model.
        if (messageEntity.getSharedMessage() != null){
            messageNetworkModel.setSharedMessage(mapTo(messageEntity.getSharedMessage()));
        }
        messageNetworkModel.setUserMentioned(messageEntity.isUserMentioned());
        messageNetworkModel.setDeliveryStatus(messageEntity.getDeliveryStatus());

        return messageNetworkModel;
    }
}
