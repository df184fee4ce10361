/*
 * Fetches the chat API's show result for a room and emits each value converted with
 * String.valueOf. setRoom must be called before the observable is built, because
 * buildUseCaseObservable reads the room's id at that point.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ShowRoomExecutor extends NetworkUseCase<String> {

  private final ChatroomsRepository chatroomsRepository;
  private RoomView room;

  @Inject
  public ShowRoomExecutor(final AimChatApplication aimChatApplication,
                          final ChatroomsRepository chatroomsRepository) {
    super(aimChatApplication);
    this.chatroomsRepository = chatroomsRepository;
  }

  public void setRoom(final RoomView room) {
    this.room = room;
  }

  @Override
  protected Observable<String> buildUseCaseObservable() {
    return getProvider().getChatApi().show(room.getId())
            .map(String::valueOf);
  }
}
