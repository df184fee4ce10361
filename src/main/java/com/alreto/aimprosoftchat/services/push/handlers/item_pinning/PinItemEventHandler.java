/*
 * Handles the pinned case by handing all its dependencies to BaseItemStateEventHandler, with the
 * pinned payload type and the flag true. All the handling lives in that base class. This handler
 * differs from UnpinItemEventHandler only in that flag.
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
 * Applies a pinned message (pin-item, pin-selected-items).
 */
public class PinItemEventHandler extends BaseItemStateEventHandler {

    /**
     * Takes the same six dependencies as its three siblings, in the same order, and keeps none of
     * them itself.
     */
    public PinItemEventHandler(final PinnedMessagesRepository pinnedMessagesRepository,
                               final ChatroomsRepository chatroomsRepository,
                               final StarredMessagesRepository starredMessagesRepository,
                               final UpdateMessageUseCase updateMessageUseCase,
                               final GetAdditionalDataUseCase getAdditionalDataUseCase,
                               final SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
        // PINNED picks the pinned kind, and true sets this apart from the unpin handler, which
        // passes false.
        super(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase,
                getAdditionalDataUseCase, saveAdditionalDataCountUseCase, UpdatePayloadsType.PINNED, true);
    }
}
