/*
 * Declares what a right side-bar presenter offers its view: attaching and detaching, starting,
 * loading extra data and admins, first-time filling of the pinned, starred and files repositories,
 * and toggling favourite and mute.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.views.MVPRightSideBarView;

public interface RightSideBarPresenter {

    void onAttachView(MVPRightSideBarView view);

    void onStart();

    void loadAdditionalData();

    void onDetachView();

    void prepareIntentForSettings();

    void loadRoomAdmins();

    void updateTextFragmentData();

    void firstUpdatePinnedRepo();
    void firstUpdateStarredRepo();
    void firstUpdateFilesRepo();

    void toggleRoomFav();
    void toggleRoomMute();

    void updateStarredAndMute();
}
