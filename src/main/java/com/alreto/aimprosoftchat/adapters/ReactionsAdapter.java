/*
 * Lists reactions for selection and tracks one selected entry by both position and unicode. The
 * unicode is pushed into each holder before binding so the holder can mark the selected reaction.
 * itemClicked changes the selection and redraws the old and new rows, while setSelectedParams sets
 * it without redrawing. New data goes through updateData, which diffs copies of the old and new
 * lists.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnReactionClickListener;
import com.alreto.aimprosoftchat.adapters.viewholders.ReactionHolder;
import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;
import com.alreto.aimprosoftchat.utils.diff.ReactionsDiffCallback;

import java.util.ArrayList;
import java.util.List;

public class ReactionsAdapter extends BaseRecyclerAdapter<ReactionViewModel, OnReactionClickListener, ReactionHolder> {

    /**
     * -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;
    private String selectedReaction;

    public ReactionsAdapter(final Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ReactionHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ReactionHolder(inflate(R.layout.item_reaction_list_detail, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull final ReactionHolder holder, final int position){
            // Set before the base bind, so the holder knows the selection when it fills its views.
            holder.setSelectedReaction(selectedReaction);
            super.onBindViewHolder(holder, position);
    }

    public void updateData(List<ReactionViewModel> reactionViewModels) {
        setItems(reactionViewModels,
                new ReactionsDiffCallback(new ArrayList<>(getItems()), new ArrayList<>(reactionViewModels)));
    }

    public void itemClicked(final int position) {
        final int oldPos = selectedPosition;
        final ReactionViewModel viewModel = getItem(position);
        selectedPosition = position;
        selectedReaction = viewModel.getReactionUnicode();
        // The old row is refreshed only if it was a real position still inside the list. For
        // example, after the list shrinks from 5 to 3 items, a stored 4 is skipped.
        if (oldPos > -1 && oldPos < getItemCount()){
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * Sets the selection without notifying, so rows show it only at their next bind.
     */
    public void setSelectedParams(int selectedPosition, String unicode) {
        this.selectedPosition = selectedPosition;
        selectedReaction = unicode;
    }

    public ReactionViewModel getSelectedReaction(){
        // With no selection, the first item is returned.
        return getItem(selectedPosition == -1 ? 0 : selectedPosition);
    }

    @Nullable
    public String getSelectedUnicodeReaction() {
        return selectedReaction;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
