/*
 * Handles the unpinned case by handing all its dependencies to BaseItemStateEventHandler, with the
 * pinned payload type and the flag false. All the handling lives in that base class. This handler
 * differs from PinItemEventHandler only in that flag.
 */
package com.alreto.aimprosoftchat.services.push.handlers.item_pinning;

import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.BaseItemStateEventHandler;

/**
 * Applies an unpinned message (unpin-item, unpin-selected-items).
 */
public class UnpinItemEventHandler extends BaseItemStateEventHandler {

    /**
     * Takes the same six dependencies as its three siblings, in the same order, and keeps none of
     * them itself.
     */
    public UnpinItemEventHandler(final PinnedMessagesRepository pinnedMessagesRepository,
                                 final ChatroomsRepository chatroomsRepository,
                                 final StarredMessagesRepository starredMessagesRepository,
                                 final UpdateMessageUseCase updateMessageUseCase,
                                 final GetAdditionalDataUseCase getAdditionalDataUseCase,
                                 final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
        // The payload type stays PINNED, as in the pin handler; only the trailing false tells the
        // two apart.
        super(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase,
                getAdditionalDataUseCase, saveAdditionalDataCountUseCase, UpdatePayloadsType.PINNED, false);
    }
}
