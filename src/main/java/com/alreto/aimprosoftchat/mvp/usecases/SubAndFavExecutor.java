/*
 * Marks a room as a favourite, subscribing to it first when the user is not yet subscribed.
 * setRoom must be called before the observable is built; the room is then handed to two newly
 * created executors, one for the subscription and one for the favourite.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class SubAndFavExecutor extends NetworkUseCase<ResponseBody> {

  private RoomView room;
  private ChatroomsRepository chatroomsRepository;

  @Inject
  public SubAndFavExecutor(final AimChatApplication aimChatApplication,
                           final ChatroomsRepository chatroomsRepository) {
    super(aimChatApplication);

    this.chatroomsRepository = chatroomsRepository;
  }

  public void setRoom(final RoomView room) {
    this.room = room;
  }

  @Override
  protected Observable<ResponseBody> buildUseCaseObservable() {
    final RoomSubscriptionExecutor subscriptionExecutor = new RoomSubscriptionExecutor(application);
    subscriptionExecutor.setRoom(room);

    final FavRoomExecutor favExecutor = new FavRoomExecutor(application);
    favExecutor.setRoom(room);

    // When already subscribed, only the favourite request runs. Otherwise both observables are
    // zipped and only the favourite's body is passed on, so a result appears only once both have
    // emitted, and an error in either ends the stream.
    return chatroomsRepository.isSubscribedToRoom(room) ? favExecutor.getObservable()
        : Observable.zip(subscriptionExecutor.getObservable(), favExecutor.getObservable(),
        (s, body) -> body);
  }
}
