/*
 * Applies an unsubscribe push event to the cached room list. When the event is about the current
 * user, a public room stays listed but is marked unsubscribed, and the screen is refreshed if that
 * room is open. A non-public room is removed instead, and the view switches to the default room.
 * For another user, only that room's online state is refreshed. At the end, a room whose member
 * list still holds the current user is added back.
 */
package com.alreto.aimprosoftchat.services.push.handlers.subscribing;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SubscribeView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.push.handlers.BaseEventHandler;

public class UnsubscribeEventHandler extends BaseEventHandler<SubscribeView> {

    private final ChatroomsRepository chatroomsRepository;
    private final Context applicationContext;
    private final CurrentUserRepository currentUserRepository;

    /**
     * Takes the current-user repository before the context, which is the reverse of the subscribe
     * handler's argument order.
     */
    public UnsubscribeEventHandler(final ChatroomsRepository chatroomsRepository,
                                   final CurrentUserRepository currentUserRepository,
                                   final Context applicationContext) {
        this.chatroomsRepository = chatroomsRepository;
        this.applicationContext = applicationContext;
        this.currentUserRepository = currentUserRepository;
    }

    @Override
    public void handleEvent(SubscribeView subscribeViewModel) {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        // Without a payload or a known current user the event is dropped, since both are needed
        // for the id comparison.
        if (subscribeViewModel != null && currentUser != null) {
            final RoomView room = chatroomsRepository.getRoom(subscribeViewModel.getRoomId());
            if (subscribeViewModel.getUserId() == currentUser.getId()) {
                if (room != null) {
                    // A public room stays visible, marked unsubscribed. If it is the room on
                    // screen, showing it again lets the view pick up the new state. Only this
                    // branch sends the local unsubscribe broadcast.
                    if (room.isPublic()) {
                        room.setSubscribed(false, subscribeViewModel.getUserId());
                        chatroomsRepository.addItem(room);
                        if (chatroomsRepository.getCurrentRoom() != null) {
                            if (room.getId() == chatroomsRepository.getCurrentRoom().getId()) {
                                chatroomsRepository.showRoom(chatroomsRepository.getCurrentRoom());
                            }
                        }

                        sendLocalUnsubscribeEvent(subscribeViewModel);
                    } else {
                        // A non-public room leaves the list, and the default room is shown whether
                        // or not the removed room was the open one.
                        room.setSubscribed(false, subscribeViewModel.getUserId());
                        chatroomsRepository.removeItem(room);
                        chatroomsRepository.showRoom(chatroomsRepository.getDefaultRoom());
                    }
                }
                // For the current user's own event this notification runs whether or not the room
                // was found.
                chatroomsRepository.notifyRoomVisibilityOrPositionChanged(room);
            } else {
                if (room != null) {
                    unsubscribeUser(room, subscribeViewModel);
                }
            }
            if (room != null) {
                // If the member list still holds the current user after setSubscribed, the room is
                // put back into the list, even after the removal above.
                if (room.getMembers().contains(currentUser.getId())) {
                    chatroomsRepository.addItem(room);
                }
            }
        }
    }

    private void sendLocalUnsubscribeEvent(SubscribeView subscribeViewModel) {
        final Intent intent = new Intent(AimChatEvent.EVENT_UNSUBSCRIBE_LOCAL.getName());
        intent.putExtra("messagePayload", subscribeViewModel);
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
    }

    /**
     * Marks another user as unsubscribed and tells online-state observers, leaving the room
     * listed.
     */
    private void unsubscribeUser(RoomView updatedRoom, SubscribeView subscribeViewModel) {
        updatedRoom.setSubscribed(false, subscribeViewModel.getUserId());
        chatroomsRepository.notifyRoomOnlineChanged(updatedRoom);
    }
}
