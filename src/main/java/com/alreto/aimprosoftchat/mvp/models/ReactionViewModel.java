/*
 * Mutable holder of one reaction for display: the history entry it belongs to, its unicode text,
 * the ids of users who chose it, and whether the current user is among them.
 */
package com.alreto.aimprosoftchat.mvp.models;

import java.util.List;

public class ReactionViewModel {

    private long historyId;
    private String reactionUnicode;
    private List<Long> userIds;
    private boolean isCurrentUserSelected;

    public ReactionViewModel() {
    }

    /**
     * Leaves userIds null and isCurrentUserSelected false until their setters run.
     */
    public ReactionViewModel(long historyId, String reactionUnicode) {
        this.historyId = historyId;
        this.reactionUnicode = reactionUnicode;
    }

    public long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    public String getReactionUnicode() {
        return reactionUnicode;
    }

    public void setReactionUnicode(String reactionUnicode) {
        this.reactionUnicode = reactionUnicode;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        // Stores the caller's list by reference, without copying.
        this.userIds = userIds;
    }

    public boolean isCurrentUserSelected() {
        return isCurrentUserSelected;
    }

    public void setCurrentUserSelected(boolean currentUserSelected) {
        isCurrentUserSelected = currentUserSelected;
    }
}
