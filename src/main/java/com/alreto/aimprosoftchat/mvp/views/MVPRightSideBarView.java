/*
 * Declares the view side of a room side bar: member count and the pinned, starred and uploaded
 * buttons with their visibility, favorite and mute state, mute option and description text. It
 * extends no other interface.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.graphics.drawable.Drawable;

public interface MVPRightSideBarView {
	void showMuteOption();

	void updateRoomMembersQuantity(String mess);
	void setupPinnedItemsButton(String mess, boolean isVisible);
	void setupStarredItemsButton(String mess, boolean isVisible);
	void setupUploadedItemsButton(String mess, boolean isVisible);
	void setFavorite(boolean isChecked);
	void setMuted(boolean isChecked);
	void launchSettingsActivity(long roomId);
	void setupRoomMembersButton(boolean isVisible);
	void hideDescriptionInfo();

	void updateFragmentInfo();

	void hideMuteOption();

	/**
	 * Regular rooms take name, topic, time, message and a type string. updateTextDataDirectRoom
	 * takes person fields instead. Both take a Drawable avatar.
	 */
	void updateTextDataRoom(String name, String topic, String time, String mess, Drawable avatar, String roomType);

	void updateTextDataDirectRoom(String firstName, String lastName, String email,
								  String role, Drawable avatar);

	void showDescriptionInfo(String description);
}
