/*
 * Diffs two lists of users who reacted to a message, with one row per pair of reaction and user.
 * Identity needs the same reaction unicode and equal user hash codes. Content also compares the
 * current-user-reacted flag and the user's online, do-not-disturb and muted statuses. Both lists
 * arrive through the constructor and are passed to the base class.
 */
package com.alreto.aimprosoftchat.utils.diff;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;

import java.util.List;

public class ReactionUsersDiffCallback extends BaseDiffCallback<ReactionUserViewModel> {


    /**
     * The overrides below read oldList and newList by position.
     */
    public ReactionUsersDiffCallback(List<ReactionUserViewModel> oldList, List<ReactionUserViewModel> newList) {
        super(oldList, newList);

    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ReactionUserViewModel reactionUserViewModelOld = oldList.get(oldItemPosition);
        ReactionUserViewModel reactionUserViewModelNew = newList.get(newItemPosition);
        // Rows are matched by reaction unicode and by the user, compared the same way as in areContentsTheSame.
        return (TextUtils.equals(reactionUserViewModelOld.getReactionUnicode(), reactionUserViewModelNew.getReactionUnicode()))
                && reactionUserViewModelOld.getUserEntity().hashCode() == reactionUserViewModelNew.getUserEntity().hashCode();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ReactionUserViewModel reactionUserViewModelOld = oldList.get(oldItemPosition);
        ReactionUserViewModel reactionUserViewModelNew = newList.get(newItemPosition);
        boolean theSame = TextUtils.equals(reactionUserViewModelOld.getReactionUnicode(), reactionUserViewModelNew.getReactionUnicode());
        boolean userRef = reactionUserViewModelOld.getUserEntity().hashCode() == reactionUserViewModelNew.getUserEntity().hashCode();
        // A toggle of the current user's own reaction is enough on its own to rebind the row.
        boolean userSelected = reactionUserViewModelOld.isCurrentUserReacted() == reactionUserViewModelNew.isCurrentUserReacted();
        // Any one status change, for example online going from true to false while the other two
        // flags stay the same, marks the row changed.
        boolean statuses = reactionUserViewModelOld.getUserEntity().isOnline()==reactionUserViewModelNew.getUserEntity().isOnline()
                && reactionUserViewModelOld.getUserEntity().isNotDisturb()==reactionUserViewModelNew.getUserEntity().isNotDisturb()
                && reactionUserViewModelOld.getUserEntity().isMuted()==reactionUserViewModelNew.getUserEntity().isMuted();
        // All four checks must hold for the row to keep its bound view unchanged.
        return theSame && userRef && userSelected && statuses;
    }



}
