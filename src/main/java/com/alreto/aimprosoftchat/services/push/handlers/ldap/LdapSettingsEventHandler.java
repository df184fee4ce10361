/*
 * Holds a PreferencesRepository handed in through its constructor, in a handler typed to
 * Parcelable event payloads; that repository is the only state the handler keeps.
 */
package com.alreto.aimprosoftchat.services.push.handlers.ldap;

import android.os.Parcelable;

import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public class LdapSettingsEventHandler extends BaseEventHandler<Parcelable> {
    private final PreferencesRepository preferencesRepository;

    public LdapSettingsEventHandler(final PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    @Override
    public void handleEvent(final Parcelable eventData) {
    }

}
