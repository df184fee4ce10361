/*
 * Declares a dialog that shows a new owner's data, extra options for a user name, an error toast
 * and dismissal.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

public interface MVPReassignRightsView {
	void setUserData(UserEntity newOwnerEntity);

	void addAdditionalOptions(String userName);

	void showErrorToast(String title);

	void dismissDialog();
}
