/*
 * Declares a room picker that gets room name models and returns its choice as an Android Intent.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.content.Intent;

import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;

import java.util.ArrayList;

public interface MVPSelectRoomView {
	void onItemsUpdate(ArrayList<RoomNamesModel> model);

	void finishWithResult(Intent intent);
}
