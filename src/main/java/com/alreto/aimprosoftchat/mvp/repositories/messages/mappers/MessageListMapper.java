/*
 * Maps lists between database message records and domain MessageEntity objects using
 * MessageMapper. Writing stores an embedded shared message as an extra row marked with the SHARED
 * type, and reading leaves such rows out.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageType;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageListMapper implements EntityMapper<List<MessageEntity>, List<IMessageEntity>> {
    private final MessageMapper mapper;

    @Inject
    public MessageListMapper(final MessageMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public List<MessageEntity> mapFrom(final List<IMessageEntity> realmMessages) {
        final List<MessageEntity> list = new ArrayList<>();
        for (IMessageEntity entity : realmMessages) {
            // Rows whose type string equals SHARED's name are skipped, because mapTo writes them
            // as companions of another message rather than as messages of their own. A row with a
            // null message type throws NullPointerException here.
            if (!entity.getMessageType().equals(MessageType.SHARED.getName())) {
                list.add(mapper.mapFrom(entity));
            }
        }
        return list;
    }

    @Override
    public List<IMessageEntity> mapTo(final List<MessageEntity> messageEntities) {
        final List<IMessageEntity> list = new ArrayList<>();
        for (MessageEntity entity : messageEntities) {
            // Each entity yields one row, plus a second row right after it when it embeds a shared
            // message; three entities, one of them with a shared message, give four rows.
            list.add(mapper.mapTo(entity));
            if (entity.getSharedMessage() != null) {
                // The fully qualified database type is needed because the domain MessageEntity is
                // imported under the same simple name.
                final com.alreto.aimprosoftchat.database.room.models.entities.MessageEntity sharedEntity = mapper.mapTo(entity.getSharedMessage());
                sharedEntity.setMessageType(MessageType.SHARED.getName());
                list.add(sharedEntity);
            }
        }
        return list;
    }
}
