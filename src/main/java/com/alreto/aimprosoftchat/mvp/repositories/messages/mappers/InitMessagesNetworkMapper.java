/*
 * Converts a page of network messages to a page of domain MessageEntity objects and back, sending
 * each element through MessageNetworkMapper by way of an EntityListMapper.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.Source;

public class InitMessagesNetworkMapper implements EntityMapper<MessagesPage<MessageEntity>, MessagesPage<MessageNetworkModel>> {
    private final EntityListMapper<MessageEntity, MessageNetworkModel> listMapper = new EntityListMapper<>(new MessageNetworkMapper());

    @Override
    public MessagesPage<MessageEntity> mapFrom(final MessagesPage<MessageNetworkModel> messageNetworkModels) {
        // Only the message list is carried over; the result is always tagged Source.NETWORK,
        // whatever source the input page had.
        return new MessagesPage<>(listMapper.mapFrom(messageNetworkModels.getMessages()), Source.NETWORK);
    }

    @Override
    public MessagesPage<MessageNetworkModel> mapTo(final MessagesPage<MessageEntity> messagesPage) {
        // mapTo also stamps Source.NETWORK, so a page mapped there and back ends up marked as
        // network-sourced.
        return new MessagesPage<>(listMapper.mapTo(messagesPage.getMessages()), Source.NETWORK);
    }
}
