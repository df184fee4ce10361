/*
 * Applies a pushed favourite-flag change to a cached room: it looks the room up by id, copies the
 * new flag onto it, stores it back and notifies listeners. Null events and unknown rooms are
 * ignored.
 */
package com.alreto.aimprosoftchat.services.push.handlers

import com.alreto.aimprosoftchat.mvp.models.PersonalRoomInfo
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository

class RoomIsFavouriteChangedHandler(val chatroomsRepository: ChatroomsRepository) :
        BaseEventHandler<PersonalRoomInfo>() {

    override fun handleEvent(updatedInfo: PersonalRoomInfo?) {
        updatedInfo?.let {

            // retrieve room from repo
            val room = chatroomsRepository.getRoom(updatedInfo.roomId) ?: return

            // set favourites and notify repo
            room.isFavorite = updatedInfo.isFavorite
            chatroomsRepository.addItem(room)
            chatroomsRepository.notifyUpdate(room)

            // This comes after the plain update notification as a separate signal that the room's
            // visibility or position may have changed.
            chatroomsRepository.notifyRoomVisibilityOrPositionChanged(room)

        }
    }
}
