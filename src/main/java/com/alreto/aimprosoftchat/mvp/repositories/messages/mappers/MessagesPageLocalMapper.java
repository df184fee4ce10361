/*
 * Converts a page of messages between the stored and the app models, in both directions, by
 * passing the page's message list to the injected list mapper and building a new page around the
 * result.
 */
package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import com.alreto.aimprosoftchat.database.models.IMessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.repositories.mappers.EntityMapper;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;

import javax.inject.Inject;

/**
 * Maps a page of stored messages with MessageListMapper; the page keeps its source.
 */
public class MessagesPageLocalMapper implements EntityMapper<MessagesPage<MessageEntity>, MessagesPage<IMessageEntity>> {

    /**
     * Does the per-message conversion; this class only unwraps the page and rewraps the mapped
     * list.
     */
    private final MessageListMapper listMapper;

    @Inject
    public MessagesPageLocalMapper(final MessageListMapper listMapper) {
        this.listMapper = listMapper;
    }

    @Override
    public MessagesPage<MessageEntity> mapFrom(final MessagesPage<IMessageEntity> page) {
        return new MessagesPage<>(listMapper.mapFrom(page.getMessages()), page.getSource());
    }

    @Override
    public MessagesPage<IMessageEntity> mapTo(final MessagesPage<MessageEntity> page) {
        return new MessagesPage<>(listMapper.mapTo(page.getMessages()), page.getSource());
    }
}
