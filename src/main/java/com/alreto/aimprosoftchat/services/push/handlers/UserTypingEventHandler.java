package com.alreto.aimprosoftchat.services.push.handlers;

import com.alreto.aimprosoftchat.mvp.models.TypingEvent;

/**
 * Typing is shown only by the open chat, which takes the same broadcast itself; nothing is stored,
 * so this handler has no work to do.
 */
public class UserTypingEventHandler extends BaseEventHandler<TypingEvent> {

    @Override
    public void handleEvent(final TypingEvent typingEvent) {
        // Nothing to store: a typing notice is only shown while it is fresh.
    }
}
