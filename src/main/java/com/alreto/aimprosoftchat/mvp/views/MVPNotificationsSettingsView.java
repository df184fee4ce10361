/*
 * Declares the controls of a notification-settings screen: paired enable and disable calls for the
 * settings, light and vibration, DnD time frame controls and an apply button. User status and
 * toolbar methods come through MVPUserStatusView.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPNotificationsSettingsView extends MVPUserStatusView {
	void disableNotificationSettings();

	void enableNotificationSettings();

	void enableNotificationLight();

	void disableNotificationLight();

	void enableNotificationVibrate();

	void disableNotificationVibrate();

	/**
	 * The visibility is passed as an int, not a boolean; setDividerVisibility does the same.
	 */
	void dndTimeFrameVisibility(int visibility);

	void setDividerVisibility(int visibility);

	void setDndSwitchState(boolean isChecked);

	/**
	 * The long values come end first, then start, but the int fields come start hour and minute
	 * first. Mind the argument order.
	 */
	void setSavedDnDTime(long systemEndLong, long systemStartLong, int savedStartHour, int saveStartMinute,
						 int savedEndHour, int saveEndMinute);

	void disableApplyButton();

	void enableApplyButton();

	void setPushNotificationsState();
}
