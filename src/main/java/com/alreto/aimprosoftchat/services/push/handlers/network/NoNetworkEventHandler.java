/*
 * When the network is lost and a current user is known, saves the websocket client's
 * last-message-received value as the last-seen preference. NetworkRestoredEventHandler later
 * resets that preference to -1L. Nothing is stored when there is no current user, and the Void
 * argument is unused.
 */
package com.alreto.aimprosoftchat.services.push.handlers.network;

import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public class NoNetworkEventHandler extends BaseEventHandler<Void> {

    private final CurrentUserRepository currentUserRepository;
    private final PreferencesRepository preferencesRepository;
    private final NetworkProvider networkProvider;

    public NoNetworkEventHandler(final CurrentUserRepository currentUserRepository,
                                 final PreferencesRepository preferencesRepository,
                                 final NetworkProvider networkProvider) {
        this.currentUserRepository = currentUserRepository;
        this.preferencesRepository = preferencesRepository;
        this.networkProvider = networkProvider;
    }

    @Override
    public void handleEvent(Void aVoid) {
        if (currentUserRepository.getLastUpdatedCurrentUser() != null) {
            // The value is read from the websocket client at the moment this event is handled, so
            // it reflects the last message the client had received by then.
            preferencesRepository.setLastSeen(networkProvider.getWebsocketClient()
                    .getLastMessageReceived());
        }
    }
}
