/*
 * Links one user to one reaction on a message, identified by historyId and the reaction's unicode
 * string, with a flag for whether the current user reacted. It is a plain mutable holder with no
 * logic.
 */
package com.alreto.aimprosoftchat.mvp.models;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

public class ReactionUserViewModel {
    private UserEntity userEntity;
    private String reactionUnicode;
    private long historyId;
    private boolean isCurrentUserReacted;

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

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public boolean isCurrentUserReacted() {
        return isCurrentUserReacted;
    }

    public void setCurrentUserReacted(boolean currentUser) {
        isCurrentUserReacted = currentUser;
    }
}
