/*
 * Declares the presenter operations for the screen that lists reactions and the users who left
 * them. A view is attached and detached, and reactions are loaded for a chatroom id.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.models.ReactionUserViewModel;
import com.alreto.aimprosoftchat.mvp.models.ReactionViewModel;
import com.alreto.aimprosoftchat.mvp.views.MVPReactionsUserActivityView;

public interface ReactionsUserActivityPresenter {
  void onAttachView(final MVPReactionsUserActivityView view);

  void initReactionsAndUsers(long chatroomId);

  void subscribeToChanges();

  void onDetachView();

  /**
   * Takes a reaction view model to refresh users, while removal takes a reaction-user pair.
   */
  void updateUsersForSelectedReaction(ReactionViewModel reactionViewModel);

  void addReaction(ReactionViewModel reactionViewModel);

  void removeReaction(ReactionUserViewModel reactionUserViewModel);

  void configureSubTitle();
}
