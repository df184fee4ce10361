/*
 * Declares a user profile screen: a setter and a hide call for most fields, lock icon and name
 * colour toggles, avatar, edit button, hiding direct creation, and finishing with a RoomView
 * result.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.RoomView;

public interface MVPUserProfileView extends MVPUserStatusView {
	void finishActivity(RoomView room, String confirmation);

	void hideUserLockIcon();

	void showUserLockIcon();

	/**
	 * These four redeclare the status methods of MVPUserStatusView with the same signatures, so
	 * they add no new obligation for implementers.
	 */
	@Override
	void showLockedStatus();

	@Override
	void showOnlineStatus();

	@Override
	void showOfflineStatus();

	@Override
	void showDndStatus();

	void setAvatar();

	void setUserNameColorLock();

	void setVisibleEditButton();

	void hideCreateDirect();

	void setUserNameColorActive();

	/**
	 * Most fields, from name to timezone, have a set call and a hide call, and the caller chooses
	 * one of the two for each field.
	 */
	void setFirstName(String name);

	void setLastName(String lastName);

	void setEmail(String email);

	void setSkype(String skype);

	void setPhone(String phone);

	void setTimezone(String timeZone);

	void hieWhereIAm();

	void setWhereIAm(String whereIAm);

	void hideWhatIDo();

	void setWhatIDo(String whatIDo);

	void setToolbarUserName(String name);

	void hideFirstName();

	void hideLastName();

	void hideEmail();

	void hideSkype();

	void hidePhone();

	void hideTimezone();
}
