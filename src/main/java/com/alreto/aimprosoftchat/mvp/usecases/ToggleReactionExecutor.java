/*
 * Toggles one reaction on a history entry by sending a ToggleReaction, built from historyId and
 * reactionUnicode, to the chat API. Both setters should be called before the observable is built,
 * since the values are read only then. Fields never set keep their defaults of 0 and null.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.ToggleReaction;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ToggleReactionExecutor extends NetworkUseCase<Response<ResponseBody>> {


  private long historyId;
  private String reactionUnicode;

  @Inject
  public ToggleReactionExecutor(final AimChatApplication aimChatApplication) {
    super(aimChatApplication);
  }

  public void setHistoryId(long historyId) {
    this.historyId = historyId;
  }

  public void setReactionUnicode(String reactionUnicode) {
    this.reactionUnicode = reactionUnicode;
  }

  @Override
  protected Observable<Response<ResponseBody>> buildUseCaseObservable() {
    ToggleReaction reaction = new ToggleReaction(historyId, reactionUnicode);
    return getProvider().getChatApi().toggleReaction(reaction);
  }

  @Override
  protected boolean isCompletable() {
    return true;
  }

}
