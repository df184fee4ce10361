/*
 * Binds one reaction chip: the emoji, the number of users who reacted, and two highlight states. A
 * tap reports the adapter position and a long press reports the whole model, both to
 * OnReactionClickListener. The adapter stores an emoji through setSelectedReaction, and the chip
 * background is activated when it equals this row's emoji. For that reason the value must be set
 * before onBind for the highlight to apply.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnReactionClickListener;
import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;

import java.util.Locale;

public class ReactionHolder extends BaseViewHolder<ReactionViewModel, OnReactionClickListener> {

    private final View rootView;
    private final TextView reactionCount;
    private final EmojiAppCompatTextView reaction;
    private final FrameLayout reactionBackground;
    /**
     * Compared using TextUtils.equals, which accepts null on either side.
     */
    private String selectedReaction;

    public ReactionHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        reaction = itemView.findViewById(R.id.reaction);
        reactionCount = itemView.findViewById(R.id.reaction_counter);
        reactionBackground = itemView.findViewById(R.id.reaction_container);
    }

    @Override
    public void onBind(ReactionViewModel item, OnReactionClickListener listener) {
        if (listener != null) {
            // The position is read when the click happens, not at bind, so it is still correct
            // after items move.
            rootView.setOnClickListener(view -> listener.onReactionClicked(getAdapterPosition()));
            rootView.setOnLongClickListener(view -> {
                listener.onReactionLongClicked(item);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }
        reactionBackground.setActivated(TextUtils.equals(selectedReaction, item.getReactionUnicode()));

        int defaultColor = rootView.getContext().getResources().getColor(R.color.colorGreyDescription);
        // The count turns orange when the current user is one of the reactors and stays grey
        // otherwise.
        int color = item.isCurrentUserSelected() ? rootView.getContext().getResources().getColor(R.color.colorOrangeBkg) : defaultColor;
        reactionCount.setTextColor(color);

        reaction.setText(item.getReactionUnicode());
        // Locale.ENGLISH keeps the digits ASCII; three user ids give "3 " with a trailing space.
        reactionCount.setText(String.format(Locale.ENGLISH, "%d ", item.getUserIds().size()));
    }

    public void setSelectedReaction(String reaction){
        selectedReaction = reaction;
    }
}
