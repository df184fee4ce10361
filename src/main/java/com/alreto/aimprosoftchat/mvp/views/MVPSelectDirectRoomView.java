/*
 * Declares a direct-room picker that gets user lists through three update calls, shows and hides a
 * progress dialog, and can finish itself.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.List;

public interface MVPSelectDirectRoomView extends MVPUserStatusView {
	void updateAdapterData(final List<UserEntity> mEntities);

	void updateUsers(final List<UserEntity> mEntities);

	void updateAdapterItems(List<UserEntity> users);

	void showProgressDialog();

	void hideProgressDialog();

	void finishView();
}
