/*
 * A tap on a reaction reports its position, while a long press passes the reaction model itself.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts;

import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;

public interface OnReactionClickListener extends BaseRecyclerListener {

    void onReactionClicked(int position);

    void onReactionLongClicked(ReactionViewModel item);
}
