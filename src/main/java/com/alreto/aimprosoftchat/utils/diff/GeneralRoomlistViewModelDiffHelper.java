/*
 * Compares two room-list view models for list diffing: rows are matched by room id, and contents
 * agree only when five room fields agree.
 */
package com.alreto.aimprosoftchat.utils.diff;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.models.GeneralRoomlistViewModel;

class GeneralRoomlistViewModelDiffHelper implements BaseDiffCallBackHelper<GeneralRoomlistViewModel> {


    @Override
    public boolean areItemsTheSame(GeneralRoomlistViewModel oldModel, GeneralRoomlistViewModel newModel) {
        // Rooms are matched by id with ==, so a room whose name or unread count changed still
        // keeps its row.
        return oldModel.getRoom().getId() == newModel.getRoom().getId();
    }

    @Override
    public boolean areContentsTheSame(GeneralRoomlistViewModel oldModel, GeneralRoomlistViewModel newModel) {
        boolean same = TextUtils.equals(oldModel.getRoom().getName(), newModel.getRoom().getName());
        boolean unreadEq = oldModel.getRoom().getUnreadMessages() == newModel.getRoom().getUnreadMessages();
        boolean roomMuteEq = oldModel.isRoomMuted() == newModel.isRoomMuted();
        boolean isDirectEq = oldModel.getRoom().isDirect() == newModel.getRoom().isDirect();
        boolean isHiddenEq = oldModel.getRoom().isHidden() == newModel.getRoom().isHidden();
        // A difference in any one of name, unread count, mute flag, direct flag or hidden flag
        // marks the row changed; two null names compare equal.
        return unreadEq && same && roomMuteEq && isDirectEq && isHiddenEq;
    }
}
