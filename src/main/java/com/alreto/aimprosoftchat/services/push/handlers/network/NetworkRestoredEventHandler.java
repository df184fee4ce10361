/*
 * When the network returns and a current user is known, resets the stored last-seen value to -1L.
 * This replaces whatever NoNetworkEventHandler saved when the connection dropped. The event
 * carries no data, so the Void argument is ignored.
 */
package com.alreto.aimprosoftchat.services.push.handlers.network;

import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public class NetworkRestoredEventHandler extends BaseEventHandler<Void> {

    private final CurrentUserRepository currentUserRepository;
    private final PreferencesRepository preferencesRepository;

    public NetworkRestoredEventHandler(final CurrentUserRepository currentUserRepository,
                                       final PreferencesRepository preferencesRepository) {
        this.currentUserRepository = currentUserRepository;
        this.preferencesRepository = preferencesRepository;
    }

    @Override
    public void handleEvent(Void aVoid) {
        // With no current user nothing is written, so the stored value stays as it was.
        if (currentUserRepository.getLastUpdatedCurrentUser() != null) {
            preferencesRepository.setLastSeen(-1L);
        }
    }
}
