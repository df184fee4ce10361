/*
 * Lists the users who reacted, one row per ReactionUserViewModel inflated from item_reacted_user,
 * with storage and binding left to BaseRecyclerAdapter. updateData swaps in a new list and applies
 * the change from a ReactionUsersDiffCallback over the old and new lists.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnReactionUserClickListener;
import com.alreto.aimprosoftchat.adapters.viewholders.ReactionUsersHolder;
import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;
import com.alreto.aimprosoftchat.utils.diff.ReactionUsersDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class ReactionUsersAdapter extends BaseRecyclerAdapter<ReactionUserViewModel, OnReactionUserClickListener, ReactionUsersHolder> {

    public ReactionUsersAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ReactionUsersHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReactionUsersHolder(inflate(R.layout.item_reacted_user, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReactionUsersHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    public void updateData(List<ReactionUserViewModel> userViewModels) {
        // The current items are copied before setItems, so the diff compares a fixed snapshot of
        // the old list against the new one.
        setItems(userViewModels, new ReactionUsersDiffCallback(new ArrayList<>(getItems()), userViewModels));
    }
}
