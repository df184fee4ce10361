/*
 * Orders messages by creation time, oldest first, for both stored entities and network models. The
 * list methods sort a copy and leave the caller's list untouched. sortMessagesPage swaps a sorted
 * copy into the page it is given.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageSorter {
  public static List<MessageEntity> sortMessageEntities(final List<MessageEntity> messageEntities) {
    final List<MessageEntity> newMessages = new ArrayList<>(messageEntities);
    // Collections.sort is stable, so messages with equal created values keep their input order.
    Collections.sort(newMessages, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));

    return newMessages;
  }

  public static MessagesPage<MessageEntity> sortMessagesPage(final MessagesPage<MessageEntity> messagesPage) {
    // Mutates the given page; the object returned is the argument itself.
    messagesPage.setMessages(sortMessageEntities(messagesPage.getMessages()));

    return messagesPage;
  }

  public static List<MessageNetworkModel> sortNetworkMessages(final List<MessageNetworkModel> messageNetworkModels) {
    final List<MessageNetworkModel> newMessages = new ArrayList<>(messageNetworkModels);
    Collections.sort(newMessages, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));

    return newMessages;
  }
}
