package com.alreto.aimprosoftchat.mvp.repositories.messages.mappers;

import com.alreto.aimprosoftchat.mvp.models.HistoryWithPersonalDataResponse;
import com.alreto.aimprosoftchat.mvp.models.MessageNetworkModel;
import com.alreto.aimprosoftchat.mvp.models.PersonalHistoryInfo;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.MessagesPage;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a history response into its messages, each with the current user's starred and mentioned
 * flags taken from the personal info of the same message id.
 */
public final class MessageWithPersonalDataMapper {

    private MessageWithPersonalDataMapper() {
    }

    /**
     * Messages with no personal info keep the flags they came with. A response without messages
     * gives an empty list.
     */
    public static List<MessageNetworkModel> map(final HistoryWithPersonalDataResponse response) {
        final List<MessageNetworkModel> messages = response.getHistoryView() == null
                ? new ArrayList<>() : new ArrayList<>(response.getHistoryView());
        if (response.getPersonalHistoryInfo() != null) {
            for (final MessageNetworkModel message : messages) {
                for (final PersonalHistoryInfo personalHistoryInfo : response.getPersonalHistoryInfo()) {
                    if (personalHistoryInfo.getHistoryId() == message.getId()) {
                        message.setStarred(personalHistoryInfo.isStarred());
                        message.setUserMentioned(personalHistoryInfo.isUserMentioned());
                        break;
                    }
                }
            }
        }
        return messages;
    }

    public static MessagesPage<MessageNetworkModel> mapToPage(final HistoryWithPersonalDataResponse response) {
        return new MessagesPage<>(map(response), Source.NETWORK);
    }
}
