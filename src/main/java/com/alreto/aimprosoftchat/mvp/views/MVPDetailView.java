/*
 * Contract for a message detail screen built on the user status view. A presenter sets which
 * actions are visible (pin, reaction, copy, star, edit, delete, share), updates the shown
 * MessageListViewModel, runs a text timer, opens a user profile or edit mode, and can clear data
 * and finish.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;

public interface MVPDetailView extends MVPUserStatusView {

    void initViews();

    void updateData();

    /**
     * Both values after the text are milliseconds: a total duration and an interval between
     * executions.
     */
    void startTimer(String text, long timeInMillis, long executeIntervalMillis);

    void stopTimer(String text);

    void startUserProfileActivity(long id);

    void updateMessageAdapter(MessageListViewModel model);

    void setPinViewVisibility(boolean isVisible);

    void setReactionViewVisibility(boolean visible);

    void setCopyViewVisibility(boolean visible);

    void setStarViewVisibility(boolean visible);

    void setEditViewVisibility(boolean visible);

    void setDeleteViewVisibility(boolean visible);

    void setShareViewVisibility(boolean visible);

    void pinViewSetTitle(String title);

    void starViewSetTitle(String title, int dimenXResId);

    void startEditMode(MessageEntity messageEntity);

    void updateMessage(MessageListViewModel model, UpdatePayloadsType payloadsType);

    void refreshUI();

    void clearDataAndFinish();

    void setPreviewCollapsed(boolean collapsed);
}
