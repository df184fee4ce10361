/*
 * Applies a pushed "reaction removed" event to the locally stored message found by the reaction's
 * history id, then saves it with the REACTION payload type. The reaction is matched by its unicode
 * value, the event's user ids are taken out of it, and a reaction left with no users is dropped
 * from the message. The save runs even when no reaction matched.
 */
package com.alreto.aimprosoftchat.services.push.handlers.reactions;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.ReactionView;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

import io.reactivex.internal.functions.Functions;

import java.util.List;

public class ReactionRemovedEventHandler extends BaseEventHandler<ReactionView> {

    private GetLocalMessageUseCase getLocalMessageUseCase;
    private UpdateMessageUseCase updateMessageUseCase;

    public ReactionRemovedEventHandler(GetLocalMessageUseCase getLocalMessageUseCase, UpdateMessageUseCase updateMessageUseCase) {
        this.getLocalMessageUseCase = getLocalMessageUseCase;
        this.updateMessageUseCase = updateMessageUseCase;
    }

    @Override
    public void handleEvent(ReactionView reactionView) {
        if (reactionView != null) {

            requestExecutor.execute(
                    getLocalMessageUseCase.execute(reactionView.getHistoryId()),
                    messageEntity -> {
                        ReactionView reaction;
                        // Only the first reaction with the same unicode value is changed, because
                        // of the break below.
                        for (int i = 0; i < messageEntity.getReactions().size(); i++) {
                            reaction = messageEntity.getReactions().get(i);
                            if (reactionView.getReactionUnicode().equals(reaction.getReactionUnicode())) {
                                List<Long> userIds = reaction.getUsersId();
                                for (Long userId : reactionView.getUsersId()) {
                                    // remove takes a Long here, so it removes the first occurrence
                                    // of that id by value rather than by index.
                                    userIds.remove(userId);
                                }
                                // With users [4, 6] and incoming [6], the reaction keeps [4]; with
                                // incoming [4, 6] the list empties and the reaction is removed
                                // from the message.
                                if (userIds.isEmpty()) {
                                    messageEntity.getReactions().remove(reaction);
                                }
                                // removeAll also clears any further occurrences of the incoming
                                // ids that the single remove calls left behind.
                                reaction.getUsersId().removeAll(reactionView.getUsersId());
                                break;
                            }
                        }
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
