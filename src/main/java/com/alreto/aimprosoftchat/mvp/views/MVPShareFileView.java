/*
 * Declares a file-sharing screen that lists available rooms and fills an autocomplete. It reports
 * when sharing cannot happen, opens a chat or login screen, or shares into a chosen RoomView.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;

import java.util.List;

public interface MVPShareFileView {

	void showAvailableRooms(List<ShareFileRoomViewModel> results);

	void populateRoomsAutocomplete();

	void cannotShareFile();

	void startChatActivity(long roomId);

	void startLoginActivity();

	void shareContent(RoomView roomView);
}
