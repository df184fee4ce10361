/*
 * Declares the room-selection presenter's calls: attaching and detaching a view, handling a
 * clicked room with its search type and category, and rebuilding the list from a category or from
 * already-selected names.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectRoomView;

import java.util.ArrayList;

public interface SelectRoomActivityPresenter extends BaseUserActivityPresenter {

    void onAttachView(MVPSelectRoomView view);

    void onDetachView();

    void onItemClicked(RoomNamesModel item, String searchType, String category);

    void updateAdapterData(String category, String searchType, ArrayList<String> rooms);
}
