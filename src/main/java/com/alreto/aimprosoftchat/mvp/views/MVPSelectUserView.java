/*
 * Declares a user picker that extends MVPBaseStatusView directly. Its users arrive as an
 * ArrayList, and it has a progress bar toggle.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.ArrayList;

public interface MVPSelectUserView extends MVPBaseStatusView{
	void initRecyclerView(ArrayList<UserEntity> users);

	void showProgressBar();

	void hideProgressBar();
}
