/*
 * Turns room and user models into the lighter SimplifiedRoom and SimplifiedUser items used for
 * mentions, one output per input in the same order; the list methods just loop over the
 * single-item mappers.
 */
package com.alreto.aimprosoftchat.utils.mappers

import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedRoom
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedUser
import com.alreto.aimprosoftchat.mvp.models.RoomView
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity
import com.alreto.aimprosoftchat.utils.view.AvatarUtils

object MentionItemsMapper {

    fun mapToSimplifiedRoom(roomView: RoomView): SimplifiedRoom {
        return SimplifiedRoom(
            roomView.id,
            roomView.name,
            roomView.members.size,
            roomView.isPublic
        )
    }

    /**
     * Builds a new mutable list, so an empty input gives an empty list.
     */
    fun mapToSimplifiedRooms(roomViewList: List<RoomView>): List<SimplifiedRoom> {
        val simplifiedRooms = mutableListOf<SimplifiedRoom>()
        roomViewList.forEach {
            simplifiedRooms.add(mapToSimplifiedRoom(it))
        }
        return simplifiedRooms
    }


    /**
     * The display name joins first and last name with one space, so "Ann" and "Lee" give "Ann
     * Lee"; the avatar comes from AvatarUtils with true as its second argument.
     */
    private fun mapToSimplifiedUser(entity: UserEntity): SimplifiedUser {
        return SimplifiedUser(
                entity.id,
                entity.isOnline,
                entity.isMuted,
                entity.isNotDisturb,
                AvatarUtils.getUserAvatar(entity, true),
                entity.username,
                entity.firstName + " " + entity.lastName,
                entity.whatIDo
        )
    }

    /**
     * Every element must be non-null: a null entry throws NullPointerException and stops the whole
     * mapping.
     */
    fun mapToSimplifiedUsers(userEntity: List<UserEntity?>): List<SimplifiedUser> {
        val simplifiedUsers = mutableListOf<SimplifiedUser>()
        userEntity.forEach {
            simplifiedUsers.add(mapToSimplifiedUser(it!!))
        }
        return simplifiedUsers
    }
}
