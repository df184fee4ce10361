/*
 * Filters and merges data about candidates for mentions. Room and user lists are narrowed by a
 * case-insensitive substring query, and locked users are dropped. One user's fields can be
 * refreshed from another copy only where they differ. The filters always build and return a new
 * list and leave their input unchanged, while updateWith changes its target in place.
 */
package com.alreto.aimprosoftchat.utils

import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedRoom
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedUser
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity
import java.util.Locale

object MentionUtils {

    fun getFilteredRooms(
        roomList: List<SimplifiedRoom>,
        query: String?
    ): List<SimplifiedRoom> {
        val filteredList = ArrayList<SimplifiedRoom>()
        // A null query gives an empty list. An empty query matches every room, because every
        // string contains the empty string.
        if (query == null) {
            return filteredList
        }
        for (room in roomList) {
            // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
            // device language; for example, "dev" matches "Android-Dev".
            if (room.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                filteredList.add(room)
            }
        }
        return filteredList
    }

    fun getFilteredUsers(
        usersList: List<SimplifiedUser>,
        query: String?
    ): List<SimplifiedUser> {
        val filteredList = ArrayList<SimplifiedUser>()
        if (query == null) {
            return filteredList
        }
        for (user in usersList) {
            if (user.nickname.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                filteredList.add(user)
            }
        }
        return filteredList
    }

    fun updateWith(
        target: SimplifiedUser,
        source: SimplifiedUser
    ) {
        // Text fields are copied only when isUpdated reports a change, so a null source clears a
        // non-null target, and equal values are left alone.
        if (isUpdated(target.nickname, source.nickname)) {
            target.nickname = source.nickname
        }

        if (isUpdated(target.fullname, source.fullname)) {
            target.fullname = source.fullname
        }

        if (isUpdated(target.jobPosition, source.jobPosition)) {
            target.jobPosition = source.jobPosition
        }

        if (isUpdated(target.avatarUrl, source.avatarUrl)) {
            target.avatarUrl = source.avatarUrl
        }

        if (target.isOnline != source.isOnline) {
            target.isOnline = source.isOnline
        }

        if (target.isMuted != source.isMuted) {
            target.isMuted = source.isMuted
        }

        if (target.isDND != source.isDND) {
            target.isDND = source.isDND
        }
    }

    fun filterUnlockedUsers(usersList: List<UserEntity>): List<UserEntity> {
        val filteredList = ArrayList<UserEntity>()
        for (user in usersList) {
            if (!user.isLocked) {
                filteredList.add(user)
            }
        }
        return filteredList
    }

    /**
     * True when the values differ, counting null against non-null in either direction. For
     * example, ("a", null) and (null, "a") are updates, while (null, null) and ("a", "a") are not.
     */
    private fun isUpdated(target: String?, source: String?) =
        target != null && target != source || target == null && source != null
}
