/*
 * Declares the callbacks of a mute-options list: checking items, replacing the list, updating the
 * title, showing the remaining time and toggling a switch.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.MuteDialogViewModel;

import java.util.List;

public interface MVPMuteOptionsView {
	/**
	 * The remainder comes as a raw long with an int unit, while updateRemainingTimer takes an
	 * already formatted string.
	 */
	void displayTimeRemainder(int unit, boolean singleUnit, long remainder);
	void setItemChecked(MuteDialogViewModel model);
	void setItemUnchecked(MuteDialogViewModel model);
	void updateOptionsList(List<MuteDialogViewModel> timeOptions);
	void closeOptions();
	void updateTitle(String title);

	void updateRemainingTimer(String formattedDate);

	void changeSwitchState(boolean isChecked);
}
