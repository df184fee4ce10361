/*
 * Declares a room members screen: setting or updating its user list, a rights-reassignment dialog,
 * showing and hiding a floating button, room status, and finishing with a result.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.UserSubheaderModel;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.List;

public interface MVPRoomMembersView extends MVPUserStatusView {
	void setAdapterItems(List<UserEntity> mEntityList);

	void updateAdapterItems(List<UserEntity> items);

	void updateAdapterItem(UserEntity userEntity);

	/**
	 * This is the only method here that returns a value; all the others are void.
	 */
	int getUserListSize();

	void showRightsReassignDialog(RoomView room, UserEntity newOwnerEntity);

	void finishWithResult(RoomView room, String successAlert);

	void showErrorToast(String mess);

	void hideFab();

	void showFab();

	/**
	 * These three status methods have the same signatures as in MVPTitleView, so a class
	 * implementing both interfaces fills each with one method.
	 */
	void statusRoomOnLine(UserSubheaderModel model);

	void statusRoomOffLine();

	void statusRoomConnecting();
}
