/*
 * Flips a message's starred state on the server: a message that is already starred gets an unstar
 * request, and any other message gets a star request. setMessage must be called before the
 * observable is built.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class StarMessageExecutor extends NetworkUseCase<Response<ResponseBody>> {

  private MessageEntity message;

  @Inject
  public StarMessageExecutor(final AimChatApplication aimChatApplication) {
    super(aimChatApplication);
  }

  public void setMessage(final MessageEntity message) {
    this.message = message;
  }

  @Override
  protected Observable<Response<ResponseBody>> buildUseCaseObservable() {

    // The body is a one-entry map keyed "id"; for example, a starred message with id 42 in room 7
    // leads to unstarMessage(7, {id=42}).
    final HashMap<String, Long> map = new HashMap<>();
    map.put("id", message.getId());

    return message.isStarred() ? getProvider().getChatApi().unstarMessage(message.getRoomId(), map)
        : getProvider().getChatApi().starMessage(message.getRoomId(), map);
  }
}
