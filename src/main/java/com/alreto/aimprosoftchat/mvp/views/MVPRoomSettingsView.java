/*
 * Declares a room settings screen: option sets for owner, admin and member, apply button state,
 * progress view, mute and notification controls, leave and unsubscribe options, and a default and
 * a new Boolean state array.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.RoomView;

import java.util.ArrayList;

public interface MVPRoomSettingsView extends MVPUserStatusView {
	void showOwnerOptions();
	void showAdminOptions();
	void showMemberOptions();
	void setRoomSettings(long roomId);
	void createNewStateArray();
	/**
	 * This method, setNotificationsTitle and showUnsubscribeOptions take an int rather than a
	 * String.
	 */
	void setToolbarTitle(int res);
	void setNotificationsTitle(int res);
	void enableApplyButton();
	void disableApplyButton();
	void configureMuteSwitch();
	void finishActivity();
	void configureNotificationRadioGroup();
	/**
	 * The visibility is passed as an int, not a boolean.
	 */
	void setEditRoomVisibility(int visibility);
	void hideUpdatingProgressView();
	void showUpdatingProgressView();
	void finishWithResult(RoomView room, String confirmation);
	void showErrorToast(String message);
	void showUnsubscribeOptions(int res);
	void hideNotForGuestRoomOptions(boolean isDirect);
	void showDirectHideOption();
	void showLeaveRoom();
	void hideMuteAndNotification();
	void showMentions();
	/**
	 * Both getters return ArrayList<Boolean>, not List, which fixes the list class for
	 * implementers.
	 */
	ArrayList<Boolean> getNewStateArray();
	ArrayList<Boolean> getDefaultStateArray();

	void hideUnsubscribeOption();
}
