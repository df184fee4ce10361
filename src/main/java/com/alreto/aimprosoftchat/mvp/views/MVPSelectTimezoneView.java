/*
 * Declares one callback that hands a timezone dialog its list of view models.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.SelectTimezoneDialogViewModel;

import java.util.ArrayList;

public interface MVPSelectTimezoneView {
	void updateAdapterContent(ArrayList<SelectTimezoneDialogViewModel> mList);
}
