/*
 * Declares the view side of a reactions screen: an adapter of reactions, an adapter of users, an
 * empty-message toggle and a query for the selected reaction.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;

import java.util.List;

public interface MVPReactionsUserActivityView extends MVPUserStatusView {
	void updateReactionAdapter(final List<ReactionViewModel> reactionViewModels);

	void updateUsersAdapter(List<ReactionUserViewModel> reactionUserViewModels);

	ReactionViewModel getCurrentSelectedReaction();

	void showEmptyReactionsMsg();

	void hideEmptyReactionsMsg();

	void requestForUpdateUsersAdapter();

	/**
	 * Redeclares updateTitle from MVPUserStatusView with the same signature, so implementers still
	 * write one method.
	 */
	@Override
	void updateTitle(String title);
}
