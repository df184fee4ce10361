/*
 * Applies a pushed "reaction added" event to the locally stored message it belongs to and saves
 * the result. handleEvent first drops events whose only user is the current user, then loads the
 * message by the reaction's history id. handleReactionAddedEvent merges the reaction into the
 * message's reaction list before the update use case saves it with the REACTION payload type.
 */
package com.alreto.aimprosoftchat.services.push.handlers.reactions;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

import io.reactivex.internal.functions.Functions;

import java.util.List;

public class ReactionAddedEventHandler extends BaseEventHandler<ReactionView> {

    private final UpdateMessageUseCase updateMessageUseCase;
    private final GetLocalMessageUseCase getLocalMessageUseCase;
    private final CurrentUserRepository currentUserRepository;

    public ReactionAddedEventHandler(UpdateMessageUseCase updateMessageUseCase, GetLocalMessageUseCase getLocalMessageUseCase, CurrentUserRepository currentUserRepository) {
        this.updateMessageUseCase = updateMessageUseCase;
        this.getLocalMessageUseCase = getLocalMessageUseCase;
        this.currentUserRepository = currentUserRepository;
    }

    @Override
    public void handleEvent(ReactionView reactionView) {
        if (reactionView != null) {
            // The update is skipped only when the event lists exactly one user and that user is
            // the current one. For example, ids [7] with current user 7 is skipped, while [7, 9]
            // or [4] goes on to update.
            boolean messageShouldBeUpdated = reactionView.getUsersId().size() != 1 || currentUserRepository.getCurrentUserId() != reactionView.getUsersId().get(0).longValue();
            if (messageShouldBeUpdated) {
                requestExecutor.execute(
                        getLocalMessageUseCase.execute(reactionView.getHistoryId()),
                        messageEntity -> {
                            // The message entity is changed in place here, so this must run before
                            // the update below saves it.
                            handleReactionAddedEvent(reactionView, messageEntity);
                            requestExecutor.execute(
                                    updateMessageUseCase.execute(new UpdateMessageParams(messageEntity, UpdatePayloadsType.REACTION)),
                                    Functions.EMPTY_ACTION,
                                    ErrorReportingTool::report
                            );
                        },
                        ErrorReportingTool::report
                );
            }
        }
    }

    /**
     * Adds the event's users to a matching reaction, or appends the whole reaction when no entry
     * is equal to it; matching relies on ReactionView.equals.
     */
    private void handleReactionAddedEvent(ReactionView reactionView, MessageEntity messageEntity) {
        List<ReactionView> allReactions = messageEntity.getReactions();
        if (allReactions.contains(reactionView)) {
            for (int i = 0; i < allReactions.size(); i++) {
                ReactionView currentReactionView = allReactions.get(i);
                if (reactionView.equals(currentReactionView)) {
                    List<Long> mergedUserIds = currentReactionView.getUsersId();
                    // Only ids not already present are appended, so existing users [3, 5] merged
                    // with incoming [5, 8] become [3, 5, 8].
                    for (Long receivedUserId : reactionView.getUsersId()) {
                        if (!mergedUserIds.contains(receivedUserId)) {
                            mergedUserIds.add(receivedUserId);
                        }
                    }
                    currentReactionView.setUsersId(mergedUserIds);
                    // Only the first equal reaction is merged.
                    break;
                }
            }
        } else {
            allReactions.add(reactionView);
        }
    }
}
