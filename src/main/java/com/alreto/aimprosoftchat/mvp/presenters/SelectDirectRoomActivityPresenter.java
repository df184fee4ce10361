package com.alreto.aimprosoftchat.mvp.presenters;

/**
 * Presenter contract for choosing a user to open a direct room with.
 */
public interface SelectDirectRoomActivityPresenter extends BaseUserActivityPresenter {

    void onStart();

    void onItemClicked(String userName);

    void onSubscribeToDataChanging();
}
