/*
 * Declares what a main chat screen offers its caller: sending and editing messages, drawers,
 * toasts, progress views, invitations, dismiss dialogs, and starting the room-settings, profile
 * and browser screens. Because it extends MVPTitleView, any implementer must also supply every
 * toolbar status and title method declared there.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.app.Application;

import com.alreto.aimprosoftchat.fragments.dialogs.RoomDismissDialog;
import com.alreto.aimprosoftchat.mvp.models.InvitationView;
import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.List;

public interface MVPMainView extends MVPTitleView {

	void sendMessage(String message);

	void backPressed();

	void hideUpdatingProgressView();

	void removeNotificationById(String notificationId);

	/**
	 * Takes the invitation, its room and the related user entities together, so an implementer
	 * gets all three in a single call.
	 */
	void showInvitation(final InvitationView mInvitationView, final Room mRoom, final List<UserEntity> mUserEntities);

	/**
	 * Gives callers that hold only this interface access to the android Application.
	 */
	Application getApplication();

	void closeLeftDrawer();

	void onInternetConnectionError(boolean isConnected);

	void showShortToast(String mes);

	void showLongToast(String mes);

	/**
	 * The long here is an unread count. startRoomSettingsActivityForResult takes a room id
	 * instead, so the two long arguments must not be swapped.
	 */
	void startRoomSettingActivity(long unreadCount);

	void startRoomSettingsActivityForResult(long roomId);

	void startUserProfileActivity(final long userId);

	void showUpdatingProgressView();

	/**
	 * This is the query for editing state. closeEditMode is the matching action.
	 */
	boolean isMessageEditing();

	void closeEditMode();

	void authSuccess();

	void onApplicationStateValid();

	void onApplicationStateWrong();

	void closeRightDrawer();

	void closeDrawer();

	void showBrowser(String linkUrl);

	void disableRoom();

	void suspendChatActivity();

	void showDismiss(RoomDismissDialog dismissView);
}
