/*
 * Declares toolbar callbacks: user status, direct and room connection status, direct or room
 * title, unread counter, lock icon, and later name or type updates. MVPMainView extends it.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.graphics.drawable.Drawable;

import com.alreto.aimprosoftchat.mvp.models.UserSubheaderModel;

public interface MVPTitleView {
	void showOnlineStatus();

	void showOfflineStatus();

	void showLockedStatus();

	void showDndStatus();

	void hideToolbarInfo();

	void statusDirectOnLine();

	void statusDirectOffLine();

	void statusDirectConnecting();

	void statusRoomOnLine(UserSubheaderModel model);

	void statusRoomOffLine();

	void statusRoomConnecting();

	void setDirectTitle(String dmTo);

	/**
	 * The room image is passed as a Drawable, the same type that updateRoomTypeInTitle takes.
	 */
	void setRoomTitle(String name, boolean isChannel, Drawable imageRes);

	/**
	 * Visibility and importance are passed as separate flags next to the int count.
	 */
	void setUnreadCount(int unreadCount, boolean isVisible, boolean isImportant);

	void resetIntent();

	void showLockedIcon();

	void updateRoomNameInTitle(String roomName);

	void updateRoomTypeInTitle(Drawable res);
}
