/*
 * Holds a user's mobile notification settings: the sound, the notification activity, and whether
 * push timing applies and at what interval. A copy constructor lets a duplicate be edited without
 * touching the source object. The Contract constants name each field as a string.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class MobileSettingsView {
    String sound;
    String activityForNotification;
    boolean pushTimingEnabled;
    int pushTimingInterval;

    public MobileSettingsView() {
    }

    /**
     * Copies all four fields from origin, which must be non-null; the two strings are shared
     * references, not new text.
     */
    public MobileSettingsView(MobileSettingsView origin) {
        sound = origin.getSound();
        activityForNotification = origin.getActivityForNotification();
        pushTimingEnabled = origin.isPushTimingEnabled();
        pushTimingInterval = origin.getPushTimingInterval();
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getActivityForNotification() {
        return activityForNotification;
    }

    public void setActivityForNotification(String activityForNotification) {
        this.activityForNotification = activityForNotification;
    }

    public boolean isPushTimingEnabled() {
        return pushTimingEnabled;
    }

    public void setPushTimingEnabled(boolean pushTimingEnabled) {
        this.pushTimingEnabled = pushTimingEnabled;
    }

    public int getPushTimingInterval() {
        return pushTimingInterval;
    }

    public void setPushTimingInterval(int pushTimingInterval) {
        this.pushTimingInterval = pushTimingInterval;
    }

    /**
     * Each constant spells its matching field name exactly, so a rename of a field has to update
     * the constant too.
     */
    public interface Contract {
        String SOUND_FIELD = "sound";
        String NOTIFICATION_FIELD = "activityForNotification";
        String PUSH_DELAY_ENABLED_FIELD = "pushTimingEnabled";
        String PUSH_DELAY_INTERVAL_FIELD = "pushTimingInterval";
    }
}
