/*
 * Network use case typed to emit MessageEntity lists, constructed from the application alone and
 * adding no members of its own.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

import java.util.List;

public class GetMessagesExecutor extends NetworkUseCase<List<MessageEntity>> {

    public GetMessagesExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }
}
