/*
 * Converts reaction data into view models for a message: mapToReactionViewModelList makes one
 * summary per reaction with whether the current user chose it, and mapToReactionUserViewModelList
 * makes one row per reacting user for a single reaction. Both copy fields one to one and keep
 * input order.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReactionDetailsMapper {
    @Inject
    public ReactionDetailsMapper() { }

    /**
     * historyId and the reaction's unicode are the same on every row; only the user and the
     * current-user flag vary, the flag coming from a numeric id comparison.
     */
    public List<ReactionUserViewModel> mapToReactionUserViewModelList(long historyId, long currentUserId, ReactionViewModel reactionView, List<UserEntity> setOfUsersEntities) {
        List<ReactionUserViewModel> reactionUserViewModels = new ArrayList<>();

        for (UserEntity userEntity : setOfUsersEntities){
            ReactionUserViewModel reactionUserViewModel =  new ReactionUserViewModel();
            reactionUserViewModel.setHistoryId(historyId);
            reactionUserViewModel.setReactionUnicode(reactionView.getReactionUnicode());
            reactionUserViewModel.setUserEntity(userEntity);
            reactionUserViewModel.setCurrentUserReacted(userEntity.getId() == currentUserId);
            reactionUserViewModels.add(reactionUserViewModel);
        }
        return reactionUserViewModels;
    }

    public List<ReactionViewModel> mapToReactionViewModelList(List<ReactionView> reactionViews, long currentUserId) {
        List<ReactionViewModel> reactionViewModels = new ArrayList<>();

        for(ReactionView item : reactionViews) {
            ReactionViewModel reactionViewModel = new ReactionViewModel();
            reactionViewModel.setHistoryId(item.getHistoryId());
            // currentUserId is boxed to Long for contains, so it matches only when the list holds
            // a Long of equal value; the same list reference is then passed to setUserIds.
            reactionViewModel.setCurrentUserSelected(item.getUsersId().contains(currentUserId));
            reactionViewModel.setReactionUnicode(item.getReactionUnicode());
            reactionViewModel.setUserIds(item.getUsersId());
            reactionViewModels.add(reactionViewModel);
        }
        return reactionViewModels;
    }
}
