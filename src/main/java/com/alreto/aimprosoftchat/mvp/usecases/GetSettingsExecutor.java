package com.alreto.aimprosoftchat.mvp.usecases;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.SettingsViaWebsocketView;
import com.alreto.aimprosoftchat.mvp.models.UserSettingsMobileView;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.alreto.aimprosoftchat.websockets.subscriptions.SettingsSubscription;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Network use case that fetches the mobile user settings from the chat API and, for each result,
 * re-serializes it to JSON with Gson and runs it through SettingsSubscription.parseJsonBody under
 * the update-settings event name to obtain an Intent. If the application reports itself
 * authorized, that Intent is broadcast locally; otherwise its messagePayload extra is read back
 * and its user and room settings are written into PreferencesRepository. doOnNext only adds these
 * side effects, so the fetched UserSettingsMobileView still reaches the subscriber unchanged.
 */
public class GetSettingsExecutor extends NetworkUseCase<UserSettingsMobileView> {

    private final PreferencesRepository preferencesRepository;
    private final EventSaverUtils eventSaverUtils;

    @Inject
    public GetSettingsExecutor(final AimChatApplication aimChatApplication,
                               final PreferencesRepository preferencesRepository, final EventSaverUtils eventSaverUtils) {
        super(aimChatApplication);
        this.preferencesRepository = preferencesRepository;
        this.eventSaverUtils = eventSaverUtils;
    }

    @Override
    protected Observable<UserSettingsMobileView> buildUseCaseObservable() {
        return getProvider().getChatApi().mobileSettings()
                .doOnNext(userSettings -> {
                    // Created anew for every emission only to call parseJsonBody; nothing keeps it
                    // afterwards.
                    final SettingsSubscription settingsSubscription = new SettingsSubscription(application, "", eventSaverUtils);
                    // parseJsonBody takes a JSON string, so the typed settings object is turned
                    // back into JSON and paired with the name of EVENT_UPDATE_SETTINGS.
                    final Intent intent = settingsSubscription.parseJsonBody(new Gson().toJson(userSettings), AimChatEvent.EVENT_UPDATE_SETTINGS.getName());
                    if (application.isAuthorized()) {
                        // LocalBroadcastManager delivers only to receivers registered within this
                        // app process; on this branch the repository is not written here.
                        LocalBroadcastManager.getInstance(application).sendBroadcast(intent);
                    } else {
                        // Reads the parsed payload back out of the Intent as a
                        // SettingsViaWebsocketView under the messagePayload key.
                        final SettingsViaWebsocketView savedSettings = intent.getParcelableExtra("messagePayload");
                        if (userSettings != null) {
                            // User settings are written first, then room settings, as two separate
                            // repository updates.
                            preferencesRepository.updateData(savedSettings.getUserSettings());
                            preferencesRepository.updateRoomPreferences(savedSettings.getRoomSettings());
                        }
                    }
                });
    }
}
