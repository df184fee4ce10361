/*
 * Contract between the share-message screen and its presenter: view attach and detach, loading
 * share destinations, choosing or clearing a destination, setting the message to forward, and
 * sending it.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.views.MVPShareMessageActivityView;

public interface ShareMessageActivityPresenter {

  void onSendBtnClick(String message);

  void requestAllUsers();

  void setSharedMessage(final MessageEntity sharedMessage);

  void onAttachView(final MVPShareMessageActivityView view);

  void onDetachView();

  void onDestroy();

  void onItemClicked(boolean isSelected, RoomNamesModel item);

  void setSelectedRoom(RoomNamesModel item);
}
