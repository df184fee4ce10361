/*
 * Diffs two lists of reaction view models. Rows are matched by reaction unicode alone. Content
 * also compares the hash codes of the reacting user id lists and whether the current user selected
 * the reaction.
 */
package com.alreto.aimprosoftchat.utils.diff;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;

import java.util.List;

public class ReactionsDiffCallback extends BaseDiffCallback<ReactionViewModel> {

    public ReactionsDiffCallback(List<ReactionViewModel> oldList, List<ReactionViewModel> newList) {
        super(oldList, newList);

    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ReactionViewModel reactionViewModelOld = oldList.get(oldItemPosition);
        ReactionViewModel reactionViewModelNew = newList.get(newItemPosition);
        // TextUtils.equals treats two null unicodes as equal, so two entries with no unicode match
        // as the same row.
        return (TextUtils.equals(reactionViewModelOld.getReactionUnicode(), reactionViewModelNew.getReactionUnicode()));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ReactionViewModel reactionViewModelOld = oldList.get(oldItemPosition);
        ReactionViewModel reactionViewModelNew = newList.get(newItemPosition);
        boolean theSame = TextUtils.equals(reactionViewModelOld.getReactionUnicode(), reactionViewModelNew.getReactionUnicode());
        // The user id lists are compared only through their hashCode values, not element by
        // element.
        boolean idsRef = reactionViewModelOld.getUserIds().hashCode() == reactionViewModelNew.getUserIds().hashCode();
        // A change only in the current user's selection is enough to rebind the row.
        boolean statuses = reactionViewModelOld.isCurrentUserSelected() == reactionViewModelNew.isCurrentUserSelected();
        return theSame && idsRef && statuses;
    }



}
