/*
 * Applies a subscribe push event to the cached room list. handleEvent reads the current user,
 * looks the room up by id in ChatroomsRepository and marks the event's user as subscribed on it.
 * If that user is the current user, the room is added and a local subscribe broadcast goes out;
 * for any other user, only the room's online state is refreshed. Every applied event ends with a
 * visibility or position notification so list observers can re-sort.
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

public class SubscribeEventHandler extends BaseEventHandler<SubscribeView> {

    private final ChatroomsRepository chatroomsRepository;
    private final Context applicationContext;
    private final CurrentUserRepository currentUserRepository;

    public SubscribeEventHandler(final ChatroomsRepository chatroomsRepository,
                                 final Context applicationContext,
                                 final CurrentUserRepository currentUserRepository) {
        this.chatroomsRepository = chatroomsRepository;
        this.applicationContext = applicationContext;
        this.currentUserRepository = currentUserRepository;
    }

    @Override
    public void handleEvent(final SubscribeView subscribeViewModel) {
        final UserEntity currentUser = currentUserRepository.getLastUpdatedCurrentUser();
        // Nothing happens without both a payload and a known current user, because the id
        // comparison below needs that user.
        if (subscribeViewModel != null && currentUser != null) {
            final RoomView room = chatroomsRepository.getRoom(subscribeViewModel.getRoomId());
            // A room that is not already in the repository is ignored, so this event never creates
            // one.
            if (room != null) {
                room.setSubscribed(true, subscribeViewModel.getUserId());
                // Only the current user's own subscription adds the room and fires the local
                // broadcast.
                if (subscribeViewModel.getUserId() == currentUser.getId()) {
                    chatroomsRepository.addItem(room);
                    sendLocalSubscribeEvent(subscribeViewModel);
                } else {
                    chatroomsRepository.notifyRoomOnlineChanged(room);
                }
                // This check runs after either branch, so a room the current user belongs to is
                // also added when the event concerns someone else.
                if (room.getMembers().contains(currentUser.getId())) {
                    chatroomsRepository.addItem(room);
                }

                chatroomsRepository.notifyRoomVisibilityOrPositionChanged(room);
            }
        }
    }

    /**
     * Sends the payload only within this app, under the local subscribe event name and the extra
     * key messagePayload, so receivers must use both.
     */
    private void sendLocalSubscribeEvent(SubscribeView subscribeViewModel) {
        final Intent intent = new Intent(AimChatEvent.EVENT_SUBSCRIBE_LOCAL.getName());
        intent.putExtra("messagePayload", subscribeViewModel);
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);
    }
}
