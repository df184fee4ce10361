/*
 * Applies settings received over the event channel. User-level settings and per-room preferences
 * from one payload are written to the preferences repository, user settings first, and a null
 * payload changes nothing.
 */
package com.alreto.aimprosoftchat.services.push.handlers;

import com.alreto.aimprosoftchat.mvp.models.SettingsViaWebsocketView;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

public class UpdateSettingEventHandler extends BaseEventHandler<SettingsViaWebsocketView> {

    private final PreferencesRepository preferencesRepository;

    public UpdateSettingEventHandler(final PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    @Override
    public void handleEvent(SettingsViaWebsocketView settings) {
        if (settings != null) {
            preferencesRepository.updateData(settings.getUserSettings());
            preferencesRepository.updateRoomPreferences(settings.getRoomSettings());
        }
    }
}
