/*
 * Reaction user list callbacks: remove the given reaction entry, or show a user by id.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts;

import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;

public interface OnReactionUserClickListener extends BaseRecyclerListener {

    void removeReaction(ReactionUserViewModel item);
    void showUser(long userId);
}
