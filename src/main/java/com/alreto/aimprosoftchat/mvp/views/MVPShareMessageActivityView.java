/*
 * Declares a share-message screen with a room name search: an adapter of names, selecting or
 * resetting a room, a search error, a progress dialog, moving focus between fields, and finishing
 * with a RoomView.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import java.util.List;

public interface MVPShareMessageActivityView extends MVPUserStatusView {
	void setupShareToPrivateRoom();

	void setRoomNameSearchError();

	void initRoomNamesAdapter(List<RoomNamesModel> roomNamesModels);

	void selectRoom(RoomNamesModel roomNamesModel);

	void resetSelectedRoom();

	void dismissProgressDialog();

	void showProgressDialog();

	void finishWithResult(RoomView roomView);

	void setFocusToRoomField();

	void setFocusToMessageField();
}
