/*
 * Requests the room list and the per-room personal info from the chat API together, then copies
 * the unread counts and flags onto the matching rooms. It stores the merged list in the chatrooms
 * repository, publishes it, and emits it.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.mvp.models.PersonalRoomInfo;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ImportantMessageHelper;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class RoomsExecutor extends NetworkUseCase<List<RoomView>> {

    private final ChatroomsRepository chatroomsRepository;
    private final ImportantMessageHelper importantMessageHelper;

    @Inject
    public RoomsExecutor(final AimChatApplication aimChatApplication,
                         final ChatroomsRepository chatroomsRepository, final ImportantMessageHelper importantMessageHelper) {
        super(aimChatApplication);
        this.chatroomsRepository = chatroomsRepository;
        this.importantMessageHelper = importantMessageHelper;
    }

    @Override
    protected Observable<List<RoomView>> buildUseCaseObservable() {
        // zip combines the first value of each request. If either request fails, the combined
        // stream fails and the repository is left untouched.
        return Observable.zip(getProvider().getChatApi().getRooms(), getProvider().getChatApi().getRoomsPersonalInfo(),
                (roomViews, roomsPersonalInfo) -> {
                    // Nested scan matching rooms to infos by id, costing rooms × infos
                    // comparisons. The break keeps only the first info for a room id, and rooms
                    // with no matching info keep the values the API returned.
                    for (RoomView roomView : roomViews) {
                        for (PersonalRoomInfo roomInfo : roomsPersonalInfo) {
                            if (roomView.getId() == roomInfo.getRoomId()) {
                                roomView.setUnread(roomInfo.getUnreadMessages());
                                roomView.setOldestUnreadMessageId(roomInfo.getOldestUnreadMessageId());
                                roomView.setHidden(roomInfo.isHidden());
                                roomView.setFavorite(roomInfo.isFavorite());
                                roomView.setUnreadMessagesWithMentions(roomInfo.getUnreadMessagesWithMentions());
                                break;
                            }
                        }
                    }
                    // The repository is updated before publishing, so the published rooms already
                    // carry the merged personal info.
                    chatroomsRepository.updateData(roomViews, true);
                    chatroomsRepository.publishAllRooms();

                    return roomViews;
                });
    }
}
