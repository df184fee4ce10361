/*
 * Gathers the user's read, do-not-disturb, mute, mobile and per-room settings from
 * PreferencesRepository into one object. getSettings fills the top-level fields from values stored
 * under Contract keys and builds a MobileSettingsView from its own keys. It then picks the room
 * settings from either the pending temporary list or the saved list. When the pending list is
 * chosen, getSettings clears it in the repository, so a call with the flag set has a side effect.
 */
package com.alreto.aimprosoftchat.mvp.models;

import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;

import java.util.ArrayList;

public class UserSettingsMobileView {

    long userId;
    String markAsReadCondition;
    boolean notDisturbEnabled;
    long notDisturbTo;
    long notDisturbFrom;
    boolean muteAll;
    long unmuteTime;
    MobileSettingsView mobileSettings;
    ArrayList<RoomSettingsView> roomSpecificSettings;

    /**
     * Each stored value falls back to a default when absent: "ANY" for the read condition, false
     * for the flags and 0 for the times.
     */
    public static UserSettingsMobileView getSettings(PreferencesRepository preferencesRepository,
                                                     boolean isDataNeedForRestCall) {
        UserSettingsMobileView userSettings = new UserSettingsMobileView();
        userSettings.setUserId(preferencesRepository.getUserId());
        userSettings.setMarkAsReadCondition(preferencesRepository.getString(Contract.MARK_CONDITION_FIELD, "ANY"));
        userSettings.setNotDisturbEnabled(preferencesRepository.getBoolean(Contract.DND_ENABLED_FIELD, false));
        userSettings.setNotDisturbTo(preferencesRepository.getLong(Contract.DND_TO_FIELD, 0));
        userSettings.setNotDisturbFrom(preferencesRepository.getLong(Contract.DND_FROM_FIELD, 0));
        userSettings.setMuteAll(preferencesRepository.getBoolean(Contract.MUTE_ALL_FIELD, false));
        userSettings.setUnmuteTime(preferencesRepository.getLong(Contract.UNMUTE_TIME_FIELD, 0));

        MobileSettingsView mobileSettings = new MobileSettingsView();
        // These keys are plain literals rather than Contract constants; sound defaults to null,
        // activityForNotification to "ANY" and pushTimingInterval to 0.
        mobileSettings.sound = preferencesRepository.getString("sound", null);
        mobileSettings.activityForNotification = preferencesRepository.getString("activityForNotification", "ANY");
        mobileSettings.pushTimingEnabled = preferencesRepository.getBoolean("pushTimingEnabled", false);
        mobileSettings.pushTimingInterval = preferencesRepository.getInt("pushTimingInterval", 0);

        userSettings.setMobileSettings(mobileSettings);

        // Pending room settings are sent once with the REST call and then cleared
        ArrayList<RoomSettingsView> roomSpecificSettings;
        // The copy is taken before the clear, so the result keeps the pending entries. Example:
        // with the flag true and two pending entries, the result holds those two and the pending
        // list is cleared. With the flag false, or with no pending entries, the saved room list is
        // copied and nothing is cleared.
        if (isDataNeedForRestCall && preferencesRepository.getTempRoomPreferences().size() > 0) {
            roomSpecificSettings = new ArrayList<>(preferencesRepository.getTempRoomPreferences());
            preferencesRepository.clearTemporaryRoomSettingsForRestCall();
        } else {
            // A shallow copy, so later adds or removals on the repository's list do not reach this
            // object, though the element objects are shared.
            roomSpecificSettings = new ArrayList<>(preferencesRepository.getRoomPreferences());
        }

        userSettings.setRoomSettings(roomSpecificSettings);

        return userSettings;
    }

    /**
     * Holds the keys under which getSettings reads the top-level settings; each value matches the
     * name of the field it fills.
     */
    public interface Contract {
        String USER_ID_FIELD = "userId";
        String MARK_CONDITION_FIELD = "markAsReadCondition";
        String DND_ENABLED_FIELD = "notDisturbEnabled";
        String DND_TO_FIELD = "notDisturbTo";
        String DND_FROM_FIELD = "notDisturbFrom";
        String MUTE_ALL_FIELD = "muteAll";
        String UNMUTE_TIME_FIELD = "unmuteTime";
        String MOBILE_SETTINGS_FIELD = "mobileSettings";
        String ROOM_SETTINGS_FILED = "roomSpecificSettings";
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getMarkAsReadCondition() {
        return markAsReadCondition;
    }

    public void setMarkAsReadCondition(String markAsReadCondition) {
        this.markAsReadCondition = markAsReadCondition;
    }

    public boolean isNotDisturbEnabled() {
        return notDisturbEnabled;
    }

    public void setNotDisturbEnabled(boolean notDisturbEnabled) {
        this.notDisturbEnabled = notDisturbEnabled;
    }

    public long getNotDisturbTo() {
        return notDisturbTo;
    }

    public void setNotDisturbTo(long notDisturbTo) {
        this.notDisturbTo = notDisturbTo;
    }

    public long getNotDisturbFrom() {
        return notDisturbFrom;
    }

    public void setNotDisturbFrom(long notDisturbFrom) {
        this.notDisturbFrom = notDisturbFrom;
    }

    public boolean isMuteAll() {
        return muteAll;
    }

    public void setMuteAll(boolean muteAll) {
        this.muteAll = muteAll;
    }

    public long getUnmuteTime() {
        return unmuteTime;
    }

    public void setUnmuteTime(long unmuteTime) {
        this.unmuteTime = unmuteTime;
    }

    public MobileSettingsView getMobileSettings() {
        return mobileSettings;
    }

    public void setMobileSettings(MobileSettingsView mobileSettings) {
        this.mobileSettings = mobileSettings;
    }

    /**
     * Returns the list set by getSettings or setRoomSettings, or null if neither has run.
     */
    public ArrayList<RoomSettingsView> getRoomSettings() {
        return roomSpecificSettings;
    }

    public void setRoomSettings(ArrayList<RoomSettingsView> roomSpecificSettings) {
        this.roomSpecificSettings = roomSpecificSettings;
    }
}
